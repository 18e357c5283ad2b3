/*
 * Builds a binding for a promotion detail layout on top of WebPageBindingBase. mapBindings places
 * the root at slot 0 and the 17 ids of viewIdMap at slots 1 to 17 of an 18-slot array. The private
 * constructor casts those 17 slots and passes them to the parent, keeping the RelativeLayout root
 * in mboundView0. It then clears the root's tag, registers itself on the root and requests a
 * rebind. There are no variables or observed fields.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;

public class PromotionDetailBinding extends WebPageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * promotion_description_detail (11) and button_submit (12) are both cast to WebView, and
     * button_login (13) to a plain View, so the layout must use compatible classes for these ids.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        viewIdMap.put(R.id.background_detail_fragment, 1);
        viewIdMap.put(R.id.detail_frame, 2);
        viewIdMap.put(R.id.promotion_detail_layout, 3);
        viewIdMap.put(R.id.promotion_image, 4);
        viewIdMap.put(R.id.promotion_title_detail, 5);
        viewIdMap.put(R.id.promotion_brandname_detail, 6);
        viewIdMap.put(R.id.button_share, 7);
        viewIdMap.put(R.id.layout_blue_card, 8);
        viewIdMap.put(R.id.blue_card_points, 9);
        viewIdMap.put(R.id.bg_detail_graphic_bluecard, 10);
        viewIdMap.put(R.id.promotion_description_detail, 11);
        viewIdMap.put(R.id.button_submit, 12);
        viewIdMap.put(R.id.button_login, 13);
        viewIdMap.put(R.id.relative_no_item, 14);
        viewIdMap.put(R.id.frameLayout, 15);
        viewIdMap.put(R.id.button_redeem, 16);
        viewIdMap.put(R.id.loadingview, 17);
    }
    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings; only non-zero matters to
     * hasPendingBindings.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public PromotionDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root plus indices 1 to 17, and the constructor below uses each of those
        // indices exactly once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIdMap));
    }
    private PromotionDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WebPageBindingBase's parameter order, not slot order. The first is slot
        // 1 (background_detail_fragment) as ImageView and the second is slot 10
        // (bg_detail_graphic_bluecard). A view of another class at any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (com.welnetix.widget.TextViewPtt) bindings[9]
                , (android.view.View) bindings[13]
                , (com.welnetix.widget.TextViewPtt) bindings[16]
                , (com.welnetix.widget.TextViewPtt) bindings[7]
                , (android.webkit.WebView) bindings[12]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[17]
                , (com.welnetix.widget.TextViewPtt) bindings[6]
                , (android.webkit.WebView) bindings[11]
                , (android.widget.LinearLayout) bindings[3]
                , (com.welnetix.utilities.SelectableRoundedImageView) bindings[4]
                , (com.welnetix.widget.TextViewPtt) bindings[5]
                , (android.widget.RelativeLayout) bindings[14]
        );
        // The root is held here rather than passed to the parent. Its tag is cleared after
        // mapping, and setRootTag ties this binding to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The pass is scheduled rather than run inline, and requested only after the lock is
        // released.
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
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one locked step; no view is updated from them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
