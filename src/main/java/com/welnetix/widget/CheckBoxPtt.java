/*
 * A check box whose typeface follows a font name set in XML. The constructors that take attributes
 * read the name from the CheckBoxPtt styleable, look up the matching asset font path in string
 * resources and apply it.
 */
package com.welnetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.pttdigital.fitauto.R;

public class CheckBoxPtt extends AppCompatCheckBox {

    /**
     * Built from code without attributes, the check box keeps its default typeface.
     */
    public CheckBoxPtt(Context context) {
        super(context);
    }

    public CheckBoxPtt(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CheckBoxPtt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
    private void readAttributes(Context context, AttributeSet attrs) {
        // getString(0) takes the first attribute in the styleable; it is null when the layout does
        // not set that attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxPtt);
        String fontTxt = typedArray.getString(0);
        applyFont(context, fontTxt);
        typedArray.recycle();

    }


    private void applyFont(Context context, String regularTxt) {
        Typeface tf = null;
        try {

            // Names are compared in order with the bold, regular, icon, icon_pro, italic, med and
            // IconProRegular strings from the app resources, and a name matching none gets the
            // regular font. A null name throws on equals and is caught below, so no typeface is
            // set.
            if (regularTxt.equals(getResources().getString(R.string.bold))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_75_bold));
            } else if (regularTxt.equals(getResources().getString(R.string.regular))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            }else if (regularTxt.equals(getResources().getString(R.string.icon))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_fontawesome));
            }else if (regularTxt.equals(getResources().getString(R.string.icon_pro))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_fontawesome_pro));
            }else if (regularTxt.equals(getResources().getString(R.string.italic))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_ed));
            }else if (regularTxt.equals(getResources().getString(R.string.med))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_med));
            }else if (regularTxt.equals(getResources().getString(R.string.IconProRegular))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_fa_pro_regular));
            }  else {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            }

            // createFromAsset builds a new Typeface for every check box.
            setTypeface(tf);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

    }

    /**
     * Weights 100 through 900 as strings, one for each hundred.
     */
    public static String weight100 = "100";
    public static String weight200 = "200";
    public static String weight300 = "300";
    public static String weight400 = "400";
    public static String weight500 = "500";
    public static String weight600 = "600";
    public static String weight700 = "700";
    public static String weight800 = "800";
    public static String weight900 = "900";
}
