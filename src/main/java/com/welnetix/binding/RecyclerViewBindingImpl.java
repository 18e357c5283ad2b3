/*
 * Binds the single-list layout. The view id table maps recycler_view to slot 1, mapBindings fills
 * a two-element array, and the constructor hands slot 1 to RecyclerViewBinding and keeps the
 * FrameLayout root from slot 0. The layout has no variables, so binding only tracks one dirty bit
 * under the instance lock.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pttdigital.fitauto.R;

public class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only mapped id. Slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mRoot;

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 2 is the root in slot 0 plus recycler_view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // The root must be a FrameLayout, or this cast fails during construction.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the layout tag on the root, then stores this binding on it so the binding can be
        // looked up from the view.
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit in use. This also replaces the initial -1, before requestRebind
            // schedules a pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole pass, because there are no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
