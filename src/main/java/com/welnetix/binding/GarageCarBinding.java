package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.TextViewPtt;

/**
 * Concrete binding for the garage car screen, whose root is a NestedScrollView.
 */
public class GarageCarBinding extends GarageCarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each menu row's layout comes just before its icon, for example layout_service at 7 and
        // icon_calendar at 8.
        viewsWithIds.put(R.id.add_car_empty, 1);
        viewsWithIds.put(R.id.car_image, 2);
        viewsWithIds.put(R.id.car_name, 3);
        viewsWithIds.put(R.id.icon_bookmark, 4);
        viewsWithIds.put(R.id.layout_your_car, 5);
        viewsWithIds.put(R.id.icon_car, 6);
        viewsWithIds.put(R.id.layout_service, 7);
        viewsWithIds.put(R.id.icon_calendar, 8);
        viewsWithIds.put(R.id.layout_history, 9);
        viewsWithIds.put(R.id.icon_history, 10);
        viewsWithIds.put(R.id.layout_canceled_item, 11);
        viewsWithIds.put(R.id.icon_ban, 12);
        viewsWithIds.put(R.id.layout_checklists, 13);
        viewsWithIds.put(R.id.icon_wrench, 14);
        viewsWithIds.put(R.id.layout_favorite_car, 15);
        viewsWithIds.put(R.id.bookmark, 16);
        viewsWithIds.put(R.id.icon_check_circle, 17);
        viewsWithIds.put(R.id.button_delete_car, 18);
        viewsWithIds.put(R.id.icon_button_delete_car, 19);
        viewsWithIds.put(R.id.text_button_delete_car, 20);
    }
    private long dirtyFlags = -1L;
    // views
    private final NestedScrollView rootLayout;

    public GarageCarBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: root at 0 plus ids 1 to 20; it must stay one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private GarageCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order; for example bookmark takes
        // slot 16 and buttonDeleteCar slot 18.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextViewPtt) bindings[16]
            , (LinearLayout) bindings[18]
            , (SelectableRoundedImageView) bindings[2]
            , (TextViewPtt) bindings[3]
            , (TextViewPtt) bindings[12]
            , (TextViewPtt) bindings[4]
            , (TextViewPtt) bindings[19]
            , (TextViewPtt) bindings[8]
            , (TextViewPtt) bindings[6]
            , (TextViewPtt) bindings[17]
            , (TextViewPtt) bindings[10]
            , (TextViewPtt) bindings[14]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[5]
            , (TextViewPtt) bindings[20]
            );
        // Slot 0 is cast to NestedScrollView; the layout root must be that type or construction
        // throws.
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings is true until the first executeBindings.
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
        // Clears the flags under the lock; no variables exist, so nothing else runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
}
