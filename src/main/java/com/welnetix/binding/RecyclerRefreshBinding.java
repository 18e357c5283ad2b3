/*
 * Binds a layout with no binding variables to RecyclerRefreshBindingBase. mapBindings gathers the
 * root and three id-matched views into four slots. The private constructor casts them into the
 * base fields, keeps the root RelativeLayout, tags it and calls invalidateAll. mDirtyFlags,
 * guarded by the instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared
 * by executeBindings.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class RecyclerRefreshBinding extends RecyclerRefreshBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.error_msg, 3);
    }
    // views
    private final RelativeLayout rootView;

    public RecyclerRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root and 1 to 3 for the ids in sViewsWithIds. An id mapped past
        // slot 3 would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // errorMsg gets slot 3, recyclerView slot 2 and swipeRefreshLayout slot 1, following the
        // base parameter order.
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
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
    protected void executeBindings(){
        // no bound variables; only the dirty flags are cleared
        long dirtyFlags = 0;
        // This shares a lock with invalidateAll. An invalidation is therefore either cleared here
        // or lands afterwards and is seen by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
