/*
 * Finds eleven views of the points layout by id and passes them to PointsBaseBinding, binding no
 * variables or fields. mapBindings fills a 12-slot array with the root RelativeLayout in slot 0
 * and the ids in slots 1 to 11. The private constructor casts the slots in the parent's parameter
 * order, then tags the root and calls invalidateAll().
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

public class PointsBinding extends PointsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids fill slots 1 to 11, so mapBindings below needs 12 slots, counting the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_points, 1);
        sViewsWithIds.put(R.id.ico_bluepoint, 2);
        sViewsWithIds.put(R.id.blue_points, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.bg_detail_graphic_bluecard, 5);
        sViewsWithIds.put(R.id.icon_exclamation_circle, 6);
        sViewsWithIds.put(R.id.blue_card_edit_profile, 7);
        sViewsWithIds.put(R.id.blue_card_web_pttbluecard, 8);
        sViewsWithIds.put(R.id.icon_phone, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.icon_call_second, 11);
    }
    private final RelativeLayout rootLayout;

    public PointsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PointsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bgDetailGraphic, the first parameter, takes slot 5, the slot given to
        // bg_detail_graphic_bluecard. A wrong slot or type either throws ClassCastException or
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextViewPtt) bindings[7]
            , (TextViewPtt) bindings[8]
            , (TextViewPtt) bindings[3]
            , (ImageView) bindings[2]
            , (TextViewPtt) bindings[11]
            , (TextViewPtt) bindings[6]
            , (TextViewPtt) bindings[9]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextViewPtt) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1L, which is nonzero, so a pass is pending from construction; invalidateAll()
     * then narrows it to 1.
     */
    private long mDirtyFlags = -1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked block means an invalidateAll() call from another
        // thread cannot be lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
