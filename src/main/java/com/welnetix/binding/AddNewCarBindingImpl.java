/*
 * Concrete add-new-car binding. A static table maps each view's resource id to a slot number,
 * mapBindings walks the inflated root and fills a 29-slot array from it, and the private
 * constructor casts each slot into a base-class field. The layout declares no variables or
 * observable fields. The dirty-flag methods therefore only track whether a rebind was requested,
 * and executeBindings only clears that flag. Flag reads and writes are synchronized on the
 * binding.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;

public class AddNewCarBindingImpl extends AddNewCarBinding  {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indexes in the array that mapBindings
     * returns. Slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_form, 1);
        sViewsWithIds.put(R.id.layout_back, 2);
        sViewsWithIds.put(R.id.icon_back, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.button_submit, 5);
        sViewsWithIds.put(R.id.sub_title, 6);
        // The title id comes from the com.torbeza resource package, not the app's own R.
        sViewsWithIds.put(com.torbeza.R.id.title, 7);
        sViewsWithIds.put(R.id.layout_tel, 8);
        sViewsWithIds.put(R.id.add_new_car_tel, 9);
        sViewsWithIds.put(R.id.add_new_car_tel_value, 10);
        sViewsWithIds.put(R.id.layout_email, 11);
        sViewsWithIds.put(R.id.add_new_car_email, 12);
        sViewsWithIds.put(R.id.add_new_car_email_value, 13);
        sViewsWithIds.put(R.id.layout_license_plate, 14);
        sViewsWithIds.put(R.id.add_new_car_license_plate, 15);
        sViewsWithIds.put(R.id.add_new_car_license_plate_value, 16);
        sViewsWithIds.put(R.id.layout_brand, 17);
        sViewsWithIds.put(R.id.add_new_car_brand, 18);
        sViewsWithIds.put(R.id.add_new_car_brand_value, 19);
        sViewsWithIds.put(R.id.layout_model, 20);
        sViewsWithIds.put(R.id.add_new_car_model, 21);
        sViewsWithIds.put(R.id.add_new_car_model_value, 22);
        sViewsWithIds.put(R.id.layout_specif, 23);
        sViewsWithIds.put(R.id.add_new_car_specif, 24);
        sViewsWithIds.put(R.id.add_new_car_specif_value, 25);
        sViewsWithIds.put(R.id.layout_year, 26);
        sViewsWithIds.put(R.id.add_new_car_year, 27);
        sViewsWithIds.put(R.id.add_new_car_year_value, 28);
    }
    // views
    private final RelativeLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public AddNewCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 slots: the root at index 0 plus the 28 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AddNewCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not the slot order. For example,
        // bindings[18] from add_new_car_brand becomes brandLabel, and bindings[19] from
        // add_new_car_brand_value becomes brandSpinner. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[18]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[19]
            , (com.welnetix.widget.TextViewPtt) bindings[12]
            , (com.welnetix.widget.EditTextPtt) bindings[13]
            , (com.welnetix.widget.TextViewPtt) bindings[15]
            , (com.welnetix.widget.EditTextPtt) bindings[16]
            , (com.welnetix.widget.TextViewPtt) bindings[21]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[22]
            , (com.welnetix.widget.TextViewPtt) bindings[24]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[25]
            , (com.welnetix.widget.TextViewPtt) bindings[9]
            , (com.welnetix.widget.EditTextPtt) bindings[10]
            , (com.welnetix.widget.TextViewPtt) bindings[27]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[28]
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (com.welnetix.widget.TextViewPtt) bindings[5]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            , (com.welnetix.widget.TextViewPtt) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared and setRootTag then ties the
        // root view to this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Marks the single flag bit dirty and asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A flag of 0 means the last executeBindings already consumed every request. The initial
        // -1 also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so hasPendingBindings returns false
        // afterwards. No view values are set here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
