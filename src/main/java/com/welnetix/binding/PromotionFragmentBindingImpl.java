/*
 * Binds a promotion screen whose ConstraintLayout root holds an app bar, a tab bar and a view
 * pager, none of which carries bound data. The public constructor has mapBindings walk the root
 * into a four-slot array. The private constructor casts those slots into the views
 * TabbedBaseBinding expects, then calls invalidateAll to schedule the first rebind. With no
 * variables and no observed fields, executeBindings only clears the dirty flag that
 * hasPendingBindings reads.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class PromotionFragmentBindingImpl extends TabbedBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, here slots 1 to 3. Slot 0 is left for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.promotion_app_bar, 1);
        sViewsWithIds.put(R.id.promotion_tab_bar, 2);
        sViewsWithIds.put(R.id.promotion_view_pager, 3);
    }
    // views
    private final android.support.constraint.ConstraintLayout mRootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public PromotionFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 4 is the three mapped ids plus the root slot. A new id needs both a new
        // entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PromotionFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings read while matching views. setRootTag then
        // stores this binding on the root, so the library can find it from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The single bit means everything is dirty. The field starts at -1L, so
            // hasPendingBindings already reports true before this runs.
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
        // This layout declares no variables, so every id is rejected.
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
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
