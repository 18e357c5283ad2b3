package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

/**
 * Binding for the product list layout; its view fields are declared in RecyclerListBinding and
 * filled from the slots mapped below.
 */
public class ProductListBinding extends RecyclerListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeRefreshLayout, 1);
        viewsWithIds.put(R.id.scroll_view, 2);
        viewsWithIds.put(R.id.button_filter, 3);
        viewsWithIds.put(R.id.relative_no_item, 4);
        viewsWithIds.put(R.id.mr_fit_sad, 5);
        viewsWithIds.put(R.id.product_empty, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
        viewsWithIds.put(R.id.list_loading, 8);
        viewsWithIds.put(R.id.button_back_to_top, 9);
    }
    private long dirtyFlags = -1L;

    public ProductListBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 10 must be one more than the highest slot in viewsWithIds, or the cast of
        // bindings[9] would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; a swapped
        // pair fails only at runtime with a ClassCastException or a wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (TextViewPtt) bindings[6]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (NestedScrollView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // The root here is passed up as emptyLayout (slot 0), so its tag is cleared through that
        // field.
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means work is pending; -1 from the field initializer also counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock so a concurrent invalidateAll is not lost;
        // there are no variables, so nothing else is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
}
