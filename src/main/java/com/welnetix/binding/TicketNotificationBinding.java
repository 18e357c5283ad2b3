package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;

/**
 * Concrete binding for the ticket notification layout with no bound variables.
 */
public class TicketNotificationBinding extends TicketNotificationBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeRefreshLayout, 1);
        viewsWithIds.put(R.id.title_page, 2);
        viewsWithIds.put(R.id.sub_title, 3);
        // title resolves through the com.torbeza R class, not the app's own R.
        viewsWithIds.put(com.torbeza.R.id.title, 4);
        viewsWithIds.put(R.id.layout_terms, 5);
        viewsWithIds.put(R.id.icon_exclamation_circle, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
        viewsWithIds.put(R.id.relative_no_item, 8);
        viewsWithIds.put(R.id.empty_ticket, 9);
        viewsWithIds.put(R.id.default_no_notification, 10);
        viewsWithIds.put(R.id.desc_no_notification, 11);
        viewsWithIds.put(R.id.notification_go_to_booking, 12);
    }
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public TicketNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: root at 0 plus ids 1 to 12; the count must track the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private TicketNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TicketNotificationBindingBase's parameter order; for example
        // defaultNoNotification takes slot 10 and swipeRefreshLayout slot 1.
        super(bindingComponent, root, 0
            , (TextViewPtt) bindings[10]
            , (TextViewPtt) bindings[11]
            , (ImageView) bindings[9]
            , (TextViewPtt) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextViewPtt) bindings[12]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextViewPtt) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (TextViewPtt) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        // The root RelativeLayout sits in slot 0 and is held privately, since the base class has
        // no field for it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a rebind at once, so the binding starts with work pending.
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
        // Takes and clears the flags atomically; there is nothing to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
}
