package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

/**
 * Concrete binding for the news notification screen with no bound variables.
 */
public class NewsNotificationBinding extends NewsNotificationBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot order follows the ids here; slot 0 stays reserved for the root.
        viewsWithIds.put(R.id.swipeRefreshLayout, 1);
        viewsWithIds.put(R.id.scroll_view, 2);
        viewsWithIds.put(R.id.layout_noti, 3);
        viewsWithIds.put(R.id.news_noti_text, 4);
        viewsWithIds.put(R.id.news_noti_icon, 5);
        viewsWithIds.put(R.id.news_noti_name, 6);
        viewsWithIds.put(R.id.news_noti_date_latest, 7);
        viewsWithIds.put(R.id.news_noti_date_day, 8);
        viewsWithIds.put(R.id.news_noti_date_month, 9);
        viewsWithIds.put(R.id.layout_recommend, 10);
        viewsWithIds.put(R.id.mrfit_img, 11);
        viewsWithIds.put(R.id.news_recommend_title, 12);
        viewsWithIds.put(R.id.button_close_recommend, 13);
        viewsWithIds.put(R.id.button_filter, 14);
        viewsWithIds.put(R.id.relative_no_item, 15);
        viewsWithIds.put(R.id.mr_fit_sad, 16);
        viewsWithIds.put(R.id.product_empty, 17);
        viewsWithIds.put(R.id.recycler_view, 18);
        viewsWithIds.put(R.id.list_loading, 19);
        viewsWithIds.put(R.id.button_back_to_top, 20);
    }
    private long dirtyFlags = -1L;

    public NewsNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: root at 0 plus ids 1 to 20; the count must grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private NewsNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order; for example buttonBackToTop takes slot 20 and
        // newsNotiDateDay slot 8.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[19]
            , (AppCompatImageView) bindings[16]
            , (ImageView) bindings[11]
            , (TextViewPtt) bindings[8]
            , (TextViewPtt) bindings[7]
            , (TextViewPtt) bindings[9]
            , (ImageView) bindings[5]
            , (TextViewPtt) bindings[6]
            , (TextViewPtt) bindings[4]
            , (TextViewPtt) bindings[12]
            , (TextViewPtt) bindings[17]
            , (RecyclerView) bindings[18]
            , (RelativeLayout) bindings[15]
            , (NestedScrollView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // The base class already set rootLayout, so its tag can be cleared through that field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with work pending until executeBindings clears the flags.
        invalidateAll();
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags atomically; nothing is bound after that.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
}
