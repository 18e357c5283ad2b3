/*
 * Turns a five-view layout with a checkbox and a WebView, which declares no variables, into typed
 * view references. mapBindings fills a six-slot array from the id map. The private constructor
 * casts slots 1 to 5 into the base class fields and keeps slot 0 as the root. invalidateAll then
 * starts a bind that only clears dirtyFlags.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.CheckBoxPtt;
import com.welnetix.widget.TextViewPtt;

public class ReceiveOptionBinding extends ReceiveOptionBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	private final RelativeLayout rootLayout;
	
    public ReceiveOptionBinding(DataBindingComponent bindingComponent, View view) {
    	// 6 is the root plus ids 1 to 5, so raising an index below without raising this count
    	// would put it outside the array.
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    
	private ReceiveOptionBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// Slot 2 (bt_close_share) is cast to ImageView here, while the share dialog binding casts
    	// the same id to TextViewPtt, so each cast must match the view in its own layout. Slot 5
    	// must be a WebView and slot 4 a CheckBoxPtt.
    	super(bindingComponent, view, 0, (ImageView) bindings[2],
    		(TextViewPtt) bindings[3], (WebView) bindings[5],
    		(CheckBoxPtt) bindings[4], (TextViewPtt) bindings[1] );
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

    /**
     * Always false, because nothing is observed, which matches the 0 passed to the super
     * constructor.
     */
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
		viewsWithIds.put(R.id.bt_close_share, 2);
		viewsWithIds.put(R.id.button, 3);
		viewsWithIds.put(R.id.receive_radio, 4);
		viewsWithIds.put(R.id.description_detail, 5);
    }
}
