/*
 * Turns the share dialog layout, which declares no variables, into typed view references through a
 * seven-slot array. The static block maps six ids to slots 1 to 6, and mapBindings fills the array
 * with the RelativeLayout root at slot 0. The constructor passes the other slots to the base, then
 * invalidateAll schedules a bind that only clears the dirty flags.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class ShareDialogBinding extends ShareDialogBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	private final RelativeLayout rootLayout;
	
    public ShareDialogBinding(DataBindingComponent bindingComponent, View view) {
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }
    
	private ShareDialogBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// The base gets bt_close_share (3), button (4), description_detail (6), layout_bottom (2),
    	// layout_button (5) and title (1). Here description_detail is a TextViewPtt, not a WebView
    	// as in the web-content binding.
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[3],
    		(TextViewPtt) bindings[4], (TextViewPtt) bindings[6],
    		(LinearLayout) bindings[2], (FrameLayout) bindings[5],
    		(TextViewPtt) bindings[1] );
    	this.rootLayout = (RelativeLayout) bindings[0];
    	this.rootLayout.setTag(null);;
    	setRootTag(view);
    	// Called last, so the rebind it requests acts on a fully built object.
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
		viewsWithIds.put(com.torbeza.R.id.title, 1);
		viewsWithIds.put(R.id.layout_bottom, 2);
		viewsWithIds.put(R.id.bt_close_share, 3);
		viewsWithIds.put(R.id.button, 4);
		// Slot 6 is registered before slot 5. The order of put calls does not matter, because the
		// map is keyed by id; only each id's slot number does.
		viewsWithIds.put(R.id.description_detail, 6);
		viewsWithIds.put(R.id.layout_button, 5);
    }
}
