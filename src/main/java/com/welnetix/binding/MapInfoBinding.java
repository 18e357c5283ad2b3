/*
 * Binds a layout with no binding variables to MapInfoBindingBase. mapBindings collects views into
 * a ten-slot array, and the private constructor casts the slots into the base fields. It then
 * keeps the root NestedScrollView, tags it and schedules a first rebind. The three overridden flag
 * methods share mDirtyFlags under the instance lock.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class MapInfoBinding extends MapInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids are mapped to slots 1 to 9. With slot 0 for the root, this gives the count of 10
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame_map, 1);
        sViewsWithIds.put(R.id.image_map, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.icon_marker, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.list_phone, 7);
        sViewsWithIds.put(R.id.icon_facebook, 8);
        sViewsWithIds.put(R.id.icon_youtube, 9);
    }
    // views
    private final NestedScrollView rootView;

    public MapInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MapInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled by slot, not by name. title receives the view under R.id.address (slot
        // 6) and addressText the one under R.id.name (slot 3). subTitle gets the one under
        // R.id.icon_facebook (slot 8) and recyclerView the one under R.id.list_phone (slot 7).
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[6]
            , (FrameLayout) bindings[1]
            , (TextViewPtt) bindings[8]
            , (TextViewPtt) bindings[5]
            , (TextViewPtt) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextViewPtt) bindings[3]
            );
        this.rootView = (NestedScrollView) bindings[0];
        // Clears the plain tag on the root before setRootTag attaches this binding to it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings(){
        // no bound variables; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
