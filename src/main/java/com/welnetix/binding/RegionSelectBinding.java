/*
 * Exposes the eleven views of a region, province and area selector as typed public fields. These
 * are six TextViewPtt, three RelativeLayouts, a FrameLayout for a map and a LinearLayout for the
 * selected location. A concrete subclass finds the views and passes them to the protected
 * constructor. The constructor forwards the root and the observed-field count to ViewDataBinding
 * and stores each view once.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.widget.TextViewPtt;

public abstract class RegionSelectBinding extends ViewDataBinding {

    // views
    public final TextViewPtt area;
    public final TextViewPtt iconArea;
    public final TextViewPtt iconProvince;
    public final TextViewPtt iconRegion;
    public final RelativeLayout layoutArea;
    public final FrameLayout layoutMap;
    public final RelativeLayout layoutProvince;
    public final RelativeLayout layoutRegion;
    public final LinearLayout layoutSelectedLocation;
    public final TextViewPtt province;
    public final TextViewPtt region;

    protected RegionSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextViewPtt area
        , TextViewPtt iconArea
        , TextViewPtt iconProvince
        , TextViewPtt iconRegion
        , RelativeLayout layoutArea
        , FrameLayout layoutMap
        , RelativeLayout layoutProvince
        , RelativeLayout layoutRegion
        , LinearLayout layoutSelectedLocation
        , TextViewPtt province
        , TextViewPtt region
        ) {
        // Six parameters share the type TextViewPtt. A caller that swaps their order still
        // compiles, but the views land in the wrong fields. Callers must follow this parameter
        // order exactly.
        super(bindingComponent, root, localFieldCount);
        this.area = area;
        this.iconArea = iconArea;
        this.iconProvince = iconProvince;
        this.iconRegion = iconRegion;
        this.layoutArea = layoutArea;
        this.layoutMap = layoutMap;
        this.layoutProvince = layoutProvince;
        this.layoutRegion = layoutRegion;
        this.layoutSelectedLocation = layoutSelectedLocation;
        this.province = province;
        this.region = region;
    }

}
