/*
 * Turns a fifteen-slot welcome layout, with no variables, into view references on
 * DetailBindingBase. The static block maps fourteen ids to slots 1 to 14, and mapBindings fills
 * the array with the RelativeLayout root at slot 0. The constructor passes the other slots to the
 * base in the base's order, then requests a bind that only clears dirtyFlags.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class WelcomeBinding extends DetailBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	private final RelativeLayout rootLayout;
	
    public WelcomeBinding(DataBindingComponent bindingComponent, View view) {
    	// 15 is the root plus fourteen mapped ids, and the highest index, 14 for image_welcome,
    	// must stay below this count.
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }
    
	private WelcomeBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// Slots follow the base constructor's order, not numeric order: slot 7 (desc1) comes
    	// first, and slot 14 (image_welcome) is cast to ImageView. Slots 4 and 5 (line1, line2)
    	// are cast only to View, so any view type fits there. The other casts throw
    	// ClassCastException if the layout changes a view's type.
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[7],
    		(TextViewPtt) bindings[9], (TextViewPtt) bindings[11],
    		(TextViewPtt) bindings[12], (TextViewPtt) bindings[6],
    		(TextViewPtt) bindings[8], (TextViewPtt) bindings[10],
    		(ImageView) bindings[14], (LinearLayout) bindings[1],
    		(View) bindings[4], (View) bindings[5],
    		(TextViewPtt) bindings[13], (TextViewPtt) bindings[2],
    		(TextViewPtt) bindings[3] );
    	this.rootLayout = (RelativeLayout) bindings[0];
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
    
    /**
     * Nonzero flags mean a bind is still due. The field starts at -1, so a new object reports
     * pending before its first executeBindings.
     */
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
		viewsWithIds.put(R.id.layout_skip, 1);
		viewsWithIds.put(R.id.sub_title, 2);
		viewsWithIds.put(com.torbeza.R.id.title, 3);
		// line1 comes from the same other R class as title, while line2 comes from the app's own
		// R.
		viewsWithIds.put(com.torbeza.R.id.line1, 4);
		viewsWithIds.put(R.id.line2, 5);
		viewsWithIds.put(R.id.icon_check1, 6);
		viewsWithIds.put(R.id.desc1, 7);
		viewsWithIds.put(R.id.icon_check2, 8);
		viewsWithIds.put(R.id.desc2, 9);
		viewsWithIds.put(R.id.icon_check3, 10);
		viewsWithIds.put(R.id.desc3, 11);
		viewsWithIds.put(R.id.go_to_login, 12);
		viewsWithIds.put(R.id.remark_tv, 13);
		viewsWithIds.put(R.id.image_welcome, 14);
    }
}
