/*
 * Binds the booking lookup layout, whose root is a RelativeLayout, with no variables. mapBindings
 * fills a thirteen-slot array from the view tree. The private constructor casts each slot into the
 * SearchBookingBinding field it belongs to. invalidateAll schedules a rebind. executeBindings
 * later clears the dirty flag that hasPendingBindings checks, without touching any view.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class SearchBookingBindingImpl extends SearchBookingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps twelve view ids to slots 1 to 12. mapBindings uses this table to place each found view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sub_title, 1);
        // The title id comes from the com.torbeza R class, not the app one; both must resolve to
        // the id used in the layout.
        sViewsWithIds.put(com.torbeza.R.id.title, 2);
        sViewsWithIds.put(R.id.search_booking_terms, 3);
        sViewsWithIds.put(R.id.search_booking_license_plate, 4);
        sViewsWithIds.put(R.id.search_booking_license_plate_value, 5);
        sViewsWithIds.put(R.id.search_booking_code, 6);
        sViewsWithIds.put(R.id.search_booking_code_value, 7);
        sViewsWithIds.put(R.id.layout_call_center, 8);
        sViewsWithIds.put(R.id.icon_phone, 9);
        sViewsWithIds.put(R.id.search_booking_call_center, 10);
        sViewsWithIds.put(R.id.icon_call, 11);
        sViewsWithIds.put(R.id.button_submit, 12);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public SearchBookingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots hold the twelve ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SearchBookingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, buttonSubmit comes first
        // with bindings[12], the button_submit slot, and title comes last with bindings[2], the
        // slot registered for the title id.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[12]
            , (com.welnetix.widget.TextViewPtt) bindings[11]
            , (com.welnetix.widget.TextViewPtt) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.welnetix.widget.TextViewPtt) bindings[10]
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            , (com.welnetix.widget.EditTextPtt) bindings[7]
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (com.welnetix.widget.EditTextPtt) bindings[5]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (com.welnetix.widget.TextViewPtt) bindings[1]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            );
        // Slot 0 is the root and must be a RelativeLayout for this cast to succeed.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used. setRootTag records this binding on the root for later
        // lookup from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The single set bit marks the whole binding dirty. requestRebind then schedules
        // executeBindings instead of running it here.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at -1L and is reset only by executeBindings, so a binding that was
            // never executed reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The read and the reset happen together under the lock, so flags set by another thread
        // are not overwritten unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
