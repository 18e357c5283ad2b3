/*
 * Produces the product detail binding. mapBindings walks the inflated tree into 19 slots using
 * viewIdMap, and the private constructor casts each slot and passes it in
 * ProductDetailBaseBinding's parameter order. The RelativeLayout root is kept privately in
 * mboundView0. It then clears the root's tag, attaches itself to the root and requests a first
 * rebind. No variables are accepted and no fields are observed, so each pass only clears the dirty
 * flag.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;

public class ProductDetailBinding extends ProductDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Index 3 is keyed by news_gallery and is what becomes imagePager, so the id and field names
     * differ. Each index must stay unique and below the slot count.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        viewIdMap.put(R.id.button_go_to_booking, 1);
        viewIdMap.put(R.id.detail_image, 2);
        viewIdMap.put(R.id.news_gallery, 3);
        viewIdMap.put(R.id.indicator_viewpager_highlight, 4);
        viewIdMap.put(R.id.txt_paging, 5);
        viewIdMap.put(R.id.detail_name, 6);
        viewIdMap.put(R.id.layout_sale, 7);
        viewIdMap.put(R.id.detail_date, 8);
        viewIdMap.put(R.id.layout_product_price, 9);
        viewIdMap.put(R.id.adapter_product_price, 10);
        viewIdMap.put(R.id.adapter_product_promotion_txt, 11);
        viewIdMap.put(R.id.price_of_sale, 12);
        viewIdMap.put(R.id.line, 13);
        viewIdMap.put(R.id.button_share, 14);
        viewIdMap.put(R.id.infor_html_detail, 15);
        viewIdMap.put(R.id.go_to_warranty, 16);
        viewIdMap.put(R.id.text_go_to_warranty, 17);
        viewIdMap.put(R.id.back_button, 18);
    }
    /**
     * Set to 0x1 by invalidateAll and 0 by each executeBindings; any non-zero value counts as
     * pending.
     */
    private long dirtyFlags = -1L;
    /**
     * The root view, kept here because the parent's constructor takes no root argument, so that
     * its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    /**
     * Expects a root inflated from the matching layout. mapBindings places that root at slot 0 and
     * every view whose id is in viewIdMap at its index.
     */
    public ProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus 18 mapped ids; raise it when adding an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    private ProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order. Slot 10 goes first as
        // adapterProductPrice and slot 1 third as buttonGoToBooking. Slot 5 is cast to
        // TextViewPlus and the other text slots to TextViewPtt.
        super(bindingComponent, root, 0
                , (com.welnetix.widget.TextViewPtt) bindings[10]
                , (com.welnetix.widget.TextViewPtt) bindings[11]
                , (com.welnetix.widget.TextViewPtt) bindings[1]
                , (com.welnetix.widget.TextViewPtt) bindings[14]
                , (com.welnetix.widget.TextViewPtt) bindings[8]
                , (android.support.v7.widget.AppCompatImageView) bindings[2]
                , (com.welnetix.widget.TextViewPtt) bindings[6]
                , (android.widget.LinearLayout) bindings[16]
                , (com.welnetix.utilities.viewpagerindicator.CirclePageIndicator) bindings[4]
                , (android.webkit.WebView) bindings[15]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.support.v7.widget.AppCompatImageView) bindings[13]
                , (android.support.v4.view.ViewPager) bindings[3]
                , (com.welnetix.widget.TextViewPtt) bindings[12]
                , (com.welnetix.widget.TextViewPtt) bindings[17]
                , (library.com.core23library.utilities.TextViewPlus) bindings[5]
                , (com.welnetix.widget.TextViewPtt) bindings[18]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Mapping is complete, so the root's tag is cleared before setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the flag write is locked; requestRebind follows outside the lock.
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
        // No observed fields exist, since 0 was passed to super, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked block keeps hasPendingBindings consistent
        // with this pass; nothing is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
