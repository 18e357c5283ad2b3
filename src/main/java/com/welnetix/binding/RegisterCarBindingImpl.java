/*
 * Concrete car-registration binding. The static table assigns 25 resource ids to slots 1 to 25,
 * mapBindings fills a 26-slot array from the inflated root, and the private constructor casts each
 * slot into a base-class field. No variables or observable fields are declared, so the dirty flag
 * only records that a rebind was requested. executeBindings clears it under the binding's lock.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;

public class RegisterCarBindingImpl extends RegisterCarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_page, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        // The title id is taken from the com.torbeza resource package rather than the app's R.
        sViewsWithIds.put(com.torbeza.R.id.title, 3);
        sViewsWithIds.put(R.id.button_login, 4);
        sViewsWithIds.put(R.id.add_new_car_name, 5);
        sViewsWithIds.put(R.id.add_new_car_name_value, 6);
        sViewsWithIds.put(R.id.add_new_car_surname, 7);
        sViewsWithIds.put(R.id.add_new_car_surname_value, 8);
        sViewsWithIds.put(R.id.add_new_car_tel, 9);
        sViewsWithIds.put(R.id.add_new_car_tel_value, 10);
        sViewsWithIds.put(R.id.add_new_car_email, 11);
        sViewsWithIds.put(R.id.add_new_car_email_value, 12);
        sViewsWithIds.put(R.id.add_new_car_license_plate, 13);
        sViewsWithIds.put(R.id.add_new_car_license_plate_value, 14);
        sViewsWithIds.put(R.id.add_new_car_brand, 15);
        sViewsWithIds.put(R.id.add_new_car_brand_value, 16);
        sViewsWithIds.put(R.id.add_new_car_model, 17);
        sViewsWithIds.put(R.id.add_new_car_model_value, 18);
        // These two ids are written with a capital S, and they must match the layout's resource
        // names exactly as written.
        sViewsWithIds.put(R.id.add_new_car_Specif, 19);
        sViewsWithIds.put(R.id.add_new_car_Specif_value, 20);
        sViewsWithIds.put(R.id.add_new_car_year, 21);
        sViewsWithIds.put(R.id.add_new_car_year_value, 22);
        sViewsWithIds.put(R.id.receive_radio, 23);
        sViewsWithIds.put(R.id.receive_radio_text, 24);
        sViewsWithIds.put(R.id.button_submit, 25);
    }
    // views
    private final RelativeLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public RegisterCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 slots: the RelativeLayout root at 0 plus the 25 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RegisterCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[5] from add_new_car_name becomes nameLabel. bindings[23] from
        // receive_radio becomes receiveCheckBox, so that view must be a CheckBoxPtt or the cast
        // fails.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[15]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[16]
            , (com.welnetix.widget.TextViewPtt) bindings[11]
            , (com.welnetix.widget.EditTextPtt) bindings[12]
            , (com.welnetix.widget.TextViewPtt) bindings[13]
            , (com.welnetix.widget.EditTextPtt) bindings[14]
            , (com.welnetix.widget.TextViewPtt) bindings[17]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[18]
            , (com.welnetix.widget.TextViewPtt) bindings[5]
            , (com.welnetix.widget.EditTextPtt) bindings[6]
            , (com.welnetix.widget.TextViewPtt) bindings[19]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[20]
            , (com.welnetix.widget.TextViewPtt) bindings[7]
            , (com.welnetix.widget.EditTextPtt) bindings[8]
            , (com.welnetix.widget.TextViewPtt) bindings[9]
            , (com.welnetix.widget.EditTextPtt) bindings[10]
            , (com.welnetix.widget.TextViewPtt) bindings[21]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[22]
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (com.welnetix.widget.TextViewPtt) bindings[25]
            , (com.welnetix.widget.CheckBoxPtt) bindings[23]
            , (com.welnetix.widget.TextViewPtt) bindings[24]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root. Its tag is cleared and setRootTag links the root view to this
        // binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules executeBindings through the base class.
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
            // Any nonzero value, including the initial -1, means a rebind is still pending.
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
        // Takes and clears the flags under the lock, so hasPendingBindings turns false. No view
        // values are written here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
