/*
 * Toolbar that shows a single centered, single-line title styled from app dimensions and a
 * configured color. Each constructor prepares a wrap-content title view centered in the toolbar,
 * plus a logo image. applyTitle then detaches both and re-adds only the styled title, so repeated
 * calls leave one copy of the title view attached.
 */
package com.welnetix.structure.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.TextViewPtt;
import com.velvedex.ConfigStore;
import library.com.core23library.app.ScreenSize;

public class CustomToolbar extends android.support.v7.widget.Toolbar {
    TextViewPtt titleView;
    ImageView logoView;

    public CustomToolbar(Context context) {
        super(context);

        titleView = new TextViewPtt(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        titleView.setLayoutParams(layoutParams);
        logoView = new ImageView(context);
    }

    public CustomToolbar(Context context, final AttributeSet attrs) {
        super(context, attrs);

        titleView = new TextViewPtt(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        titleView.setLayoutParams(layoutParams);
        logoView = new ImageView(context);
    }

    public CustomToolbar(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        titleView = new TextViewPtt(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        titleView.setLayoutParams(layoutParams);
        logoView = new ImageView(context);
    }

    public void applyTitle(Context context, String title, boolean isLogo) {

        // Removing first keeps the addView below from failing, because a view that already has a
        // parent cannot be added again.
        removeView(titleView);
        removeView(logoView);
        titleView.setText(title);
        // Both limits must hold for the smaller size: 480x800 gets text_size_xlg, while 480x854 or
        // 720x1280 gets text_size_xxlg.
        if (ScreenSize.screenWidth <= 480 && ScreenSize.screenHeight <= 800) {
            // getDimension already returns pixels, so the size is set in px units to avoid scaling
            // it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_xlg));
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_xxlg));
        }
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypefontDbHelvethaicax75bb(context);
        titleView.setSingleLine();
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // If the configured color cannot be read, the exception is printed and the title keeps its
        // current color.
        try {
            titleView.setTextColor(ConfigStore.getInstance().getCode(3).intValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addView(titleView);
    }
}
