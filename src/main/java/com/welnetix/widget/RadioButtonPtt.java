/*
 * Radio button that, when built from XML, turns off all-caps and loads a typeface from assets
 * chosen by the first attribute of its styleable. The bold font is used when that attribute equals
 * the bold string resource, and the regular font otherwise. The single-argument constructor skips
 * both steps, leaving the default typeface and caps setting.
 */
package com.welnetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.pttdigital.fitauto.R;

public class RadioButtonPtt extends AppCompatRadioButton {

    public static String weightLight = "200";
    public static String weightSemiBold = "600";

    public RadioButtonPtt(Context context) {
        super(context);
    }

    public RadioButtonPtt(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(context, attrs);
        disableAllCaps();
    }

    public RadioButtonPtt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyledAttributes(context, attrs);
        disableAllCaps();
    }

    /**
     * Disable all capital letters.
     */
    private void disableAllCaps() {
        setAllCaps(false);
    }

    /**
     * Apply styled attributes to the TextView.
     */
    private void applyStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadioButtonPtt);

        // getString returns null when the attribute is not set; the equals call in applyTypeface
        // then throws a NullPointerException, which is caught there, so the default typeface
        // stays.
        applyTypeface(context, array.getString(0));
        // The TypedArray is recycled once its only value is read and must not be used afterwards.
        array.recycle();
    }

    /**
     * Apply the typeface to the TextView.
     */
    private void applyTypeface(Context context, String weight) {
        Typeface typeface;
        try {
            if (weight.equals(getResources().getString(R.string.bold))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_75_bold));
            } else if (weight.equals(getResources().getString(R.string.regular))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            } else {
                // Any value other than bold ends on the same regular font as the regular branch.
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            }
            setTypeface(typeface);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
