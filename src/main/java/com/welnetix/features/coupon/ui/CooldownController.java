/*
 * Drives the cooldown shown on a coupon module after the coupon has been used. It works out how
 * many milliseconds remain, disables the use button, and runs a one-second CountDownTimer that
 * writes mm:ss or h:mm:ss into the cooldown text. When time is up, it tells the presenter's
 * cooldown listener. The remaining time comes from an intent extra given in seconds or, when that
 * is unset, from the redeem status's last_used time plus its cooldown. The finished flag keeps a
 * repeat call from starting a second timer while one is ticking, and cancel resets that flag.
 */
package com.welnetix.features.coupon.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.coupon.modules.CouponVariableBaseModule;
import com.welnetix.global_helper.GradientDrawables;
import com.velvedex.ConfigStore;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CooldownController
{
  private final String tag = getClass ().getSimpleName ();
  private CountDownTimer timer;

  private boolean finished = true;
  CouponVariableBaseModule module;
  public CooldownController(CouponVariableBaseModule module)
  {
    this.module = module;
  }
  public void applyIntentExtras(Intent intent)
  {
    String cooldown = intent.getStringExtra ("cooldown");
    String warning = intent.getStringExtra ("warning");
    if (cooldown != null)
    {
      // The extra is in seconds, so "90" gives 90000 ms. A non-numeric value throws
      // NumberFormatException here.
      module.setCooldownMillis (Long.parseLong (cooldown) * 1000);
      module.getLayoutUseButton ().setEnabled (false);
      module.getLayoutUseButton ().setBackgroundDrawable (GradientDrawables.createRoundedDrawableAlt (ConfigStore.getInstance ().getCode (7)));
      module.getImageUseButton().setEnabled(false);
      ImageLoader.getInstance().displayImage(module.getDetailImageUrl(), module.getImageUseButton(), module.getCouponDetailPresenter().getDependencies().getDisplayOptions());
      // This runs after cooldownMillis is set, so updateCooldown keeps the extra's value rather
      // than deriving one.
      updateCooldown ();

      if (!TextUtils.isEmpty (warning))
      {
        module.getWarningTxt ().setText (warning);
        module.getWarningTxt ().setVisibility (View.VISIBLE);
      }
      else
      {
        module.getWarningTxt ().setVisibility (View.GONE);
      }
    }
  }

  public void updateCooldown()
  {
    if (module.getStatusModel() != null)
    {
      if (module.getStatusModel().getCouponStatus().getRedeem().getLast_used() != null)
      {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("ICT"));
        long realNextUse = 0;
        long currentTime = 0;
        try
        {
          Date lastUsedDate = simpleDateFormat.parse(module.getStatusModel().getCouponStatus().getRedeem().getLast_used());
          currentTime = System.currentTimeMillis();
          long nextUse = lastUsedDate.getTime() + Long.parseLong(module.getStatusModel().getCouponStatus().getRedeem().getCooldown()) * 1000;
          realNextUse = nextUse;
        }
        catch (ParseException e)
        {
          // an unreadable date leaves realNextUse at 0
        }
        // cooldownMillis is filled only when nothing has set it yet. For example, last used at
        // 10:00:00 with a cooldown of 300 gives a next use of 10:05:00; at 10:02:30, remain is
        // 150000 ms.
        if (module.getCooldownMillis () <= 0)
        {
          long remain = realNextUse - currentTime;
          if (remain > 0)
            module.setCooldownMillis(remain);
        }
        // A parse failure leaves realNextUse at 0, which hides the countdown. If the cooldown has
        // already passed, cooldownMillis stays 0 and startCountdown reports the finish at once.
        if (realNextUse > 0)
        {
          startCountdown (module.getCooldownMillis ());
        }
        else
        {
          module.getCooldownTxt().setVisibility(View.GONE);
        }
      }
     else if (module.getStatusModel().getCouponStatus().getRedeem().is_use())
      {
        module.setCooldownMillis(Long.parseLong(module.getStatusModel().getCouponStatus().getRedeem().getCooldown()) * 1000);
        startCountdown(module.getCooldownMillis());
      }
    }
  }

  private void startCountdown(long millis)
  {
    if (millis > 0)
    {
      module.getCooldownTxt ().setVisibility (View.VISIBLE);
      // finished turns false on each tick, so while a timer is ticking, a repeat call only shows
      // the text and starts no second timer.
      if (finished)
      {
        timer = new CountDownTimer(millis, 1000) {
          @Override
          public void onTick(long millisUntilFinished)
          {
            finished = false;
            showRemainingTime (millisUntilFinished);
          }

          @Override
          public void onFinish()
          {
            finished = true;
            module.getCooldownTxt().setText("00:00");
            module.getCouponDetailPresenter().getCooldownListener().onCooldownFinished();
          }
        };
        timer.start();
      }
    }
    else
    {
      // A value of zero or less counts as already over, so the listener is told at once.
      module.getCouponDetailPresenter().getCooldownListener().onCooldownFinished();
    }
  }

  /**
   * Stops a running countdown, so it no longer holds the module or calls the listener; the next
   * updateCooldown starts a new one.
   */
  public void cancel()
  {
    if (timer != null)
      timer.cancel ();
    finished = true;
  }

  private void showRemainingTime(long milliseconds)
  {
    DecimalFormat formatter = new DecimalFormat("#00.###");
    formatter.setDecimalSeparatorAlwaysShown(false);
    // Splits the whole seconds into hours, minutes and seconds: 3725000 ms gives 1 h, 2 min and 5
    // s, shown as "1:02:05". The #00 pattern pads minutes and seconds to two digits, and the hour
    // is prefixed unpadded only when it is above zero.
    long remaining_second = (milliseconds / 1000);
    long hour = remaining_second / 3600;
    remaining_second = remaining_second - (3600 * hour);
    long minute = remaining_second / 60;
    remaining_second = remaining_second - (60 * minute);
    long second = remaining_second;
    module.getCooldownTxt().setText(formatter.format(minute) + ":" + formatter.format(second));
    if (hour > 0)
    {
      module.getCooldownTxt().setText(hour + ":" + module.getCooldownTxt().getText() + "");
    }
  }
}
