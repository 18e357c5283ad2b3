/*
 * Binds the service detail layout, whose root is a RelativeLayout, through its parent class
 * ServiceDetailBinding2. The public constructor asks mapBindings for thirteen slots. The private
 * constructor casts each slot to its parent field. invalidateAll then requests the first rebind.
 * Because there are no variables or observed fields, executeBindings only resets the dirty flag
 * that hasPendingBindings reports.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class ServiceDetailBindingImpl extends ServiceDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids are assigned slots 1 to 12, which decide where mapBindings places each found
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.service_image, 1);
        sViewsWithIds.put(R.id.service_name, 2);
        sViewsWithIds.put(R.id.service_icon, 3);
        sViewsWithIds.put(R.id.button_share, 4);
        sViewsWithIds.put(R.id.infor_html_detail, 5);
        sViewsWithIds.put(R.id.txt_other, 6);
        // line1 resolves through com.torbeza.R while line2 uses the app R class; both must match
        // the ids in the layout.
        sViewsWithIds.put(com.torbeza.R.id.line1, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.list, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.indicator_viewpager_highlight, 11);
        sViewsWithIds.put(R.id.button_submit, 12);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public ServiceDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the twelve ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ServiceDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the parent's parameter order. For example, buttonShare takes
        // bindings[4], the button_share slot, buttonSubmit takes bindings[12], and line1 takes
        // bindings[7], the slot registered for its id.
        super(bindingComponent, root, 0
            , (com.welnetix.widget.TextViewPtt) bindings[4]
            , (com.welnetix.widget.TextViewPtt) bindings[12]
            , (com.welnetix.utilities.viewpagerindicator.CirclePageIndicator) bindings[11]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            , (com.welnetix.widget.TextViewPtt) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        // Slot 0 is the root and must be a RelativeLayout.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Marks the whole binding dirty. The rebind itself is scheduled by requestRebind, not run
        // inline.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock invalidateAll uses.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
