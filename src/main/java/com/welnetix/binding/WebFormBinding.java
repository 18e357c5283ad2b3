/*
 * Binds a layout with no binding variables to WebFormBindingBase. mapBindings fills ten slots: the
 * root in 0 and nine id-matched views in 1 to 9. The private constructor casts them into the base
 * fields, keeps the root RelativeLayout, tags it and calls invalidateAll. mDirtyFlags, under the
 * instance lock, is set by invalidateAll, read by hasPendingBindings and zeroed by
 * executeBindings.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.CheckBoxPtt;
import com.welnetix.widget.TextViewPtt;

public class WebFormBinding extends WebFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_form, 1);
        sViewsWithIds.put(R.id.layout_back, 2);
        sViewsWithIds.put(R.id.icon_back, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.sub_title, 5);
        // The title id is taken from com.torbeza.R while the others come from the app R.
        sViewsWithIds.put(com.torbeza.R.id.title, 6);
        sViewsWithIds.put(R.id.button_submit, 7);
        // The view under R.id.receive_radio is cast to CheckBoxPtt in the constructor. That id
        // must therefore name a CheckBoxPtt or a subclass of it.
        sViewsWithIds.put(R.id.receive_radio, 8);
        sViewsWithIds.put(R.id.webview, 9);
    }
    // views
    private final RelativeLayout rootView;

    public WebFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WebFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: back is slot 4, buttonSubmit 7, iconBack 3,
        // layoutBack 2, receiveRadio 8, subTitle 5, title 6, toolbarForm 1 and webview 9.
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[4]
            , (TextViewPtt) bindings[7]
            , (TextViewPtt) bindings[3]
            , (LinearLayout) bindings[2]
            , (CheckBoxPtt) bindings[8]
            , (TextViewPtt) bindings[5]
            , (TextViewPtt) bindings[6]
            , (FrameLayout) bindings[1]
            , (WebView) bindings[9]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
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
        // This uses the same lock as invalidateAll, so a flag set during a rebind is not lost
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
