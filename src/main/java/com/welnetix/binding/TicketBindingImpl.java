/*
 * Builds the ticket binding from an inflated view tree. A static table gives 33 view ids the slots
 * 1 to 33. mapBindings fills a 34-element array from the root, and the private constructor casts
 * each slot to its view type and passes it to TicketBinding in that class's parameter order. The
 * root FrameLayout from slot 0 is kept separately. The layout has no variables or observed fields,
 * so the only state is one dirty bit: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pttdigital.fitauto.R;

public class TicketBindingImpl extends TicketBinding  {

    /**
     * No included layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. Slot 0 is kept for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // scroll_view takes slot 1. The constructor casts that slot to NestedScrollView, so the
        // layout must use that class at this id.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.title_page, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        // The ids for slots 4 and 13 come from com.torbeza.R, so the layout has to reference that
        // module's title and time ids.
        sViewsWithIds.put(com.torbeza.R.id.title, 4);
        sViewsWithIds.put(R.id.image_ticket_top, 5);
        sViewsWithIds.put(R.id.service_name, 6);
        sViewsWithIds.put(R.id.layout_ticket_car_number, 7);
        sViewsWithIds.put(R.id.ticket_car_number_title, 8);
        sViewsWithIds.put(R.id.ticket_car_number, 9);
        sViewsWithIds.put(R.id.detail_ticket, 10);
        // line takes slot 11. It is cast only to View, so any view class at this id works.
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.time_title, 12);
        sViewsWithIds.put(com.torbeza.R.id.time, 13);
        sViewsWithIds.put(R.id.day_title, 14);
        sViewsWithIds.put(R.id.day, 15);
        sViewsWithIds.put(R.id.branch_title, 16);
        sViewsWithIds.put(R.id.branch, 17);
        sViewsWithIds.put(R.id.ticket_center, 18);
        // layout_code in slot 19 is cast to LinearLayout, and code_title and code in slots 20 and
        // 21 are cast to the text view widget.
        sViewsWithIds.put(R.id.layout_code, 19);
        sViewsWithIds.put(R.id.code_title, 20);
        sViewsWithIds.put(R.id.code, 21);
        sViewsWithIds.put(R.id.image_ticket_bottom, 22);
        sViewsWithIds.put(R.id.cancel_reservation, 23);
        sViewsWithIds.put(R.id.save_button, 24);
        sViewsWithIds.put(R.id.layout_annotation, 25);
        sViewsWithIds.put(R.id.icon_annotation, 26);
        sViewsWithIds.put(R.id.text_annotation, 27);
        sViewsWithIds.put(R.id.layout_mrfit, 28);
        sViewsWithIds.put(R.id.mrfit_img, 29);
        sViewsWithIds.put(R.id.path_left, 30);
        sViewsWithIds.put(R.id.layout_ticket_booking_note, 31);
        sViewsWithIds.put(R.id.double_quote1, 32);
        // double_quote2 has the highest slot, 33, which is why mapBindings is called with a size
        // of 34.
        sViewsWithIds.put(R.id.double_quote2, 33);
    }
    /**
     * Begins as -1 so the binding counts as dirty before invalidateAll sets its single bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mRoot;

    public TicketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 34 covers the root in slot 0 plus slots 1 to 33 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private TicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of TicketBinding, not slot order. For example,
        // branch is in slot 17 and is passed first, and branch_title is in slot 16 and is passed
        // second. A cast that does not match the view class in the layout throws during
        // construction. Passing 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[17]
            , (com.welnetix.widget.TextViewPtt) bindings[16]
            , (com.welnetix.widget.TextViewPtt) bindings[23]
            , (com.welnetix.widget.TextViewPtt) bindings[21]
            , (com.welnetix.widget.TextViewPtt) bindings[20]
            , (com.welnetix.widget.TextViewPtt) bindings[15]
            , (com.welnetix.widget.TextViewPtt) bindings[14]
            , (com.welnetix.widget.TextViewPtt) bindings[10]
            , (com.welnetix.widget.TextViewPtt) bindings[32]
            , (com.welnetix.widget.TextViewPtt) bindings[33]
            , (com.welnetix.widget.TextViewPtt) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.welnetix.widget.TextViewPtt) bindings[24]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (com.welnetix.widget.TextViewPtt) bindings[27]
            , (com.welnetix.widget.TextViewPtt) bindings[9]
            , (com.welnetix.widget.TextViewPtt) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (com.welnetix.widget.TextViewPtt) bindings[13]
            , (com.welnetix.widget.TextViewPtt) bindings[12]
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root, which is cast to FrameLayout.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the layout put on the root view.
        this.mRoot.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);

        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used. Assigning it replaces the initial all-ones value.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including -1 before construction finishes, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked step means an invalidateAll that runs
            // during the pass sets the bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is all the pass does, because the layout has no expressions. After
            // this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
