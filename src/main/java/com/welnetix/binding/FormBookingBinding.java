/*
 * Finds the booking form's views by id and passes them to FormBookingBaseBinding; there are no
 * variables or observed fields to bind. mapBindings fills a 29-slot array, with the root
 * RelativeLayout in slot 0 and slots 1 to 28 following the ids in sViewsWithIds. The private
 * constructor casts the slots into the parent's parameter order, clears and retags the root, and
 * calls invalidateAll(). That call sets mDirtyFlags and schedules executeBindings() through
 * requestRebind(). Each method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class FormBookingBinding extends FormBookingBaseBinding {

    /**
     * Null, so no included layout gets slots of its own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids run in groups of five: row layout, icon, title, background and value, for my
        // car, store, service and calendar in turn. Slot numbers must stay unique and below 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_page, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(R.id.icon_title, 3);
        sViewsWithIds.put(com.torbeza.R.id.title, 4);
        sViewsWithIds.put(R.id.layout_my_car, 5);
        sViewsWithIds.put(R.id.form_booking_icon_my_car, 6);
        sViewsWithIds.put(R.id.form_booking_title_my_car, 7);
        sViewsWithIds.put(R.id.bg_item_form_booking_my_car, 8);
        sViewsWithIds.put(R.id.value_form_booking_my_car, 9);
        sViewsWithIds.put(R.id.layout_store, 10);
        sViewsWithIds.put(R.id.form_booking_icon_store, 11);
        sViewsWithIds.put(R.id.form_booking_title_store, 12);
        sViewsWithIds.put(R.id.bg_item_form_booking_store, 13);
        sViewsWithIds.put(R.id.value_form_booking_store, 14);
        sViewsWithIds.put(R.id.layout_service, 15);
        sViewsWithIds.put(R.id.form_booking_icon_service, 16);
        sViewsWithIds.put(R.id.form_booking_title_service, 17);
        sViewsWithIds.put(R.id.bg_item_form_booking_service, 18);
        sViewsWithIds.put(R.id.value_form_booking_service, 19);
        sViewsWithIds.put(R.id.layout_calendar, 20);
        sViewsWithIds.put(R.id.form_booking_icon_calendar, 21);
        sViewsWithIds.put(R.id.form_booking_title_calendar, 22);
        sViewsWithIds.put(R.id.bg_item_form_booking_calendar, 23);
        sViewsWithIds.put(R.id.value_form_booking_calendar, 24);
        sViewsWithIds.put(R.id.layout_annotation, 25);
        sViewsWithIds.put(R.id.icon_annotation, 26);
        sViewsWithIds.put(R.id.text_annotation, 27);
        sViewsWithIds.put(R.id.submit_form_booking, 28);
    }
    private final RelativeLayout rootLayout;

    public FormBookingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 29 is the highest slot, 28, plus one for the root, so it must grow with the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FormBookingBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // bgCalendar comes first and takes slot 23, the slot given to
        // bg_item_form_booking_calendar above, and titlePage takes slot 1 from title_page.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[13]
            , (TextViewPtt) bindings[21]
            , (TextViewPtt) bindings[6]
            , (TextViewPtt) bindings[16]
            , (TextViewPtt) bindings[11]
            , (TextViewPtt) bindings[22]
            , (TextViewPtt) bindings[7]
            , (TextViewPtt) bindings[17]
            , (TextViewPtt) bindings[12]
            , (TextViewPtt) bindings[26]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[10]
            , (TextViewPtt) bindings[2]
            , (TextViewPtt) bindings[28]
            , (TextViewPtt) bindings[27]
            , (TextViewPtt) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextViewPtt) bindings[24]
            , (TextViewPtt) bindings[9]
            , (TextViewPtt) bindings[19]
            , (TextViewPtt) bindings[14]
            );
        // Slot 0 is the root view, which has no entry in the id table.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Nonzero at start so hasPendingBindings() reports work until the first pass.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier value with the single bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the -1L start until executeBindings() stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known here, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is ever observed or changed.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap under the lock so a concurrent invalidateAll() survives into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
