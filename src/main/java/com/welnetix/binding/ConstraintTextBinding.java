/*
 * Binds a layout whose ConstraintLayout root holds one TextViewPtt. mapBindings fills a two-slot
 * array with the root at 0 and the view with id tv at 1. The TextViewPtt goes to the
 * TextViewBinding constructor, while the root is kept privately in mboundView0. There are no
 * variables, so the flag handling only tracks whether a pass is pending.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class ConstraintTextBinding extends TextViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        viewIdMap.put(R.id.tv, 1);
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ConstraintTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root and index 1 from viewIdMap. If the root is not a
        // ConstraintLayout, or slot 1 is not a TextViewPtt, the casts below throw
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, ConstraintTextBinding.includes, ConstraintTextBinding.viewIdMap));
    }
    private ConstraintTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welnetix.widget.TextViewPtt) bindings[1]
        );
        // The root is held here because the parent's constructor takes only the text view. Its tag
        // is cleared now that mapping is done, and setRootTag attaches this binding to it.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single 0x1 flag under the lock, then schedules a pass outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so a later invalidation is kept for the next
        // pass; nothing is applied to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
