/*
 * Holds eleven views of the points screen as public final fields that a subclass sets once through
 * the protected constructor; no method changes them afterwards.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class PointsBaseBinding extends ViewDataBinding {

    public final ImageView bgDetailGraphic;
    public final TextViewPtt blueCardEditProfile;
    public final TextViewPtt blueCardWebsite;
    public final TextViewPtt bluePoints;
    public final ImageView icoBluePoint;
    public final TextViewPtt iconCallSecond;
    public final TextViewPtt iconExclamationCircle;
    public final TextViewPtt iconPhone;
    public final LinearLayout layoutPoints;
    public final RecyclerView list;
    public final TextViewPtt phone;

    /**
     * The arguments are positional and several share a type, so the caller's order decides which
     * view each field gets.
     */
    protected PointsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView bgDetailGraphic
        , TextViewPtt blueCardEditProfile
        , TextViewPtt blueCardWebsite
        , TextViewPtt bluePoints
        , ImageView icoBluePoint
        , TextViewPtt iconCallSecond
        , TextViewPtt iconExclamationCircle
        , TextViewPtt iconPhone
        , LinearLayout layoutPoints
        , RecyclerView list
        , TextViewPtt phone
        ) {
        // ViewDataBinding sizes its observed-field slots from localFieldCount, and PointsBinding
        // passes 0 for it.
        super(bindingComponent, root_, localFieldCount);
        this.bgDetailGraphic = bgDetailGraphic;
        this.blueCardEditProfile = blueCardEditProfile;
        this.blueCardWebsite = blueCardWebsite;
        this.bluePoints = bluePoints;
        this.icoBluePoint = icoBluePoint;
        this.iconCallSecond = iconCallSecond;
        this.iconExclamationCircle = iconExclamationCircle;
        this.iconPhone = iconPhone;
        this.layoutPoints = layoutPoints;
        this.list = list;
        this.phone = phone;
    }

}
