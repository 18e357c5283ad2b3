/*
 * Turns a three-slot layout with no variables into view references on the base
 * TitleSubtitleBindingBase. mapBindings fills the slots from the root plus two mapped ids. The
 * constructor hands slots 2 and 1 to the base and keeps slot 0 as a LinearLayout root. It then
 * requests a bind whose only effect is clearing the dirty flags.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class DateTimeBinding extends TitleSubtitleBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	private final LinearLayout rootLayout;
	
    public DateTimeBinding(DataBindingComponent bindingComponent, View view) {
    	// 3 slots: the root at 0, eeee at 1 and date_time at 2.
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }
    
	private DateTimeBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// The order is slot 2 then slot 1, so date_time goes before eeee. Reversing them would
    	// still compile, because both are cast to TextViewPtt.
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[2],
    		(TextViewPtt) bindings[1] );
    	// The root of this layout must be a LinearLayout, unlike the RelativeLayout roots of the
    	// sibling bindings, or this cast fails.
    	this.rootLayout = (LinearLayout) bindings[0];
    	this.rootLayout.setTag(null);;
    	setRootTag(view);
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

    /**
     * Returns false for every id because the layout declares no variables, telling the caller the
     * variable was not taken.
     */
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
		viewsWithIds.put(R.id.eeee, 1);
		viewsWithIds.put(R.id.date_time, 2);
    }
}
