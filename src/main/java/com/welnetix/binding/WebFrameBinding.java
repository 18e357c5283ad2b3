/*
 * Binds a layout with no binding variables to WebFrameBindingBase, drawing its view ids from two R
 * classes. mapBindings fills seven slots: the root in 0 and six id-matched views in 1 to 6. The
 * private constructor casts these into the base fields, then keeps the root RelativeLayout, tags
 * it and calls invalidateAll. The flag methods share mDirtyFlags under the instance lock.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;
import com.torbeza.R;

/**
 * Here the imported R is com.torbeza.R, so app ids need the full com.pttdigital.fitauto.R prefix.
 */
public class WebFrameBinding extends WebFrameBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(com.pttdigital.fitauto.R.id.done, 2);
        sViewsWithIds.put(com.pttdigital.fitauto.R.id.icon_redo, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(com.pttdigital.fitauto.R.id.icon_back, 5);
        sViewsWithIds.put(com.pttdigital.fitauto.R.id.webview, 6);
    }
    // views
    private final RelativeLayout rootView;

    public WebFrameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebFrameBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bottom takes slot 4 and top slot 1; both are FrameLayout, so swapping them compiles.
        // done is slot 2, iconBack 5, iconRedo 3 and webview 6.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (TextViewPtt) bindings[2]
            , (TextViewPtt) bindings[5]
            , (TextViewPtt) bindings[3]
            , (FrameLayout) bindings[1]
            , (WebView) bindings[6]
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
            // Nonzero from construction, since invalidateAll left it at 1, until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, since nothing in this layout is a variable.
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
