/*
 * Base fragment for the coupon detail screen that holds the injected views, the coupon's state and
 * a touch listener for the use button. It exposes them through getters and setters so helper
 * classes such as CooldownController can drive the screen from outside. The generated ViewInjector
 * fills the view fields; they are null before injection and after reset. cooldownMillis, the two
 * image URLs and imageRequest are written from outside and read back by those helpers.
 */
package com.welnetix.features.coupon.modules;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.coupon.ui.CouponDetailPresenter;
import com.welnetix.global_helper.GradientDrawables;
import com.welnetix.navigation.FragmentState;
import com.torbeza.model.coupon.CouponModel;
import com.velvedex.ConfigStore;

public class CouponVariableBaseModule extends CouponBaseFragment
{
  @InjectView(R.id.title_coupon_detail)
  protected TextView mTitleCouponDetail;

  @InjectView(R.id.brandname_detail)
  protected TextView mBrandnameDetail;

  @InjectView(R.id.description_coupon_detail)
  protected WebView mDescriptionCouponDetail;

  @InjectView(R.id.image_coupon_detail)
  protected ImageView mImageCouponDetail;

  @InjectView(R.id.image_use_button)
  protected ImageView mImageUseButton;

  @InjectView(R.id.loadingview)
  protected ProgressBar mLoadingView;

  @InjectView(R.id.cooldown_txt)
  protected TextView mCooldownTxt;

  @InjectView(R.id.warning_txt)
  protected TextView mWarningTxt;

  @InjectView(R.id.coupon_detail_layout)
  protected LinearLayout mCouponDetailLayout;

  @InjectView(R.id.relative_no_item)
  protected RelativeLayout mRelativeNoItem;

  @InjectView(R.id.background_detail_fragment)
  protected ImageView mBackgroundDetailFragment;

  @InjectView(R.id.text_use_button)
  protected TextView TextUseButton;

  @InjectView(R.id.layout_use_button)
  protected FrameLayout layoutUseButton;

  protected View rootView;


  /**
   * This holds the runtime class name, so a subclass such as CouponDetailBaseFragment gets its own
   * name rather than this one's.
   */
  protected final String className = getClass().getName();
  /**
   * This is the remaining cooldown in milliseconds. CooldownController treats a value of zero or
   * less as not yet set and fills it from the redeem status.
   */
  protected long cooldownMillis;
  protected CouponModel couponModel;
  protected CouponDetailPresenter couponDetailPresenter;
  /**
   * This is the last network request built on this screen; CouponDetailBaseFragment replaces it on
   * each valid scan.
   */
  protected com.e.network.request.BaseRequest imageRequest;
  protected com.scanner.qrcode.library.core.QrScannerFragment qrReader;
  protected FragmentState fragmentState;

  /**
   * This is the image URL for the use button while it is enabled; CouponViewUpdater.loadContent
   * sets it from the active-image setting.
   */
  protected String useButtonImageUrl;

  /**
   * This is the image URL for the use button while it is disabled; loadContent sets it from the
   * inactive-image setting.
   */
  protected String detailImageUrl;



  /**
   * Swaps the use button's rounded background while it is touched. Every event other than
   * ACTION_UP uses createRoundedDrawableAlt with code 7, and ACTION_UP restores
   * createRoundedDrawable with code 6. Returning false leaves the event unconsumed, so the view's
   * own touch handling still runs.
   */
  protected android.view.View.OnTouchListener touchListener = new View.OnTouchListener(){
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        layoutUseButton.setBackgroundDrawable(GradientDrawables.createRoundedDrawable(ConfigStore.getInstance ().getCode (6)));
      }
      else
        layoutUseButton.setBackgroundDrawable (GradientDrawables.createRoundedDrawableAlt (ConfigStore.getInstance ().getCode (7)));


      return false;

    }
  };


  public FrameLayout getLayoutUseButton()
  {
    return layoutUseButton;
  }

  public com.e.network.request.BaseRequest getImageRequest()
  {
    return imageRequest;
  }

  public void setImageRequest(com.e.network.request.BaseRequest imageRequest)
  {
    this.imageRequest = imageRequest;
  }

  public TextView getTitleCouponDetail()
  {
    return mTitleCouponDetail;
  }

  public TextView getBrandnameDetail()
  {
    return mBrandnameDetail;
  }

  public WebView getDescriptionCouponDetail()
  {
    return mDescriptionCouponDetail;
  }

  public ImageView getImageCouponDetail()
  {
    return mImageCouponDetail;
  }

  public ImageView getImageUseButton()
  {
    return mImageUseButton;
  }

  public ProgressBar getLoadingView()
  {
    return mLoadingView;
  }

  public TextView getCooldownTxt()
  {
    return mCooldownTxt;
  }

  public TextView getWarningTxt()
  {
    return mWarningTxt;
  }

  public LinearLayout getCouponDetailLayout()
  {
    return mCouponDetailLayout;
  }

  public RelativeLayout getRelativeNoItem()
  {
    return mRelativeNoItem;
  }

  public ImageView getBackgroundDetailFragment()
  {
    return mBackgroundDetailFragment;
  }

  public String getUseButtonImageUrl() { return useButtonImageUrl; }

  public void setUseButtonImageUrl(String useButtonImageUrl) { this.useButtonImageUrl = useButtonImageUrl; }

  public String getDetailImageUrl() { return detailImageUrl; }

  public void setDetailImageUrl(String detailImageUrl) { this.detailImageUrl = detailImageUrl; }

  public CouponModel getCouponModel()
  {
    return couponModel;
  }

  public void setCouponModel(CouponModel couponModel)
  {
    this.couponModel = couponModel;
  }

  public long getCooldownMillis()
  {
    return cooldownMillis;
  }

  public void setCooldownMillis(long cooldownMillis)
  {
    this.cooldownMillis = cooldownMillis;
  }

  /**
   * No setter is declared here. Helpers use this to reach the response listener, display options,
   * error view and cooldown listener.
   */
  public CouponDetailPresenter getCouponDetailPresenter()
  {
    return couponDetailPresenter;
  }

  public TextView getUseButtonText()
  {
    return TextUseButton;
  }
}
