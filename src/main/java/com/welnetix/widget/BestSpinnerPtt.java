/*
 * A DropDownAutoCompleteView whose typeface is picked by a font name set in XML. The constructors
 * that take attributes read the name from the BestSpinnerPtt styleable. They map it to an asset
 * font path through string resources and apply the loaded typeface.
 */
package com.welnetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.pttdigital.fitauto.R;

public class BestSpinnerPtt extends DropDownAutoCompleteView {

    /**
     * Font weights from 100 to 900 in steps of 100, held as strings.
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

    /**
     * This constructor reads no attributes, so the base class typeface stays.
     */
    public BestSpinnerPtt(Context context) {
        super(context);
    }

    public BestSpinnerPtt(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BestSpinnerPtt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
    private void readAttributes(Context context, AttributeSet attrs) {
        // Only index 0, the first attribute of the styleable, is read, and the array is recycled
        // after the font is applied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BestSpinnerPtt);
        String fontTxt = typedArray.getString(0);
        applyFont(context, fontTxt);
        typedArray.recycle();

    }


    private void applyFont(Context context, String regularTxt) {
        Typeface tf = null;
        try {

            // Each known name, compared with the app's string resources, selects one asset path,
            // and any other name falls back to the regular font. If the attribute is unset,
            // getString returned null, so equals throws NullPointerException and the catch leaves
            // the typeface unchanged.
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

            // The asset is loaded again for every view instance; nothing here caches it.
            setTypeface(tf);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

    }

}
