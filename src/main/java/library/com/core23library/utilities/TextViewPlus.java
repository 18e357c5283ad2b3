/*
 * A text view whose font is set from a layout attribute during inflation, or switched later
 * through the three setters. Each setter loads a Typeface from assets on every call. The
 * one-argument constructor skips the attribute lookup, so views built in code keep the default
 * font until a setter runs.
 */
package library.com.core23library.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pttdigital.fitauto.R;

/**
 * A text view that takes an asset font from its customFont attribute (a path under assets, such
 * as "@string/font_roboto_bold"); without one it keeps the theme's font. The setters swap the font
 * at any time.
 */
public class TextViewPlus extends AppCompatTextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        String customFont = array.getString(R.styleable.TextViewPlus_customFont);
        // The value is read before recycle, since the TypedArray must not be used after it is
        // returned to the pool.
        array.recycle();
        if (customFont != null) {
            // Only a set attribute replaces the font, so a plain layout declaration inflates
            // exactly like AppCompatTextView.
            setTypeface(Typeface.createFromAsset(context.getAssets(), customFont));
        }
    }

    public void setTypefontBold(Context context) {
        // The asset path comes from a string resource, and a new Typeface is created on every
        // call; the Light and Awesome setters differ only in which resource they read.
        setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_roboto_bold)));
    }

    public void setTypefontLight(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_roboto_light)));
    }

    public void setTypefontAwesome(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.font_db_fontawesome)));
    }
}
