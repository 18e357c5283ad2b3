/*
 * Base fragment for stamp card screens. It holds the views bound by its injector, the current
 * lists of stamp details and collected statuses, and a pager adapter, all exposed through getters
 * and setters for the card service and subclasses. loadStampCardDetail queues a detail request for
 * the inherited itemId, so cardService must be assigned first. Subclasses such as the QR scan
 * module reuse stampId, featureFlag and the loading dialog declared here.
 */
package com.welnetix.features.stampcard.modules;

import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.stampcard.adapter.StampCardPagerAdapter;
import com.welnetix.features.stampcard.service.StampCardService;
import com.welnetix.features.stampcard.model.StampCardStatusCollectModel;
import com.welnetix.features.stampcard.model.StampDetailModel;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.generateUrl.DetailManager;

import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

public class StampCardVariableModule extends CouponBaseFragment {

    /**
     * Simple class name of the runtime subclass, so each subclass gets its own tag.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Static, so the flag is shared by every module instance, not set per screen.
     */
    public static boolean debugMode = true;
    /**
     * Cleared when a status reply carries an error code, or when the session has expired.
     */
    public static boolean statusOk = true;
    /**
     * Static like statusOk: one value seen by all instances and all threads that read it.
     */
    public static boolean isSessionValid = true;

    /**
     * Public and unset here; getCardService returns null until a caller assigns it, and both
     * request methods dereference it.
     */
    public StampCardService cardService;
    public StampCardCallback listener;
    protected String stampId;
    /**
     * Passed as-is into the use-stamp URL built by the QR scan subclass; stays false unless
     * something assigns it.
     */
    protected boolean featureFlag = false;
    /**
     * Starts at 0 and is only read through getPageIndex in this class.
     */
    private int pageIndex = 0;

    @InjectView(R.id.stampcard_action)
    protected ViewPager stampcardAction;

    @InjectView(R.id.text_card)
    protected TextViewPlus textCard;

    @InjectView(R.id.webview_stamp)
    protected WebView webviewStamp;

    @InjectView(R.id.name_stamp_detail)
    protected TextViewPlus nameStampDetail;

    @InjectView(R.id.text_sub_stamp_detail)
    protected TextViewPlus textSubStampDetail;

    @InjectView(R.id.progress_control)
    protected RelativeLayout progressControl;

    @InjectView(R.id.background_stampcard_detail)
    protected ImageView background;

    protected View rootView;
    /**
     * Shown and stored by subclasses while a request runs; null until the first one is shown.
     */
    protected ProgressDialog loadingDialog;
    protected List<StampCardStatusCollectModel> statusCollectList;
    protected List<StampDetailModel> stampDetailList;
    protected StampCardPagerAdapter stampCardPresenter;

    public StampCardService getCardService(){
        return cardService;
    }
    public StampCardCallback getListener(){
        return listener;
    }
    public ViewPager getStampcardAction(){
        return stampcardAction;
    }
    public TextViewPlus getTextCard(){
        return textCard;
    }
    public WebView getWebviewStamp(){
        return webviewStamp;
    }
    public TextViewPlus getNameStampDetail(){
        return nameStampDetail;
    }
    public TextViewPlus getTextSubStampDetail(){
        return textSubStampDetail;
    }
    public RelativeLayout getProgressControl(){
        return progressControl;
    }
    public ProgressDialog getProgressDialog(){
        return loadingDialog;
    }
    public List<StampCardStatusCollectModel> getStatusCollectList(){
        return statusCollectList;
    }
    public List<StampDetailModel> getStampDetailList(){
        return stampDetailList;
    }
    public StampCardPagerAdapter getStampCardPresenter(){
        return stampCardPresenter;
    }
    public ImageView getBackground(){
        return background;
    }
    public void setStampCardPresenter(StampCardPagerAdapter adapter){
        stampCardPresenter = adapter;
    }
    public boolean isFeatureFlag(){
        return featureFlag;
    }
    public void setStampDetailList(List<StampDetailModel> l){
        stampDetailList = l;
    }
    public void setStatusCollectList(List<StampCardStatusCollectModel> l){
        statusCollectList = l;
    }

    /**
     * Builds the detail URL for itemId and queues it with the service's detail listener, so the
     * reply is handled there, not in this class.
     */
    public void loadStampCardDetail(){
        String getStampCardUrl = DetailManager.getOneDetailItemUrl(getContext(), itemId);
        NetworkRequests.enqueueRequest(getContext(), getCardService().getRequestListeners().getDetailListener(), getStampCardUrl, false, getClass(), 0, "none");
    }

    public int getPageIndex(){
        return pageIndex;
    }

    /**
     * Lets the host screen show a plain message or an error raised by the module.
     */
    public interface StampCardCallback{
        void showMessage(String message);
        void showError(String message);
    }
}
