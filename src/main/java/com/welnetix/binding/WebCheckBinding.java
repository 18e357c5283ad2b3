/*
 * Binds a layout with no binding variables to WebCheckBindingBase. mapBindings gathers the root
 * and five id-matched views, among them a WebView and a CheckBoxPtt, into six slots. The private
 * constructor casts them into the base fields, keeps the root RelativeLayout, tags it and calls
 * invalidateAll. The flag methods share mDirtyFlags under the instance lock.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.CheckBoxPtt;
import com.welnetix.widget.TextViewPtt;

public class WebCheckBinding extends WebCheckBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sub_title, 1);
        sViewsWithIds.put(com.torbeza.R.id.title, 2);
        sViewsWithIds.put(R.id.button_submit, 3);
        // The checkbox and title ids come from com.torbeza.R, the rest from the app R.
        sViewsWithIds.put(com.torbeza.R.id.checkbox, 4);
        sViewsWithIds.put(R.id.condition_description_web, 5);
    }
    // views
    private final RelativeLayout rootView;

    public WebCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in 0, plus ids 1 to 5 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buttonSubmit takes slot 3, checkbox 4, conditionDescriptionWeb 5, subTitle 1 and title
        // 2, following the base parameter order.
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[3]
            , (CheckBoxPtt) bindings[4]
            , (WebView) bindings[5]
            , (TextViewPtt) bindings[1]
            , (TextViewPtt) bindings[2]
            );
        this.rootView = (RelativeLayout) bindings[0];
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
            // True from construction, since invalidateAll left the flags at 1, until
            // executeBindings resets them to 0.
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
        // There are no observed fields, so no change ever triggers a rebind.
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
