/*
 * Binds the store search layout under a RelativeLayout root, with no variables. The public
 * constructor has mapBindings collect fourteen entries. The private constructor casts them into
 * the StoreSearchBinding fields and keeps the root. invalidateAll marks the binding dirty and
 * requests a rebind. executeBindings later just clears the mark, which is what hasPendingBindings
 * checks.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class StoreSearchBindingImpl extends StoreSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen view ids map to slots 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.layout_title_near_you, 3);
        sViewsWithIds.put(R.id.nearby_list, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.layout_title_recent_searches, 6);
        sViewsWithIds.put(R.id.history_list, 7);
        sViewsWithIds.put(R.id.layout_search_list, 8);
        sViewsWithIds.put(R.id.layout_title_search, 9);
        sViewsWithIds.put(R.id.search_list, 10);
        sViewsWithIds.put(R.id.layout_about, 11);
        sViewsWithIds.put(R.id.image_store_fit, 12);
        sViewsWithIds.put(R.id.search_empty, 13);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public StoreSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the thirteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private StoreSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from its own id's slot, in the parent's order. For example,
        // historyList takes bindings[7], imageStoreFit takes bindings[12], and searchList comes
        // last from bindings[10].
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.ListView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.SearchView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            );
        // The cast requires the layout root to be a RelativeLayout.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings consumed. setRootTag then attaches this binding to the root
        // view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the all-dirty bit under the lock before scheduling the rebind with
            // requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so no id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count of 0 means nothing is observed and nothing is rebound on change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset as one locked step. No view is updated because nothing is
        // bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
