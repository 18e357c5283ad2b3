/*
 * Binds a layout with no binding variables to the fields declared by CarouselSectionBinding.
 * mapBindings collects the root and twelve id-matched views into thirteen slots. The private
 * constructor casts them, including a CirclePageIndicator and a ViewPager, into the parent
 * constructor. It then keeps the root NestedScrollView, tags it and calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.widget.TextViewPtt;

public class ServiceKnowledgeBinding extends CarouselSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 12. Slot 0 is not listed; it is the root, which is cast to
     * NestedScrollView below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_service, 1);
        sViewsWithIds.put(R.id.tilte_graphic_speed, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.indicator_viewpager_highlight, 5);
        sViewsWithIds.put(R.id.icon_megaphone, 6);
        sViewsWithIds.put(R.id.service_list_knowledge, 7);
        sViewsWithIds.put(R.id.knowledge_button, 8);
        sViewsWithIds.put(R.id.mrfit_img1, 9);
        sViewsWithIds.put(R.id.speed_graphic_img_service, 10);
        sViewsWithIds.put(R.id.mrfit_img, 11);
        sViewsWithIds.put(R.id.service_knowledge, 12);
    }
    // views
    private final NestedScrollView rootView;

    public ServiceKnowledgeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ServiceKnowledgeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CarouselSectionBinding takes these by position, so the order 6, 5, 8, 3, 11, 9, 12, 7,
        // 10, 2, 1, 4 must track its parameter list. Each cast must also match the type of the
        // view under that id, or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[6]
            , (CirclePageIndicator) bindings[5]
            , (TextViewPtt) bindings[8]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (TextViewPtt) bindings[12]
            , (TextViewPtt) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (TextViewPtt) bindings[1]
            , (ViewPager) bindings[4]
            );
        this.rootView = (NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, so the flags are set only after every field and the root tag exist.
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
        // Always false, because the layout has no variable for any id to set.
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
