/*
 * Builds the booking summary binding: it finds 57 views in the inflated layout and passes them to
 * the fields declared by TextListBaseBinding. A static table gives each view id a slot from 1 to
 * 57, in layout order. mapBindings walks the root into a 58-element array, and the private
 * constructor casts each slot to its view type. The result is passed in the superclass's parameter
 * order. The layout has no variables, so the only state here is a single dirty bit. That bit is
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, always under
 * the instance lock.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;

/**
 * TextListBaseBinding declares the view fields. This class only fills them from the mapped array
 * and tracks whether a binding pass is pending.
 */
public class BookingSummaryBindingImpl extends TextListBaseBinding  {

    /**
     * No layouts are included, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. Slot 0 is kept for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title_page takes slot 1. Unlike the other top-level text items, the constructor casts
        // this slot to RelativeLayout, so the layout must declare that view as a RelativeLayout.
        sViewsWithIds.put(R.id.title_page, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        // This id and the one for slot 6 come from the com.torbeza resource class, so they must
        // match the ids used in that module's layout.
        sViewsWithIds.put(com.torbeza.R.id.title, 3);
        // icon_title, in slot 4, is the only slot cast to ImageView. The other icon ids (slots 8,
        // 17, 32, 37, 46 and 53) are cast to the text view widget.
        sViewsWithIds.put(R.id.icon_title, 4);
        sViewsWithIds.put(R.id.booking_form_summary_minute, 5);
        sViewsWithIds.put(com.torbeza.R.id.time, 6);
        // Each section of the summary begins with a container id: 7 for customer data, 16 for car,
        // 31 for store, 36 for service, 45 for calendar and 52 for note. These slots, plus slot 1,
        // are the ones the constructor casts to RelativeLayout.
        sViewsWithIds.put(R.id.layout_customer_data, 7);
        sViewsWithIds.put(R.id.icon_users, 8);
        sViewsWithIds.put(R.id.booking_form_summary_customer_data, 9);
        sViewsWithIds.put(R.id.booking_form_summary_name_surname, 10);
        sViewsWithIds.put(R.id.booking_form_summary_tel, 11);
        sViewsWithIds.put(R.id.booking_form_summary_email, 12);
        // In each section, the label ids come before their value ids. Here slots 10 to 12 are
        // labels and 13 to 15 are the matching values, so a label and its value are always three
        // slots apart in this group.
        sViewsWithIds.put(R.id.booking_form_summary_name_surname_value, 13);
        sViewsWithIds.put(R.id.booking_form_summary_tel_value, 14);
        sViewsWithIds.put(R.id.booking_form_summary_email_value, 15);
        sViewsWithIds.put(R.id.layout_car, 16);
        sViewsWithIds.put(R.id.icon_car, 17);
        sViewsWithIds.put(R.id.booking_form_summary_car_title, 18);
        sViewsWithIds.put(R.id.booking_form_summary_car_name, 19);
        sViewsWithIds.put(R.id.booking_form_summary_license_plate, 20);
        sViewsWithIds.put(R.id.booking_form_summary_brand, 21);
        sViewsWithIds.put(R.id.booking_form_summary_car_model, 22);
        sViewsWithIds.put(R.id.booking_form_summary_specif, 23);
        sViewsWithIds.put(R.id.booking_form_summary_year, 24);
        sViewsWithIds.put(R.id.booking_form_summary_car_name_value, 25);
        sViewsWithIds.put(R.id.booking_form_summary_license_plate_value, 26);
        sViewsWithIds.put(R.id.booking_form_summary_brand_value, 27);
        sViewsWithIds.put(R.id.booking_form_summary_car_model_value, 28);
        sViewsWithIds.put(R.id.booking_form_summary_specif_value, 29);
        sViewsWithIds.put(R.id.booking_form_summary_year_value, 30);
        sViewsWithIds.put(R.id.layout_store, 31);
        sViewsWithIds.put(R.id.icon_marker, 32);
        sViewsWithIds.put(R.id.booking_form_summary_store, 33);
        sViewsWithIds.put(R.id.booking_form_summary_store_name, 34);
        sViewsWithIds.put(R.id.booking_form_summary_store_name_value, 35);
        sViewsWithIds.put(R.id.layout_service, 36);
        sViewsWithIds.put(R.id.icon_wrench, 37);
        sViewsWithIds.put(R.id.booking_form_summary_service_title, 38);
        // The service section has three fixed label slots (39 to 41) and three value slots (42 to
        // 44). The constructor does not map any more service entries.
        sViewsWithIds.put(R.id.booking_form_summary_service_one, 39);
        sViewsWithIds.put(R.id.booking_form_summary_service_two, 40);
        sViewsWithIds.put(R.id.booking_form_summary_service_three, 41);
        sViewsWithIds.put(R.id.booking_form_summary_service_one_value, 42);
        sViewsWithIds.put(R.id.booking_form_summary_service_two_value, 43);
        sViewsWithIds.put(R.id.booking_form_summary_service_three_value, 44);
        sViewsWithIds.put(R.id.layout_calendar, 45);
        sViewsWithIds.put(R.id.icon_calendar, 46);
        sViewsWithIds.put(R.id.booking_form_summary_date_time, 47);
        sViewsWithIds.put(R.id.booking_form_summary_date, 48);
        sViewsWithIds.put(R.id.booking_form_summary_time, 49);
        sViewsWithIds.put(R.id.booking_form_summary_date_value, 50);
        sViewsWithIds.put(R.id.booking_form_summary_time_value, 51);
        sViewsWithIds.put(R.id.layout_note, 52);
        sViewsWithIds.put(R.id.icon_note, 53);
        sViewsWithIds.put(R.id.booking_form_summary_technician_note, 54);
        sViewsWithIds.put(R.id.booking_form_summary_note, 55);
        sViewsWithIds.put(R.id.booking_form_summary_note_value, 56);
        // button_submit has the highest slot, 57, which is why mapBindings is called with a size
        // of 58.
        sViewsWithIds.put(R.id.button_submit, 57);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRoot;

    public BookingSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size of 58 is slot 0 for the root plus slots 1 to 57 from the table. If the size
        // were smaller than the highest slot plus one, the highest slots would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private BookingSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 57 casts follow the superclass constructor's parameter order, not slot order. For
        // example, slot 21 (booking_form_summary_brand) comes first. Each cast must match the
        // class of the view in the layout, or construction fails with a ClassCastException.
        // Passing 0 local fields means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[21]
            , (com.welnetix.widget.TextViewPtt) bindings[27]
            , (com.welnetix.widget.TextViewPtt) bindings[22]
            , (com.welnetix.widget.TextViewPtt) bindings[28]
            , (com.welnetix.widget.TextViewPtt) bindings[19]
            , (com.welnetix.widget.TextViewPtt) bindings[25]
            , (com.welnetix.widget.TextViewPtt) bindings[18]
            , (com.welnetix.widget.TextViewPtt) bindings[9]
            , (com.welnetix.widget.TextViewPtt) bindings[48]
            , (com.welnetix.widget.TextViewPtt) bindings[47]
            , (com.welnetix.widget.TextViewPtt) bindings[50]
            , (com.welnetix.widget.TextViewPtt) bindings[12]
            , (com.welnetix.widget.TextViewPtt) bindings[15]
            , (com.welnetix.widget.TextViewPtt) bindings[20]
            , (com.welnetix.widget.TextViewPtt) bindings[26]
            , (com.welnetix.widget.TextViewPtt) bindings[5]
            , (com.welnetix.widget.TextViewPtt) bindings[10]
            , (com.welnetix.widget.TextViewPtt) bindings[13]
            , (com.welnetix.widget.TextViewPtt) bindings[55]
            , (com.welnetix.widget.TextViewPtt) bindings[56]
            , (com.welnetix.widget.TextViewPtt) bindings[39]
            , (com.welnetix.widget.TextViewPtt) bindings[42]
            , (com.welnetix.widget.TextViewPtt) bindings[41]
            , (com.welnetix.widget.TextViewPtt) bindings[44]
            , (com.welnetix.widget.TextViewPtt) bindings[38]
            , (com.welnetix.widget.TextViewPtt) bindings[40]
            , (com.welnetix.widget.TextViewPtt) bindings[43]
            , (com.welnetix.widget.TextViewPtt) bindings[23]
            , (com.welnetix.widget.TextViewPtt) bindings[29]
            , (com.welnetix.widget.TextViewPtt) bindings[33]
            , (com.welnetix.widget.TextViewPtt) bindings[34]
            , (com.welnetix.widget.TextViewPtt) bindings[35]
            , (com.welnetix.widget.TextViewPtt) bindings[54]
            , (com.welnetix.widget.TextViewPtt) bindings[11]
            , (com.welnetix.widget.TextViewPtt) bindings[14]
            , (com.welnetix.widget.TextViewPtt) bindings[49]
            , (com.welnetix.widget.TextViewPtt) bindings[51]
            , (com.welnetix.widget.TextViewPtt) bindings[24]
            , (com.welnetix.widget.TextViewPtt) bindings[30]
            , (com.welnetix.widget.TextViewPtt) bindings[57]
            , (com.welnetix.widget.TextViewPtt) bindings[46]
            , (com.welnetix.widget.TextViewPtt) bindings[17]
            , (com.welnetix.widget.TextViewPtt) bindings[32]
            , (com.welnetix.widget.TextViewPtt) bindings[53]
            , (android.widget.ImageView) bindings[4]
            , (com.welnetix.widget.TextViewPtt) bindings[8]
            , (com.welnetix.widget.TextViewPtt) bindings[37]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root view, cast to RelativeLayout.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout left on the root view once mapping is finished.
        this.mRoot.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);

        // Makes the binding dirty so that the first rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used. Assigning it also drops the initial all-ones value of -1.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so an invalidateAll that runs
            // during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is the whole pass, because the layout binds no expressions.
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
