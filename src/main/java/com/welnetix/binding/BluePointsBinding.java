/*
 * Builds the concrete binding for the points layout. The public constructor has mapBindings walk
 * the inflated view tree into a 16-slot array, using viewIdMap to put each view with a known id at
 * a fixed index. The private constructor then casts each slot and passes it to
 * BluePointsBaseBinding in that class's parameter order. Afterwards it clears the root's tag,
 * attaches itself to the root and marks itself dirty. With no variables or observed fields, a
 * rebind pass only resets the dirty flag.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class BluePointsBinding extends BluePointsBaseBinding {

    /**
     * There are no included layouts, so mapBindings receives null and maps only views of this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Indices 1 to 15 are each used once and slot 0 is left for the root, which is why 16 slots
     * are requested. A new id needs an unused index and a larger count.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        viewIdMap.put(R.id.relative_no_item, 1);
        viewIdMap.put(R.id.swipeRefreshLayout, 2);
        viewIdMap.put(R.id.scroll_view, 3);
        viewIdMap.put(R.id.image_blue_card, 4);
        viewIdMap.put(R.id.layout_points, 5);
        viewIdMap.put(R.id.layout_my_blue_points, 6);
        viewIdMap.put(R.id.privilege_my_blue_points, 7);
        viewIdMap.put(R.id.logo, 8);
        viewIdMap.put(R.id.my_points, 9);
        viewIdMap.put(R.id.privilege_button_login, 10);
        viewIdMap.put(R.id.privilege_terms, 11);
        viewIdMap.put(R.id.button_filter, 12);
        viewIdMap.put(R.id.recycler_view, 13);
        viewIdMap.put(R.id.list_loading, 14);
        viewIdMap.put(R.id.button_back_to_top, 15);
    }
    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings; hasPendingBindings only checks
     * for non-zero.
     */
    private long dirtyFlags = -1L;

    public BluePointsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the largest index, 15, plus one. A slot whose id is not found in the inflated tree
        // stays null, and so does the field it feeds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    private BluePointsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not slot order. The first argument
        // is slot 15 (button_back_to_top), the second is slot 12 (button_filter), and slot 0, the
        // root, must be a RelativeLayout. A view of another class at any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[14]
                , (android.support.v7.widget.AppCompatImageView) bindings[8]
                , (com.welnetix.widget.TextViewPtt) bindings[9]
                , (com.welnetix.widget.TextViewPtt) bindings[10]
                , (com.welnetix.widget.TextViewPtt) bindings[7]
                , (com.welnetix.widget.TextViewPtt) bindings[11]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.support.v4.widget.NestedScrollView) bindings[3]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
        );
        // Mapping is done, so the tag left on the root is cleared; setRootTag then attaches this
        // binding to the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only the flag write is locked. requestRebind runs after the lock is released and schedules
     * executeBindings rather than running it here.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses, so it returns false only between a
        // finished pass and the next invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the super constructor, so nothing is observed and no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so an invalidateAll that lands after
        // the clear is kept for the next pass. Nothing is written to the views afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
