package com.welnetix.features.coupon.modules;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.generateUrl.ScannerManager;

/**
 * Handles QR scan results for a coupon and sends the use request.
 */
public class CouponDetailBaseFragment extends CouponVariableBaseModule implements com.a.a.a.a.b_2
{

  @Override
  public void a(com.a.a.a.a.d qrScanResult)
  {
    // Pops the scanner off the back stack before the result is handled.
    getFragmentManager().b ();
    String url = qrScanResult.a ().a ();
    // Anything not in the expected QR format shows an error, and no request is sent.
    if (QrCodeUtils.isValidQrFormat (getContext (), url))
    {
      String shortcode = QrCodeUtils.getLastSegment (url);
      String md5 = QrCodeUtils.buildQrCode (getContext (), shortcode);
      String full_url = ScannerManager.getUseQrCodeFeed (getContext (), md5, shortcode, itemId);
      imageRequest = new com.e.b.d.a_2 (full_url, getPresenter5().getDependencies().getResponseListener());
      // Forces a fresh network request with no cached response, so every scan is sent to the
      // server.
      imageRequest.a (com.e.b.d.b_2.b_3.NETWORK_ONLY);
      imageRequest.a (0);
      com.e.b.b.a_2.a (getContext ()).a (getClass (), imageRequest);
    }
    else
    {
      getPresenter5 ().getErrorView ().showError (getString (R.string.qr_code_check_format_wrong_error));
    }
  }
}
