/*
 * Handles a scanned QR code for a coupon by closing the back-stack entry and then, for a valid
 * code, submitting a network-only GET built from the code's last segment, a value derived from it
 * and the coupon's itemId; an invalid code shows a format error instead.
 */
package com.welnetix.features.coupon.modules;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.generateUrl.ScannerManager;

public class CouponDetailBaseFragment extends CouponVariableBaseModule implements com.scanner.qrcode.library.core.QrScanListener
{

  @Override
  public void onQrCodeScanned(com.scanner.qrcode.library.core.QrScanResult qrScanResult)
  {
    // The back stack is popped first, so this happens for valid and invalid codes alike.
    getFragmentManager().popBackStack ();
    String url = qrScanResult.getScanData ().getText ();
    if (QrCodeUtils.isValidQrFormat (getContext (), url))
    {
      String shortcode = QrCodeUtils.getLastSegment (url);
      String md5 = QrCodeUtils.buildQrCode (getContext (), shortcode);
      String full_url = ScannerManager.getUseQrCodeFeed (getContext (), md5, shortcode, itemId);
      // The new request replaces imageRequest, and its response goes to the presenter's shared
      // response listener.
      imageRequest = new com.e.network.request.HttpGetRequest (full_url, getCouponDetailPresenter().getDependencies().getResponseListener());
      imageRequest.setCachePolicy (com.e.network.request.BaseRequest.CachePolicy.NETWORK_ONLY);
      imageRequest.setPriority (0);
      com.e.network.task.TaskRunner.getInstance (getContext ()).submit (getClass (), imageRequest);
    }
    else
    {
      getCouponDetailPresenter ().getErrorView ().showError (getString (R.string.qr_code_check_format_wrong_error));
    }
  }
}
