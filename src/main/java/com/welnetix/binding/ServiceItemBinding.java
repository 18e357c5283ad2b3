package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.TextViewPtt;

/**
 * Binds a service tile with eight slots and no separate root field; index 0, the root, is the
 * FrameLayout passed as itemLayout.
 */
public class ServiceItemBinding extends ServiceItemBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	
    public ServiceItemBinding(DataBindingComponent bindingComponent, View view) {
    	// Eight slots: root plus ids at indices 1 to 7.
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    
	private ServiceItemBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// bindings[0] goes to itemLayout, so the layout's root must be a FrameLayout.
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[5],
    		(ImageView) bindings[3], (SelectableRoundedImageView) bindings[1],
    		(FrameLayout) bindings[0], (LinearLayout) bindings[4],
    		(TextViewPtt) bindings[7], (TextViewPtt) bindings[2],
    		(TextViewPtt) bindings[6] );
    	// Clears the tag through itemLayout because it is the root view.
    	this.itemLayout.setTag(null);;
    	setRootTag(view);
    	invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
    	synchronized(this) {
    		// Sets the single dirty bit and schedules a rebind.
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
    		// Only resets the dirty flags.
    		dirtyFlags = this.dirtyFlags;
    		this.dirtyFlags = 0;
    	}
    }

	// Maps view ids to their index in the bindings array.
	static {
		viewsWithIds.put(R.id.image_service, 1);
		viewsWithIds.put(R.id.service_name, 2);
		viewsWithIds.put(R.id.icon_service, 3);
		viewsWithIds.put(R.id.layout_service_selected, 4);
		viewsWithIds.put(R.id.icon_check_circle, 5);
		viewsWithIds.put(R.id.text_selected, 6);
		viewsWithIds.put(R.id.selected_name, 7);
    }
}
