/*
 * Parses the JSON replies of three requests made for one StampCardDetailFragment and pushes the
 * results into its views. Every listener extends ResponseListener, which drops a reply once the
 * fragment has no context and closes the progress dialog on error. The detail reply fills texts,
 * web view and background. The status reply builds the pager adapter once and refreshes it later.
 * The scan reply only shows a dialog.
 */
package com.welnetix.features.stampcard.service;

import android.app.ProgressDialog;
import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.features.stampcard.adapter.StampCardPagerAdapter;
import com.welnetix.features.stampcard.model.StampCardStatusModel;
import com.welnetix.features.stampcard.model.StampDetailListModel;
import com.welnetix.features.stampcard.model.StampDetailModel;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.scanner.ScannerModel;
import com.velvedex.parser.GsonProvider;

/**
 * Handles the replies of a stamp card detail screen: the card detail (/item3/), the collected
 * cards status (/status/) and the stamp scans (/qr/scan/).
 */
public class StampCardService {

    private final StampCardDetailFragment fragment;
    private final RequestListeners requestListeners = new RequestListeners();
    private final Api api = new Api();

    public StampCardService(StampCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    public RequestListeners getRequestListeners() {
        return requestListeners;
    }

    public Api getApi() {
        return api;
    }

    /**
     * Guards against no dialog having been made and against dismissing one already closed; the
     * status and scan handlers and onError all call it.
     */
    private void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Detail reply: shows the card's texts and image, then asks for the collected cards.
     */
    private void onDetailResponse(String response) {
        StampDetailListModel detail = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, StampDetailListModel.class);
        // Both checks are needed: a "0" code with an empty list still goes to the error dialog,
        // and get(0) below would throw on an empty list.
        if (detail.getError_code().equals("0") && detail.getResults().size() > 0) {
            fragment.setStampDetailList(detail.getResults());
            StampDetailModel model = detail.getResults().get(0);
            fragment.getNameStampDetail().setText(LanguageHelper.getLocalizedModelText(model.getName()));
            fragment.getTextSubStampDetail().setText(LanguageHelper.getLocalizedModelText(model.getDesc()));
            fragment.getWebviewStamp().loadDataWithBaseURL("file:///android_asset/html/", LanguageHelper.getLocalizedModelText(model.getHtml()), "text/html", "UTF-8", null);
            // The cover is optional; a null cover or a false isStatus leaves the background
            // untouched.
            if (model.getCover() != null && model.getCover().isStatus()) {
                ImageLoader.getInstance().displayImage(model.getCover().getUrl(), fragment.getBackground());
            }
            fragment.showStampDetail();
        } else {
            fragment.showOkDialog(detail.getError_msg());
        }
    }

    /**
     * Status reply: fills the pager with the collected cards.
     */
    private void onStatusResponse(String response) {
        // Closed before parsing, so it goes away whatever the error code; onDetailResponse never
        // closes it.
        dismiss(fragment.getProgressDialog());
        StampCardStatusModel status = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, StampCardStatusModel.class);
        if (status.getError_code().equals("0")) {
            fragment.setStatusCollectList(status.getResults());
            // The adapter is made only on the first successful reply and attached to the pager;
            // later replies swap its items and notify it, so the pager keeps one adapter.
            if (fragment.getStampCardPresenter() == null) {
                fragment.setStampCardPresenter(new StampCardPagerAdapter(fragment.getContext(), status.getResults(), fragment.getPageConfig(), fragment.getListener()));
                fragment.getStampcardAction().setAdapter(fragment.getStampCardPresenter());
            } else {
                fragment.getStampCardPresenter().setItems(status.getResults());
                fragment.getStampCardPresenter().notifyDataSetChanged();
            }
            // The empty-state text shows only without collected cards: 0 results makes it VISIBLE,
            // 3 makes it GONE.
            fragment.getTextCard().setVisibility(status.getResults().size() > 0 ? View.GONE : View.VISIBLE);
            fragment.getStampcardAction().setCurrentItem(fragment.getPageIndex());
        } else {
            fragment.showOkDialog(status.getError_msg());
        }
    }

    /**
     * Scan reply: tells the result; a success reloads the cards.
     */
    private void onScanResponse(String response) {
        dismiss(fragment.getProgressDialog());
        ScannerModel scan = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ScannerModel.class);
        if (scan.getError_code().equals("0")) {
            // A successful scan shows the result's status_text, falling back to error_msg when the
            // reply has no results object.
            fragment.showAlertDialog(scan.getResults() != null ? scan.getResults().getStatus_text() : scan.getError_msg());
        } else {
            fragment.showOkDialog(scan.getError_msg());
        }
    }

    private abstract class ResponseListener implements RequestListener {

        abstract void handle(String response);

        @Override
        public void onResponse(int httpCode, BaseRequest request, String response) {
            // A detached fragment returns a null context, so a late reply is dropped instead of
            // touching its views.
            if (fragment.getContext() != null) {
                handle(response);
            }
        }

        @Override
        public void onError(int httpCode, BaseRequest request, Exception ex) {
            // Errors reach no handler: the dialog is closed and the progress hidden, with no
            // message shown.
            dismiss(fragment.getProgressDialog());
            fragment.hideProgress();
        }

        @Override
        public void onFailure(BaseRequest request, int retryNumber, Exception ex) {
        }
    }

    /**
     * Holds one listener per request kind, each built once per service.
     */
    public class RequestListeners {

        private final RequestListener detailListener = new ResponseListener() {
            @Override
            void handle(String response) {
                onDetailResponse(response);
            }
        };

        private final RequestListener useQrCodeListener = new ResponseListener() {
            @Override
            void handle(String response) {
                onScanResponse(response);
            }
        };

        public RequestListener getDetailListener() {
            return detailListener;
        }

        public RequestListener getUseQrCodeListener() {
            return useQrCodeListener;
        }
    }

    /**
     * stampDetailRequest here handles the status reply, not the detail one, and
     * getStampScanRequest hands back the same scan listener instance that RequestListeners holds.
     */
    public class Api {

        private final RequestListener stampDetailRequest = new ResponseListener() {
            @Override
            void handle(String response) {
                onStatusResponse(response);
            }
        };

        public RequestListener getStampDetailRequest() {
            return stampDetailRequest;
        }

        public RequestListener getStampScanRequest() {
            return requestListeners.getUseQrCodeListener();
        }
    }
}
