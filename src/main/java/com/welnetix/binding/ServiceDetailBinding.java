package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.widget.TextViewPtt;

/**
 * Concrete binding for the service detail layout with no bound variables.
 */
public class ServiceDetailBinding extends ServiceDetailBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers are the indices used below; slot 0 is reserved for the root RelativeLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.button_go_to_booking, 1);
        viewsWithIds.put(R.id.layout_view_page, 2);
        viewsWithIds.put(R.id.viewPager, 3);
        viewsWithIds.put(R.id.indicator_viewpager_highlight, 4);
        viewsWithIds.put(R.id.layout_detail, 5);
        viewsWithIds.put(R.id.register_number, 6);
        viewsWithIds.put(R.id.name, 7);
        viewsWithIds.put(R.id.date, 8);
        viewsWithIds.put(R.id.last_visit_date, 9);
        viewsWithIds.put(R.id.next_service_estimate_date, 10);
        viewsWithIds.put(R.id.infor_html_detail, 11);
        viewsWithIds.put(R.id.layout_promotion, 12);
        viewsWithIds.put(R.id.image_promotion, 13);
        viewsWithIds.put(R.id.layout_see_all, 14);
    }
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public ServiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots cover the root plus ids 1 to 14; adding a view means raising this count and
        // adding a put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private ServiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow ServiceDetailBindingBase's parameter order; for example dateLayout
        // takes slot 8 from R.id.date.
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[1]
            , (RelativeLayout) bindings[8]
            , (SelectableRoundedImageView) bindings[13]
            , (CirclePageIndicator) bindings[4]
            , (WebView) bindings[11]
            , (TextViewPtt) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[2]
            , (TextViewPtt) bindings[7]
            , (TextViewPtt) bindings[10]
            , (TextViewPtt) bindings[6]
            , (ViewPager) bindings[3]
            );
        // The root is kept privately here because the base class has no field for it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Only bit 0 is used, since the layout has no bound variables.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to zero under the lock ends the pending state; nothing is bound
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
}
