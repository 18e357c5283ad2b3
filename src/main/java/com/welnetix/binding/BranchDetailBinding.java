/*
 * Turns the branch-detail layout, which has no variables, into typed view references. Construction
 * runs mapBindings over a thirteen-slot array using the id map filled in the static block, passes
 * slots 1 through 12 to the base class in its parameter order, keeps slot 0 as the root
 * RelativeLayout and schedules a bind. dirtyFlags, guarded by the instance lock, is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class BranchDetailBinding extends BranchDetailBindingBase {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1;
	private final RelativeLayout rootLayout;
	
    public BranchDetailBinding(DataBindingComponent bindingComponent, View view) {
    	// 13 is the root slot 0 plus the twelve ids mapped below at indices 1 to 12.
    	this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
    }
    
	private BranchDetailBinding(DataBindingComponent bindingComponent, View view,
    	Object[] bindings) {
    	// Slots follow the base constructor's order, not numeric order: slot 8 (address) comes
    	// first as addressText and slot 12 (bottom_submit) second. Slot 11 must be a RecyclerView
    	// and slot 4 an AppCompatImageView, or the cast fails.
    	super(bindingComponent, view, 0, (TextViewPtt) bindings[8],
    		(TextViewPtt) bindings[12], (ScrollView) bindings[2],
    		(TextViewPtt) bindings[5], (FrameLayout) bindings[3],
    		(TextViewPtt) bindings[7], (TextViewPtt) bindings[9],
    		(AppCompatImageView) bindings[4], (LinearLayout) bindings[1],
    		(RecyclerView) bindings[11], (TextViewPtt) bindings[6],
    		(TextViewPtt) bindings[10] );
    	this.rootLayout = (RelativeLayout) bindings[0];
    	// Clears the root's tag before setRootTag records this binding on the root view.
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
    	// Read under the same lock that invalidateAll and executeBindings use to write, so a
    	// reader never sees a half-done update.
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
    		// Reading and clearing in one locked block keeps them from interleaving with
    		// invalidateAll. Afterwards hasPendingBindings returns false until the next
    		// invalidateAll.
    		dirtyFlags = this.dirtyFlags;
    		this.dirtyFlags = 0;
    	}
    }

	// Maps view ids to their index in the bindings array.
	static {
		viewsWithIds.put(R.id.layout_close, 1);
		viewsWithIds.put(R.id.brand_branch_scrollview, 2);
		viewsWithIds.put(R.id.frame_map, 3);
		viewsWithIds.put(R.id.image_map, 4);
		viewsWithIds.put(R.id.distance, 5);
		viewsWithIds.put(R.id.location_name, 6);
		viewsWithIds.put(R.id.icon_marker, 7);
		viewsWithIds.put(R.id.address, 8);
		viewsWithIds.put(R.id.icon_time, 9);
		// This id comes from a different R class than most of the others, and ids from both
		// classes are keys in the same map.
		viewsWithIds.put(com.torbeza.R.id.time, 10);
		viewsWithIds.put(R.id.list_phone, 11);
		viewsWithIds.put(R.id.bottom_submit, 12);
    }
}
