/*
 * Creates the filter list binding from an inflated view tree. mapBindings fills 19 slots, with the
 * root at 0 and the 18 ids of viewIdMap at 1 to 18. The private constructor casts each slot and
 * passes it in FilterListBaseBinding's parameter order, which differs from slot order. It then
 * clears the root's tag, registers itself on the root and requests a rebind. With no variables,
 * executeBindings only resets the dirty flag.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class FilterListBinding extends FilterListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers follow the order the ids are listed, but the constructor's argument order is
     * different. For example, the first argument is slot 18 (button_back_to_top) and the second is
     * slot 6 (button_filter).
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        viewIdMap.put(R.id.filter_list, 1);
        viewIdMap.put(R.id.button_filter_car_brand, 2);
        viewIdMap.put(R.id.button_filter_car_size, 3);
        viewIdMap.put(R.id.image_icon, 4);
        viewIdMap.put(R.id.filter_car_size_name, 5);
        viewIdMap.put(R.id.button_filter, 6);
        viewIdMap.put(R.id.button_filter_clear, 7);
        viewIdMap.put(R.id.count_item, 8);
        viewIdMap.put(R.id.count, 9);
        viewIdMap.put(R.id.relative_no_item, 10);
        viewIdMap.put(R.id.mr_fit_sad, 11);
        viewIdMap.put(R.id.product_empty, 12);
        viewIdMap.put(R.id.product_empty_title, 13);
        viewIdMap.put(R.id.swipeRefreshLayout, 14);
        viewIdMap.put(R.id.recycler_view, 15);
        viewIdMap.put(R.id.view_line, 16);
        viewIdMap.put(R.id.list_loading, 17);
        viewIdMap.put(R.id.button_back_to_top, 18);
    }
    /**
     * Single-bit dirty state: 0x1 after invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags = -1L;

    public FilterListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the largest index, 18, plus one for the root slot, so adding an id needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    private FilterListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and must be a RelativeLayout, and slot 16 (view_line) is passed as a
        // plain View. A slot holding a view of another class throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (com.welnetix.widget.TextViewPtt) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (com.welnetix.widget.TextViewPtt) bindings[5]
                , (android.widget.HorizontalScrollView) bindings[1]
                , (android.support.v7.widget.AppCompatImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[17]
                , (android.support.v7.widget.AppCompatImageView) bindings[11]
                , (com.welnetix.widget.TextViewPtt) bindings[12]
                , (com.welnetix.widget.TextViewPtt) bindings[13]
                , (android.support.v7.widget.RecyclerView) bindings[15]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[14]
                , (android.view.View) bindings[16]
        );
        // Clears the root's tag now that mapping is finished, then setRootTag links this binding
        // to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released and after the flag is set, so the scheduled pass sees
        // the new flag.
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
        // Returns false for every id, since no variables are bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock so no invalidation is lost between them; the
        // snapshot is not applied to any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
