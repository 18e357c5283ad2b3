/*
 * Binds a layout with no binding variables to SelectOtherServiceBindingBase. mapBindings fills
 * thirteen slots: the root in slot 0 and twelve id-matched views in slots 1 to 12. The private
 * constructor casts these into the base fields, then keeps the root RelativeLayout, tags it and
 * calls invalidateAll. The flag methods share mDirtyFlags under the instance lock, and setVariable
 * and onFieldChange reject every input because nothing is bound.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public class SelectOtherServiceBinding extends SelectOtherServiceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to one slot. A SparseIntArray keeps one value per key, so two equal ids would
     * leave only the later slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_submit, 1);
        sViewsWithIds.put(R.id.title_page, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        // The title id comes from the com.torbeza R class, not the app R, so that module's id must
        // match the layout.
        sViewsWithIds.put(com.torbeza.R.id.title, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.select_others, 6);
        sViewsWithIds.put(R.id.path_left, 7);
        sViewsWithIds.put(R.id.path_right, 8);
        sViewsWithIds.put(R.id.layout_other_service, 9);
        sViewsWithIds.put(R.id.edit_other_service, 10);
        sViewsWithIds.put(R.id.layout_service_selected_terms, 11);
        sViewsWithIds.put(R.id.icon_exclamation_circle, 12);
    }
    // views
    private final RelativeLayout rootView;

    public SelectOtherServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SelectOtherServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. Slot 1 goes to buttonSubmit
        // and slot 10 to editOtherService, and slot 2 goes last to titlePage.
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[1]
            , (EditTextPtt) bindings[10]
            , (TextViewPtt) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextViewPtt) bindings[3]
            , (TextViewPtt) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flags are 1, so a rebind stays pending until executeBindings
            // runs.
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
        // Returning false means no change to an observed field ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings(){
        // no bound variables; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
