/*
 * Turns a two-slot item layout, with a single text view and no variables, into view references.
 * mapBindings places the root RelativeLayout at slot 0 and stringName at slot 1. The constructor
 * stores slot 1 through the base and slot 0 locally, and invalidateAll requests a bind that only
 * resets dirtyFlags.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class StringItemBinding extends StringItemBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	private final RelativeLayout rootLayout;
	
    public StringItemBinding(DataBindingComponent bindingComponent, View view) {
    	// Two slots: one mapped id plus the root. The static map is built once per class and
    	// shared by every instance.
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }
    
	private StringItemBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[1] );
    	this.rootLayout = (RelativeLayout) bindings[0];
    	this.rootLayout.setTag(null);;
    	setRootTag(view);
    	invalidateAll();
    }
    
    /**
     * Sets exactly one dirty bit and asks for a rebind. hasPendingBindings then reports true until
     * executeBindings resets the flags to 0.
     */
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
		viewsWithIds.put(R.id.stringName, 1);
    }
}
