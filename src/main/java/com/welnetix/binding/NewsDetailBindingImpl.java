/*
 * Concrete news-detail binding. The static table assigns seven resource ids to slots 1 to 7,
 * mapBindings fills an 8-slot array from the inflated root, and the private constructor casts each
 * slot into its base-class field. There are no variables or observable fields, so the dirty flag
 * only records that a rebind was requested. executeBindings just clears it under the binding's
 * lock.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class NewsDetailBindingImpl extends NewsDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detail_image, 1);
        sViewsWithIds.put(R.id.detail_name, 2);
        sViewsWithIds.put(R.id.detail_tag, 3);
        sViewsWithIds.put(R.id.detail_date, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.button_share, 6);
        sViewsWithIds.put(R.id.infor_html_detail, 7);
    }
    // views
    private final NestedScrollView rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the NestedScrollView root at 0 and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor. For example, bindings[6] from button_share
        // becomes shareButton, and bindings[5] from line is passed last as line.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (com.welnetix.utilities.SelectableRoundedImageView) bindings[1]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 must hold a NestedScrollView, or this cast throws ClassCastException.
        this.rootLayout = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    protected void executeBindings() {
        // Consuming the flags makes hasPendingBindings return false until invalidateAll runs
        // again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
