/*
 * An EditText whose constructors that take attributes apply a bold font, with public setters to
 * switch to the regular, light or medium font. Each setter looks up the font's asset path in
 * string resources and applies a freshly loaded Typeface.
 */
package com.welnetix.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.torbeza.R;

public class EditTextPlus extends EditText{

    /**
     * No font is applied here; the base typeface stays until a setter is called.
     */
    public EditTextPlus(Context context) {
        super(context);
    }

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypefontBold(context);

    }

    public EditTextPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypefontBold(context);

    }

    /**
     * A missing asset makes createFromAsset throw, and nothing here catches it.
     */
    public void setTypefont(Context context) {
        Typeface tf = null;
        tf = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_roboto_regular));
        setTypeface(tf);
    }

    public void setTypefontBold(Context context) {
        Typeface tf = null;
        tf = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_roboto_bold));
        setTypeface(tf);
    }

    public void setTypefontLight(Context context) {
        Typeface tf = null;
        tf = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_roboto_light));
        setTypeface(tf);
    }
    public void setTypefontMedium(Context context) {
        Typeface tf = null;
        tf = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_roboto_medium));
        setTypeface(tf);
    }
}
