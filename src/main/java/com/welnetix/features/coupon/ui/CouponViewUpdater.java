/*
 * Updates the views of a CouponDetailFragment for the states of the coupon detail screen. These
 * states cover an enabled or disabled use button, a missing coupon, finished image loads, and the
 * first load of the configured images and button size. Each method reaches the host's views and
 * presenter through its getters, so the views must already be injected. Images go through the
 * shared ImageLoader instance, mostly with the presenter's display options.
 */
package com.welnetix.features.coupon.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.global_helper.GradientDrawables;
import com.welnetix.utilities.EmptyHelper;
import com.velvedex.ConfigStore;

import library.com.core23library.app.ScreenSize;

public class CouponViewUpdater
{
  private final String tag = getClass ().getSimpleName ();
  private CouponDetailFragment host;

  /**
   * Creates the view updater for the given coupon fragment.
   *
   * @param host the fragment whose views are updated
   */
  public CouponViewUpdater(CouponDetailFragment host)
  {
    this.host = host;
  }

  /**
   * Shows the "available" state of the coupon.
   */
  public void showAvailableState()
  {
    // Clears the cooldown and warning texts left from the disabled state, then shows the enabled
    // image and re-enables both the image and its layout.
    host.getCooldownTxt ().setVisibility (View.GONE);
    host.getWarningTxt ().setVisibility (View.GONE);
    ImageLoader.getInstance().displayImage(host.getUseButtonImageUrl(), host.getImageUseButton(), host.getCouponDetailPresenter().getDependencies().getDisplayOptions());
    host.getImageUseButton().setEnabled(true);
    host.getLayoutUseButton().setEnabled(true);
    host.getLayoutUseButton ().setBackgroundDrawable (GradientDrawables.createRoundedDrawableAlt (ConfigStore.getInstance ().getCode (6)));
  }

  /**
   * Shows the "unavailable" state of the coupon.
   */
  public void showUnavailableState()
  {
    ImageLoader.getInstance().displayImage(host.getDetailImageUrl(), host.getImageUseButton(), host.getCouponDetailPresenter().getDependencies().getDisplayOptions());
    host.getImageUseButton().setEnabled(false);
    host.getLayoutUseButton().setEnabled(false);
    host.getLayoutUseButton ().setBackgroundDrawable (GradientDrawables.createRoundedDrawableAlt (ConfigStore.getInstance ().getCode (7)));

    // The redeem status's text is shown only when is_text is set; getStatusModel is dereferenced
    // here without a null check.
    if (host.getStatusModel ().getCouponStatus ().getRedeem ().is_text ())
    {
      host.getWarningTxt ().setVisibility (View.VISIBLE);
      host.getWarningTxt ().setText (host.getStatusModel ().getCouponStatus ().getRedeem().getText ());
    }
    else
    {
      host.getWarningTxt ().setVisibility (View.GONE);
    }
  }

  /**
   * Handles the result code of the coupondetail request.
   *
   * @param resultCode the result code of the request
   */
  public void handleResultCode(int resultCode)
  {
    // Result code 1002 with no coupon loaded swaps the detail layout for the no-item view and
    // stops the loading indicator. Code 1002 with a coupon loaded only calls
    // EmptyHelper.onToggle(false), and any other code changes nothing.
    if(host.getCouponModel () == null && resultCode == 1002)
    {
      host.getCouponDetailLayout ().setVisibility (View.GONE);
      host.getRelativeNoItem ().setVisibility (View.VISIBLE);
      host.getLoadingView ().setVisibility (View.GONE);
    }
    else if (resultCode == 1002)
    {
      EmptyHelper.onToggle (false);
    }
  }

  /**
   * Hides the loading "progress wheel"
   *
   * @param targetImageView the view whose image has been loaded
   */
  public void hideLoadingFor(View targetImageView)
  {
    // Only a finished load of the main coupon image hides the indicator; loads into the background
    // or button image leave it showing.
    if (targetImageView.equals (host.getImageCouponDetail ()))
    {
      host.getLoadingView ().setVisibility (View.GONE);
    }
  }

  /**
   * Called when a bitmap has been loaded into a view.
   * @param loadedImage The loaded image.
   */
  public void onBitmapLoaded(View targetView, Bitmap loadedImage)
  {
    host.getImageCouponDetail ();
  }
  public void loadContent()
  {
    try{
      // The two page-config ids name settings whose URLs become useButtonImageUrl and
      // detailImageUrl, which later drive the enabled and disabled states.
      String useUrl = ConfigStore.getInstance().getSetting(host.getPageConfig().getMyPageConfig().useBtnActiveImageId);
      String detailUrl = ConfigStore.getInstance().getSetting(host.getPageConfig().getMyPageConfig().useBtnInactiveImageId);
      host.setUseButtonImageUrl(useUrl);
      host.setDetailImageUrl(detailUrl);
      String backUrl = ConfigStore.getInstance().getSetting(host.getPageConfig().getMyPageConfig().pageBgImageId);
      ImageLoader.getInstance().displayImage(backUrl, host.getBackgroundDetailFragment(), host.getCouponDetailPresenter().getDependencies().getDisplayOptions());
      // This image is loaded without the presenter's display options, unlike the background.
      ImageLoader.getInstance().displayImage(useUrl, host.getImageUseButton());
      ViewGroup.LayoutParams layoutParams = host.getLayoutUseButton ().getLayoutParams();
      // The button layout's width is half the screen width, truncated to an int: a 1080 px wide
      // screen gives 540.
      layoutParams.width = (int) (.5 * ScreenSize.getScreenWidth(host.getContext()));
      host.getLayoutUseButton ().setLayoutParams(layoutParams);
      host.getLayoutUseButton ().setBackgroundColor(0);
      host.getUseButtonText().setTextColor(ConfigStore.getInstance ().getCode (5));
      // setBackgroundColor(0) above first clears the background, and this then sets the rounded
      // drawable from code 6.
      applyDefaultBackground ();
    } catch (Exception e){
      // the button keeps its previous look
    }
  }

  private void applyDefaultBackground()
  {
    try
    {
      host.getLayoutUseButton ().setBackgroundDrawable (GradientDrawables.createRoundedDrawable (ConfigStore.getInstance ().getCode (6)));
    }
    catch (Exception e)
    {
      e.printStackTrace ();
    }
  }
}
