/*
 * Concrete promotion binding. Ten resource ids map to slots 1 to 10, mapBindings fills an 11-slot
 * array from the inflated RelativeLayout root, and the private constructor casts the slots into
 * the base-class fields. No variables or observable fields exist, so the dirty flag only records a
 * pending rebind. executeBindings clears it under the lock.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;

public class PromotionBindingImpl extends PromotionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order in which ids are registered here, not the order of the
        // base-class fields.
        sViewsWithIds.put(R.id.title_page, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        // title and line1 come from com.torbeza resources.
        sViewsWithIds.put(com.torbeza.R.id.title, 3);
        sViewsWithIds.put(R.id.date_length, 4);
        sViewsWithIds.put(com.torbeza.R.id.line1, 5);
        sViewsWithIds.put(R.id.appbar_tab_layout, 6);
        sViewsWithIds.put(R.id.promotion_tab_bar, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.promotion_view_pager, 9);
        sViewsWithIds.put(R.id.button_submit, 10);
    }
    // views
    private final RelativeLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public PromotionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ten registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[6] from appbar_tab_layout becomes appBar and bindings[10] from
        // button_submit becomes submitButton. line1 and line2 come from slots 5 and 8.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (com.welnetix.widget.TextViewPtt) bindings[10]
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.support.design.widget.TabLayout) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[9]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared and then replaced via
        // setRootTag.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the base class to schedule executeBindings.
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
        // Takes and clears the flags under the lock, so hasPendingBindings returns false until the
        // next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
