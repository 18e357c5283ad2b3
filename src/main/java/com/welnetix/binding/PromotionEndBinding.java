/*
 * Creates the binding for the promotion end layout. mapBindings fills 16 slots, with the root at 0
 * and the 15 ids of viewIdMap at 1 to 15. The private constructor casts each slot and passes it in
 * PromotionEndBaseBinding's parameter order. It then clears the root's tag, registers itself on
 * the root and requests a rebind. With no variables or observed fields, executeBindings only
 * resets the dirty flag.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class PromotionEndBinding extends PromotionEndBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 3 (viewpager) must be a LoopingViewPager and slot 4 (indicator) a PageIndicatorView, or
     * the casts in the constructor fail.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        viewIdMap.put(R.id.swipeRefreshLayout, 1);
        viewIdMap.put(R.id.scroll_view, 2);
        viewIdMap.put(R.id.viewpager, 3);
        viewIdMap.put(R.id.indicator, 4);
        viewIdMap.put(R.id.layout_promotion_end_date, 5);
        viewIdMap.put(R.id.end_time_desc, 6);
        viewIdMap.put(R.id.promotion_end_date, 7);
        viewIdMap.put(R.id.end_time_day, 8);
        viewIdMap.put(R.id.button_filter, 9);
        viewIdMap.put(R.id.relative_no_item, 10);
        viewIdMap.put(R.id.mr_fit_sad, 11);
        viewIdMap.put(R.id.product_empty, 12);
        viewIdMap.put(R.id.recycler_view, 13);
        viewIdMap.put(R.id.list_loading, 14);
        viewIdMap.put(R.id.button_back_to_top, 15);
    }
    /**
     * Set to 0x1 by invalidateAll and 0 by executeBindings; non-zero means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public PromotionEndBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the largest index, 15, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    private PromotionEndBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first argument is slot 15
        // (button_back_to_top), the seventh is slot 0, the root, which must be a RelativeLayout,
        // and the last is slot 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (com.welnetix.widget.TextViewPtt) bindings[8]
                , (com.welnetix.widget.TextViewPtt) bindings[6]
                , (com.rd.PageIndicatorView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[14]
                , (android.support.v7.widget.AppCompatImageView) bindings[11]
                , (com.welnetix.widget.TextViewPtt) bindings[12]
                , (com.welnetix.widget.TextViewPtt) bindings[7]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.support.v4.widget.NestedScrollView) bindings[2]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
                , (com.asksira.loopingviewpager.LoopingViewPager) bindings[3]
        );
        // The root's tag is cleared now that mapping is finished, then setRootTag attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Requested after the flag is set and outside the lock.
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step so a later invalidation is kept for the
        // next pass; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
