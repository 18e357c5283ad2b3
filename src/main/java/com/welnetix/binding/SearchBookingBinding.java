/*
 * Holds the twelve views of a booking lookup form as typed public fields. These are nine
 * TextViewPtt for title, subtitle, labels, terms, icons and the submit button, two EditTextPtt
 * value inputs and a RelativeLayout call-center row. A subclass locates the views and passes them
 * to the protected constructor. The constructor gives the root and observed-field count to
 * ViewDataBinding and stores each view once.
 */
package com.welnetix.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

public abstract class SearchBookingBinding extends ViewDataBinding {

    // views
    public final TextViewPtt buttonSubmit;
    public final TextViewPtt iconCall;
    public final TextViewPtt iconPhone;
    public final RelativeLayout layoutCallCenter;
    public final TextViewPtt searchBookingCallCenter;
    public final TextViewPtt searchBookingCode;
    /**
     * The two EditTextPtt fields are the only editable widgets in this set.
     */
    public final EditTextPtt searchBookingCodeValue;
    public final TextViewPtt searchBookingLicensePlate;
    public final EditTextPtt searchBookingLicensePlateValue;
    public final TextViewPtt searchBookingTerms;
    public final TextViewPtt subTitle;
    public final TextViewPtt title;

    protected SearchBookingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextViewPtt buttonSubmit
        , TextViewPtt iconCall
        , TextViewPtt iconPhone
        , RelativeLayout layoutCallCenter
        , TextViewPtt searchBookingCallCenter
        , TextViewPtt searchBookingCode
        , EditTextPtt searchBookingCodeValue
        , TextViewPtt searchBookingLicensePlate
        , EditTextPtt searchBookingLicensePlateValue
        , TextViewPtt searchBookingTerms
        , TextViewPtt subTitle
        , TextViewPtt title
        ) {
        // Nine TextViewPtt parameters share one type. Their order must match the subclass's
        // arguments, or views are silently stored in the wrong fields.
        super(bindingComponent, root, localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.iconCall = iconCall;
        this.iconPhone = iconPhone;
        this.layoutCallCenter = layoutCallCenter;
        this.searchBookingCallCenter = searchBookingCallCenter;
        this.searchBookingCode = searchBookingCode;
        this.searchBookingCodeValue = searchBookingCodeValue;
        this.searchBookingLicensePlate = searchBookingLicensePlate;
        this.searchBookingLicensePlateValue = searchBookingLicensePlateValue;
        this.searchBookingTerms = searchBookingTerms;
        this.subTitle = subTitle;
        this.title = title;
    }

}
