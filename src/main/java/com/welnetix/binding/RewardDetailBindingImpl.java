/*
 * Binds the reward detail layout and its RelativeLayout root, with no data expressions. The public
 * constructor has mapBindings collect fourteen views into an array. The private constructor casts
 * each slot into the RewardDetailBinding field it belongs to. invalidateAll then marks everything
 * dirty and requests a rebind. Later, executeBindings only clears the flag, because there is
 * nothing to copy into the views.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class RewardDetailBindingImpl extends RewardDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids map to slots 1 to 13. A view whose id is missing here is not collected and
     * reaches its field as null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reword_detail_image, 1);
        sViewsWithIds.put(R.id.layout_use_point, 2);
        sViewsWithIds.put(R.id.reword_detail_use_txt, 3);
        sViewsWithIds.put(R.id.reword_detail_point_use, 4);
        sViewsWithIds.put(R.id.reword_detail_point, 5);
        sViewsWithIds.put(R.id.reword_detail_period, 6);
        sViewsWithIds.put(R.id.reword_detail_day, 7);
        sViewsWithIds.put(R.id.reword_detail_icon_logo, 8);
        sViewsWithIds.put(R.id.reword_detail_name, 9);
        sViewsWithIds.put(R.id.reward_webview, 10);
        sViewsWithIds.put(R.id.frameLayout, 11);
        sViewsWithIds.put(R.id.button_redeem, 12);
        sViewsWithIds.put(R.id.loadingview, 13);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public RewardDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the thirteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RewardDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument uses the slot of its own id, in the parent's parameter order. For example,
        // buttonRedeem takes bindings[12], the button_redeem slot, and loadingView takes
        // bindings[13], the loadingview slot.
        super(bindingComponent, root, 0
            , (library.com.core23library.utilities.TextViewPlus) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (android.webkit.WebView) bindings[10]
            , (library.com.core23library.utilities.TextViewPlus) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (library.com.core23library.utilities.TextViewPlus) bindings[9]
            , (library.com.core23library.utilities.TextViewPlus) bindings[6]
            , (library.com.core23library.utilities.TextViewPlus) bindings[5]
            , (library.com.core23library.utilities.TextViewPlus) bindings[4]
            , (library.com.core23library.utilities.TextViewPlus) bindings[3]
            );
        // The cast requires the layout root to be a RelativeLayout.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the root tag that mapBindings consumed. setRootTag then attaches this binding to
        // the root so the view can lead back to it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Setting the flag under the lock keeps it consistent with executeBindings, which reads
        // and clears it under the same lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind has been requested but executeBindings has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a field count of 0, so no field change is ever relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the dirty flags for 0 atomically. After this, hasPendingBindings is false until
        // the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
