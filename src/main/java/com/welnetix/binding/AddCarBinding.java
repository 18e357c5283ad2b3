/*
 * Turns the add-car layout, which declares no variables, into typed view references. The public
 * constructor calls mapBindings to collect the views listed in the static id map into a ten-slot
 * array. The private constructor then casts each slot into the base class fields and keeps slot 0
 * as the root. Finally invalidateAll schedules a pass of executeBindings, which only clears the
 * dirty flags.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public class AddCarBinding extends AddCarBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	/**
	 * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
	 * narrows it to the single bit 0x1.
	 */
	private long dirtyFlags = -1;
	private final RelativeLayout rootLayout;
	
    public AddCarBinding(DataBindingComponent bindingComponent, View view) {
    	// Ten slots: index 0 for the root plus indices 1 through 9 from viewsWithIds, so the count
    	// must stay above the highest index in the static block.
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }
    
	private AddCarBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// The 0 reaches ViewDataBinding as its count of observed fields, which matches
    	// onFieldChange returning false. Each cast expects the view type at that id, so if the
    	// layout changes a type this throws ClassCastException; for example, slot 5
    	// (add_new_car_license_plate_value) must be an EditTextPtt.
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[6],
    		(TextViewPtt) bindings[4], (EditTextPtt) bindings[5],
    		(TextViewPtt) bindings[7], (TextViewPtt) bindings[8],
    		(TextViewPtt) bindings[9], (TextViewPtt) bindings[2],
    		(TextViewPtt) bindings[3], (RelativeLayout) bindings[1] );
    	this.rootLayout = (RelativeLayout) bindings[0];
    	this.rootLayout.setTag(null);;
    	setRootTag(view);
    	// Runs last, after every field is assigned, because the rebind it requests works on this
    	// object.
    	invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
    	synchronized(this) {
    		dirtyFlags = 0x1L;
    	}
    	requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
    	synchronized(this) {
    		if (dirtyFlags != 0) {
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
    	long dirtyFlags = 0;
    	synchronized(this) {
    		dirtyFlags = this.dirtyFlags;
    		this.dirtyFlags = 0;
    	}
    }

	// Maps view ids to their index in the bindings array.
	static {
		// Numbering starts at 1 because slot 0 holds the root view, which mapBindings fills
		// without an entry here.
		viewsWithIds.put(R.id.title_page, 1);
		viewsWithIds.put(R.id.sub_title, 2);
		viewsWithIds.put(com.torbeza.R.id.title, 3);
		viewsWithIds.put(R.id.add_new_car_license_plate, 4);
		viewsWithIds.put(R.id.add_new_car_license_plate_value, 5);
		viewsWithIds.put(R.id.add_new_car_brand, 6);
		viewsWithIds.put(R.id.add_new_car_model, 7);
		viewsWithIds.put(R.id.add_new_car_year, 8);
		viewsWithIds.put(R.id.button_submit, 9);
    }
}
