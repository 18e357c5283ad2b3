/*
 * Turns a six-slot layout with a WebView, a title, close and action views and no variables into
 * view references on WebViewBindingBase. mapBindings fills the slots from the static id map. The
 * constructor casts slots 1 to 5 into the base fields and keeps slot 0 as the root. invalidateAll
 * then requests a bind that only clears the dirty flags.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class WebContentBinding extends WebViewBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	private final RelativeLayout rootLayout;
	
    public WebContentBinding(DataBindingComponent bindingComponent, View view) {
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    
	private WebContentBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// Uses the same ids as the share dialog but a five-field base: description_detail (5) is
    	// cast to WebView and there is no layout_button slot. For example, bt_close_share at slot
    	// 3 becomes closeShareButton.
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[3],
    		(TextViewPtt) bindings[4], (WebView) bindings[5],
    		(LinearLayout) bindings[2], (TextViewPtt) bindings[1] );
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * With no variables there is nothing to write to the views, so this only takes and clears the
     * flags under the lock.
     */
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
		viewsWithIds.put(R.id.description_detail, 5);
    }
}
