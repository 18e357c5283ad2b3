/*
 * Binds the add-new-car form layout to CarFormBinding by finding fourteen views by id and handing
 * them to the parent constructor. The public constructor calls mapBindings to fill a 15-slot
 * array. Slot 0 is the root RelativeLayout, and slots 1 to 14 come from sViewsWithIds. The private
 * constructor then casts each slot into CarFormBinding's parameter order, tags the root and calls
 * invalidateAll(). That call sets mDirtyFlags and schedules one bind pass through requestRebind().
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

/**
 * Binding for the add-car form layout; it only wires views into CarFormBinding and has no
 * variables, so executeBindings() never writes to any view.
 */
public class AddNewCarBinding2 extends CarFormBinding  {

    /**
     * Null, so mapBindings gives no included layout a slot of its own and fills slots only from
     * the root and the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot its view lands in. The highest slot is 14, and adding
        // slot 0 for the root gives the 15 passed to mapBindings, so a new id needs that count
        // raised too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_page, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(com.torbeza.R.id.title, 3);
        sViewsWithIds.put(R.id.add_new_car_license_plate, 4);
        sViewsWithIds.put(R.id.add_new_car_license_plate_value, 5);
        sViewsWithIds.put(R.id.add_new_car_brand, 6);
        sViewsWithIds.put(R.id.add_new_car_brand_value, 7);
        sViewsWithIds.put(R.id.add_new_car_model, 8);
        sViewsWithIds.put(R.id.add_new_car_model_value, 9);
        sViewsWithIds.put(R.id.add_new_car_Specif, 10);
        sViewsWithIds.put(R.id.add_new_car_Specif_value, 11);
        sViewsWithIds.put(R.id.add_new_car_year, 12);
        sViewsWithIds.put(R.id.add_new_car_year_value, 13);
        sViewsWithIds.put(R.id.button_submit, 14);
    }
    private final RelativeLayout rootLayout3;

    public AddNewCarBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow CarFormBinding's parameter order, not slot order; the first argument is
     * slot 6, not slot 1. A slot paired with the wrong type throws ClassCastException here.
     */
    private AddNewCarBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[6]
            , (BestSpinnerPtt) bindings[7]
            , (TextViewPtt) bindings[4]
            , (EditTextPtt) bindings[5]
            , (TextViewPtt) bindings[8]
            , (BestSpinnerPtt) bindings[9]
            , (TextViewPtt) bindings[10]
            , (BestSpinnerPtt) bindings[11]
            , (TextViewPtt) bindings[12]
            , (BestSpinnerPtt) bindings[13]
            , (TextViewPtt) bindings[14]
            , (TextViewPtt) bindings[2]
            , (TextViewPtt) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout3 = (RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, so the
        // binding can be found from that view.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set, which is nonzero, so hasPendingBindings() reports pending work even before
     * invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variable or field has a flag of its own. The value
            // replaces the earlier flags rather than being ORed into them.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the -1L start and the 1 set by invalidateAll() return true here; only after
            // executeBindings() stores 0 does this return false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step so an invalidateAll() call during the pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
