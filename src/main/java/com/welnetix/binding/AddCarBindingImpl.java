/*
 * Builds the add-car binding from an inflated view tree. A static table gives each view id an
 * array slot, mapBindings fills a 20-element array from the root, and the private constructor
 * casts each slot into the fields of AddCarBinding2. The layout has no variables and no observed
 * fields, so the class only keeps one dirty bit. invalidateAll sets the bit and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set. Every read
 * and write of the bit happens under the instance lock.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;

public class AddCarBindingImpl extends AddCarBinding2  {

    /**
     * This layout includes no other layouts, so there is no include table to pass to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots start at 1 because slot 0 holds
     * the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_save, 1);
        sViewsWithIds.put(R.id.layout_image, 2);
        sViewsWithIds.put(R.id.image_car, 3);
        sViewsWithIds.put(R.id.icon_times_circle, 4);
        sViewsWithIds.put(R.id.button_add_image_car, 5);
        sViewsWithIds.put(R.id.text_add_image, 6);
        sViewsWithIds.put(R.id.add_new_car_name, 7);
        sViewsWithIds.put(R.id.add_new_car_name_value, 8);
        sViewsWithIds.put(R.id.count_name, 9);
        sViewsWithIds.put(R.id.add_new_car_license_plate, 10);
        sViewsWithIds.put(R.id.add_new_car_license_plate_value, 11);
        sViewsWithIds.put(R.id.add_new_car_brand, 12);
        sViewsWithIds.put(R.id.add_new_car_brand_value, 13);
        sViewsWithIds.put(R.id.add_new_car_model, 14);
        sViewsWithIds.put(R.id.add_new_car_model_value, 15);
        sViewsWithIds.put(R.id.add_new_car_Specif, 16);
        sViewsWithIds.put(R.id.add_new_car_Specif_value, 17);
        sViewsWithIds.put(R.id.add_new_car_year, 18);
        sViewsWithIds.put(R.id.add_new_car_year_value, 19);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRoot;

    public AddCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 20 covers slot 0 for the root plus the highest mapped slot, 19 for
        // add_new_car_year_value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AddCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // add_new_car_brand is mapped to slot 12, so bindings[12] comes first and becomes
        // addNewCarBrand. If the layout's view at that slot has a different class, the cast throws
        // during construction. Passing 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[12]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[13]
            , (com.welnetix.widget.TextViewPtt) bindings[10]
            , (com.welnetix.widget.EditTextPtt) bindings[11]
            , (com.welnetix.widget.TextViewPtt) bindings[14]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[15]
            , (com.welnetix.widget.TextViewPtt) bindings[7]
            , (com.welnetix.widget.EditTextPtt) bindings[8]
            , (com.welnetix.widget.TextViewPtt) bindings[16]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[17]
            , (com.welnetix.widget.TextViewPtt) bindings[18]
            , (com.welnetix.widget.BestSpinnerPtt) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (com.welnetix.widget.TextViewPtt) bindings[1]
            , (com.welnetix.widget.TextViewPtt) bindings[9]
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (com.welnetix.utilities.SelectableRoundedImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            );
        // Slot 0 is the root, which this layout expects to be a RelativeLayout.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the layout put on the root, so it does not stay on the view after
        // mapping.
        this.mRoot.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);

        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1 instead of OR-ing it in, because only one bit is ever used. This also
            // replaces the initial -1.
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold the lock.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected and false tells the
        // caller it was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means an invalidateAll that
            // runs afterwards sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only work done, because the layout has no expressions.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
