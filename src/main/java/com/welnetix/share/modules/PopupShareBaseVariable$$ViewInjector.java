/*
 * Binds the popup's seven view fields to their views by id, and clears them again, under
 * ButterKnife's Injector contract. inject looks up each id in source with findRequiredView, which
 * throws when the view is absent, then casts it to the field's widget type. reset sets each field
 * back to null so the fragment no longer holds those views. The ids and field names here must
 * match the @InjectView annotations on PopupShareBaseVariable.
 */
package com.welnetix.share.modules;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class PopupShareBaseVariable$$ViewInjector <T extends PopupShareBaseVariable> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The "field 'mBtFav'" text names the field in the error raised if the view is missing or
        // has the wrong type.
        target.mBtFav = (ImageButton)finder.castView((View) finder.findRequiredView(source, R.id.bt_fav, "field 'mBtFav'"), R.id.bt_fav, "field 'mBtFav'");
        target.mFrameFavorite = (FrameLayout)finder.castView((View) finder.findRequiredView(source, R.id.frame_favorite, "field 'mFrameFavorite'"), R.id.frame_favorite, "field 'mFrameFavorite'");
        target.mBtnFacebook = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.bt_facebook, "field 'mBtnFacebook'"), R.id.bt_facebook, "field 'mBtnFacebook'");
        target.mBtnTwitter = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.bt_twitter, "field 'mBtnTwitter'"), R.id.bt_twitter, "field 'mBtnTwitter'");
        target.mBtnEmail = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.bt_email, "field 'mBtnEmail'"), R.id.bt_email, "field 'mBtnEmail'");
        target.mBtnExit = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.bt_exit, "field 'mBtnExit'"), R.id.bt_exit, "field 'mBtnExit'");
        target.mLinearShare = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.linear_share, "field 'mLinearShare'"), R.id.linear_share, "field 'mLinearShare'");
    }

    @Override
    public void reset(T target) {
        // Clears the fields in the same set that inject fills, so no stale view reference is left
        // behind.
        target.mBtFav = null;
        target.mFrameFavorite = null;
        target.mBtnFacebook = null;
        target.mBtnTwitter = null;
        target.mBtnEmail = null;
        target.mBtnExit = null;
        target.mLinearShare = null;
    }
}
