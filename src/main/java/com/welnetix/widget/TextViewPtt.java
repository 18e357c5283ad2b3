/*
 * Text view that, when built from XML, loads a typeface from assets chosen by the first attribute
 * of its styleable. That attribute is compared in turn against eight string resources, and
 * anything else falls back to the regular font. The String overload of setText turns literal
 * backslash-n pairs into line separators, and setTypefontDbHelvethaicax75bb switches to the bold
 * font at runtime. The single-argument constructor applies no typeface.
 */
package com.welnetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pttdigital.fitauto.R;

public class TextViewPtt extends AppCompatTextView {

    public static String weightExtraLight = "200";  //extra light
    public static String weightLight = "300";  //light
    public static String weightRegular = "400";  //regular
    public static String weightMedium = "500";  //medium
    public static String weightExtraBold = "800";  //extra bold
    public static String weightSemiBold = "600";  //semi bold/demi bold
    public static String weightBold = "700";  //bold
    public static String weightBlack = "900";  //black

    public TextViewPtt(Context context) {
        super(context);
    }

    public TextViewPtt(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(context, attrs);
    }

    public TextViewPtt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyledAttributes(context, attrs);
    }

    private void applyStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewPtt);
        // An unset attribute gives null here, so applyTypeface throws on equals and keeps the
        // default typeface through its NullPointerException handler.
        applyTypeface(context, array.getString(0));
        array.recycle();
    }

    private void applyTypeface(Context context, String weight) {
        Typeface typeface;
        try {
            // Checks run in order and the first match wins; each comparison fetches its string
            // resource again, and each font file name comes from a separate R class.
            if (weight.equals(getResources().getString(R.string.bold))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_75_bold));
            } else if (weight.equals(getResources().getString(R.string.regular))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            } else if (weight.equals(getResources().getString(R.string.icon))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_fontawesome));
            } else if (weight.equals(getResources().getString(R.string.icon_pro))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_fontawesome_pro));
            } else if (weight.equals(getResources().getString(R.string.italic))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_ed));
            } else if (weight.equals(getResources().getString(R.string.med))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_med));
            } else if (weight.equals(getResources().getString(R.string.IconProRegular))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_fa_pro_regular));
            } else if (weight.equals(getResources().getString(R.string.IconMaterial))) {
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_material_icons));
            } else {
                // Unknown values, including an empty string, get the regular font, the same as the
                // regular branch.
                typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_55_regular));
            }
            setTypeface(typeface);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /*
     * Replaces literal "\n" sequences with real line separators.
     */
    public void setText(String text) {
        // Null becomes the empty string so the replace call below cannot throw.
        if (text == null) {
            text = "";
        }
        // Replaces the two characters backslash and n, as they arrive from raw strings, with the
        // system line separator; for example, a\nb with a real backslash shows as two lines. Calls
        // whose argument is typed as CharSequence pick the base setText instead and skip this
        // replacement.
        super.setText(text.replace("\\n", System.getProperty("line.separator")));
    }

    /**
     * Uses the given context's assets but this view's resources for the file name; a
     * NullPointerException is printed and leaves the current typeface.
     */
    public void setTypefontDbHelvethaicax75bb(Context context) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(com.torbeza.R.string.font_db_helvethaicax_75_bold));
            setTypeface(typeface);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            super.draw(canvas);
        }
    }
}
