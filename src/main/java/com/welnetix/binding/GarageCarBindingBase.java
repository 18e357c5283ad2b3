package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.TextViewPtt;

/**
 * Holds the views of the garage car screen: car header, menu rows with their icons, and the delete
 * button.
 */
public abstract class GarageCarBindingBase extends ViewDataBinding {

    /**
     * Twenty views are stored in the order given; the subclass must pass them in exactly this
     * order.
     */
    protected GarageCarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView addCarEmpty
        , TextViewPtt favoriteLabel
        , LinearLayout buttonDeleteCar
        , SelectableRoundedImageView imageCar
        , TextViewPtt textCarName
        , TextViewPtt iconBan
        , TextViewPtt favoriteIcon
        , TextViewPtt deleteCarIcon
        , TextViewPtt iconCalendar
        , TextViewPtt iconCar
        , TextViewPtt iconCheckCircle
        , TextViewPtt iconHistory
        , TextViewPtt iconWrench
        , RelativeLayout layoutCanceledItem
        , RelativeLayout layoutChecklists
        , RelativeLayout layoutFavoriteCar
        , RelativeLayout layoutHistory
        , RelativeLayout layoutService
        , RelativeLayout layoutYourCar
        , TextViewPtt deleteCarText
    ) {
        // The view parameters are assigned only here, so every field is fixed after construction.
        super(bindingComponent, root, localFieldCount);
        this.addCarEmpty = addCarEmpty;
        this.favoriteLabel = favoriteLabel;
        this.buttonDeleteCar = buttonDeleteCar;
        this.imageCar = imageCar;
        this.textCarName = textCarName;
        this.iconBan = iconBan;
        this.favoriteIcon = favoriteIcon;
        this.deleteCarIcon = deleteCarIcon;
        this.iconCalendar = iconCalendar;
        this.iconCar = iconCar;
        this.iconCheckCircle = iconCheckCircle;
        this.iconHistory = iconHistory;
        this.iconWrench = iconWrench;
        this.layoutCanceledItem = layoutCanceledItem;
        this.layoutChecklists = layoutChecklists;
        this.layoutFavoriteCar = layoutFavoriteCar;
        this.layoutHistory = layoutHistory;
        this.layoutService = layoutService;
        this.layoutYourCar = layoutYourCar;
        this.deleteCarText = deleteCarText;
    }
    /**
     * These are public and final, so callers reach the views directly without findViewById.
     */
    public final ImageView addCarEmpty;
    public final TextViewPtt favoriteLabel;
    public final LinearLayout buttonDeleteCar;
    public final SelectableRoundedImageView imageCar;
    public final TextViewPtt textCarName;
    public final TextViewPtt iconBan;
    public final TextViewPtt favoriteIcon;
    public final TextViewPtt deleteCarIcon;
    public final TextViewPtt iconCalendar;
    public final TextViewPtt iconCar;
    public final TextViewPtt iconCheckCircle;
    public final TextViewPtt iconHistory;
    public final TextViewPtt iconWrench;
    public final RelativeLayout layoutCanceledItem;
    public final RelativeLayout layoutChecklists;
    public final RelativeLayout layoutFavoriteCar;
    public final RelativeLayout layoutHistory;
    public final RelativeLayout layoutService;
    public final RelativeLayout layoutYourCar;
    public final TextViewPtt deleteCarText;

}
