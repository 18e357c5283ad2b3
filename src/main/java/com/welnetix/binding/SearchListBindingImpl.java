/*
 * Binds the search list layout under its RelativeLayout root, with no data expressions. The public
 * constructor has mapBindings gather fifteen entries. The private constructor casts each entry
 * into the matching SearchListBinding field. invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings only clears that mark, and hasPendingBindings reads it.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pttdigital.fitauto.R;

public class SearchListBindingImpl extends SearchListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids map to slots 1 to 14 in the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_page, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        // This title id is taken from com.torbeza.R while the others use the app R class.
        sViewsWithIds.put(com.torbeza.R.id.title, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.list_view, 5);
        sViewsWithIds.put(R.id.layout_title_near_you, 6);
        sViewsWithIds.put(R.id.nearby_list, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.layout_title_recent_searches, 9);
        sViewsWithIds.put(R.id.history_list, 10);
        sViewsWithIds.put(R.id.layout_search_list, 11);
        sViewsWithIds.put(R.id.layout_title_search, 12);
        sViewsWithIds.put(R.id.search_list, 13);
        sViewsWithIds.put(R.id.search_empty, 14);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public SearchListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers the fourteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SearchListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers. For example,
        // historyList comes first from bindings[10], search takes bindings[4], and titlePage comes
        // last from bindings[1].
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.ListView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.SearchView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (com.welnetix.widget.TextViewPtt) bindings[2]
            , (com.welnetix.widget.TextViewPtt) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The cast depends on the layout root being a RelativeLayout.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag read during mapping. The binding is then stored on the root through
        // setRootTag.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The write happens under the lock, matching the locked read and reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending stays true from construction, where the flag is -1L, until executeBindings
            // zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are captured and reset atomically. Nothing else happens because no view
        // depends on bound data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
