/*
 * Binds the region selector layout without any data variables. The public constructor lets
 * mapBindings fill a twelve-slot array from the view tree. The private constructor casts each slot
 * into the matching RegionSelectBinding field and keeps the LinearLayout root. invalidateAll then
 * marks the binding dirty and requests a rebind. executeBindings only resets that dirty state, and
 * hasPendingBindings reports whether it is still set.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class RegionSelectBindingImpl extends RegionSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The keys are view ids and the values are array slots 1 to 11. mapBindings stores the view
     * with each id at its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_region, 1);
        sViewsWithIds.put(R.id.region, 2);
        sViewsWithIds.put(R.id.icon_region, 3);
        sViewsWithIds.put(R.id.layout_province, 4);
        sViewsWithIds.put(R.id.province, 5);
        sViewsWithIds.put(R.id.icon_province, 6);
        sViewsWithIds.put(R.id.layout_area, 7);
        sViewsWithIds.put(R.id.area, 8);
        sViewsWithIds.put(R.id.icon_area, 9);
        sViewsWithIds.put(R.id.layout_selected_location, 10);
        sViewsWithIds.put(R.id.layout_map, 11);
    }
    // views
    private final android.widget.LinearLayout mRootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public RegionSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the eleven ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RegionSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order. For example, area
        // comes first and takes bindings[8], the slot registered for the area id, while region
        // comes last with bindings[2].
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[8]
            , (com.welnetix.widget.TextViewPtt) bindings[9]
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.welnetix.widget.TextViewPtt) bindings[5]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            );
        // Slot 0 always holds the root, here a LinearLayout. The cast fails if the layout's root
        // type changes.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial -1L and the 0x1L set by invalidateAll are nonzero, so either counts
            // as pending. Only executeBindings returns the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a concurrent invalidateAll is not lost
        // between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
