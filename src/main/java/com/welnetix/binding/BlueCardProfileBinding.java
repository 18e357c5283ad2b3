/*
 * Data-binding class for a blue card profile layout that has no binding variables. It finds 17
 * views, the root plus 16 id-marked views, passes the 16 to the CarInfoBinding constructor and
 * keeps the root itself. A single dirty bit only records that a rebind was requested;
 * executeBindings clears it without setting any view.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public class BlueCardProfileBinding extends CarInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root layout
     * and is not listed.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_submit, 1);
        sViewsWithIds.put(R.id.image_profile, 2);
        sViewsWithIds.put(R.id.name_title, 3);
        sViewsWithIds.put(R.id.name_value, 4);
        sViewsWithIds.put(R.id.surname_title, 5);
        sViewsWithIds.put(R.id.surname_value, 6);
        sViewsWithIds.put(R.id.tel_blue_card_title, 7);
        sViewsWithIds.put(R.id.tel_blue_card_value, 8);
        sViewsWithIds.put(R.id.tel_title, 9);
        sViewsWithIds.put(R.id.tel_value, 10);
        sViewsWithIds.put(R.id.email_title, 11);
        sViewsWithIds.put(R.id.email_value, 12);
        sViewsWithIds.put(R.id.layout_exclamation, 13);
        sViewsWithIds.put(R.id.icon_exclamation_circle, 14);
        sViewsWithIds.put(R.id.blue_card_edit_profile, 15);
        sViewsWithIds.put(R.id.blue_card_web_pttbluecard, 16);
    }

    public BlueCardProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at 0 and the 16 mapped ids at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BlueCardProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // is slot 15 (blue_card_edit_profile). The 0 is the count of observed local fields, in
        // line with onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextViewPtt) bindings[15]
                , (TextViewPtt) bindings[16]
                , (TextViewPtt) bindings[1]
                , (TextViewPtt) bindings[11]
                , (EditTextPtt) bindings[12]
                , (TextViewPtt) bindings[14]
                , (SelectableRoundedImageView) bindings[2]
                , (RelativeLayout) bindings[13]
                , (TextViewPtt) bindings[3]
                , (TextViewPtt) bindings[4]
                , (TextViewPtt) bindings[5]
                , (TextViewPtt) bindings[6]
                , (TextViewPtt) bindings[7]
                , (TextViewPtt) bindings[8]
                , (TextViewPtt) bindings[9]
                , (EditTextPtt) bindings[10]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit, then requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock pairs with invalidateAll, so a later request sets
        // the bit again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
