/*
 * An edit text that picks its typeface from a font name set in XML. It adds setters for four
 * further fonts, a setText overload for escaped line breaks and a draw override. The constructors
 * that take attributes read the name from the TextViewPtt styleable, map it to an asset font path
 * through string resources and apply it.
 */
package com.welnetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.torbeza.R;

public class EditTextPtt extends AppCompatEditText {

    /**
     * Without attributes no font is read and the default typeface stays.
     */
    public EditTextPtt(Context context) {
        super(context);
    }

    public EditTextPtt(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public EditTextPtt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
    private void readAttributes(Context context, AttributeSet attrs) {
        // The TextViewPtt styleable is read rather than one of this view's own, so this view takes
        // the same font attribute as TextViewPtt; only index 0 is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewPtt);
        String fontTxt = typedArray.getString(0);
        applyFont(context, fontTxt);
        typedArray.recycle();

    }



    /**
     * These four setters take their asset paths from the imported R, while applyFont compares the
     * XML name with strings from the other R class; a missing asset throws out of createFromAsset
     * uncaught.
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

    /**
     * Known names, matched in order, each choose one asset path, and any other name gets the
     * regular font. A null name from an unset attribute throws on equals, is caught, and leaves
     * the typeface as it was.
     */
    private void applyFont(Context context, String regularTxt) {
        Typeface tf = null;
        try {

            if (regularTxt.equals(getResources().getString(com.pttdigital.fitauto.R.string.bold))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_75_bold));
            } else if (regularTxt.equals(getResources().getString(com.pttdigital.fitauto.R.string.regular))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            }else if (regularTxt.equals(getResources().getString(com.pttdigital.fitauto.R.string.icon))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_fontawesome));
            }else if (regularTxt.equals(getResources().getString(com.pttdigital.fitauto.R.string.icon_pro))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_fontawesome_pro));
            }else if (regularTxt.equals(getResources().getString(com.pttdigital.fitauto.R.string.italic))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_ed));
            }else if (regularTxt.equals(getResources().getString(com.pttdigital.fitauto.R.string.med))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_med));
            }else if (regularTxt.equals(getResources().getString(com.pttdigital.fitauto.R.string.IconProRegular))) {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_fa_pro_regular));
            }  else {
                tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            }

            setTypeface(tf);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

    }


    /**
     * Font weights from 100 to 900, as strings.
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

    // Turns escaped "\n" sequences into real line breaks
    public void setText(String text) {
        // Null becomes empty text rather than reaching the base setText.
        if(text == null){
            text = "";
        }
        // Only the two-character sequence of a backslash and n is replaced, so text a\nb with a
        // literal backslash becomes a, the system line separator, then b. This overload applies
        // only when the argument's static type is String; calls through CharSequence bypass it.
        String temp = text.replace("\\n", System.getProperty("line.separator"));
        super.setText(temp);
    }

    /**
     * Loads the same asset path as the bold branch of applyFont; a NullPointerException is printed
     * and the typeface is left unchanged.
     */
    public void setTypefontDbHelvethaicax75bb(Context context) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.font_db_helvethaicax_75_bold));
            setTypeface(tf);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    // Draws the view five times on each pass
    @Override
    public void draw(Canvas canvas) {
        int i = 0;
        while (i < 5) {
            super.draw(canvas);
            i++;
        }
    }
}
