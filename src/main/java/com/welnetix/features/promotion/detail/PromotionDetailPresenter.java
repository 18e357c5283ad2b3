/*
 * Turns a news response into a NewsModel and stores it on the fragment. On success it shows the
 * detail layout, fills in the title, date range, image and HTML body, and logs analytics; on an
 * error code or empty results it shows a dialog and the no-item view. The fragment is the shared
 * state: the presenter writes the news with setNews before anything else, and the view
 * controller's loadNewsPage reads it back through getNews. Request listeners get the single
 * callback from getCallback.
 */
package com.welnetix.features.promotion.detail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.promotion.PromotionDetailFragment;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.YoutubeEmbedHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.torbeza.CMSManager;
import com.torbeza.model.news.NewsModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PromotionDetailPresenter {
    /**
     * Created once in the constructor, so every request that uses getCallback reports to this same
     * instance.
     */
    NewsRequestCallback callback;
    PromotionDetailFragment components;
    /**
     * Holds the last parsed response. bindNews, shareNews and handleError read it, and onError
     * checks it for null to tell whether any response has arrived yet.
     */
    NewsModel newsModel;
    private final String tag = "RewardNetworkHelper";
    private String startDate;
    private String endDate;
    /**
     * Built from the CMS device language; both formatters in formatDate use it, so month names
     * follow that language.
     */
    private Locale locale;

    public PromotionDetailPresenter(PromotionDetailFragment context){
        this.components = context;
        callback=new NewsRequestCallback();
        locale = new Locale(CMSManager.getInstance().getLanguageDevice());
    }
    public class NewsRequestCallback implements RequestListener
    {
        /**
         * Private constructor, so only the presenter can create the callback.
         */
        private NewsRequestCallback() {}

        @Override
        public void onResponse(int requestId, BaseRequest request,String response)
        {
            // setNews runs before the success check, so the fragment also keeps error responses.
            newsModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, NewsModel.class);
            components.setNews(newsModel);
            // Success needs error code "0" and at least one result; everything else goes to
            // handleError, which shows the model's error message.
            if(newsModel.getError_code().equals("0") && newsModel.getResults().size() > 0)
            {
                handleNewsLoaded(requestId);

                // The size check above guarantees that index 0 exists.
                AnalyticsEvents.logViewPromotionItem(newsModel.getResults().get(0).id, LanguageHelper.getLocalizedModelText(newsModel.getNewsList().getName()));
            }
            else handleError();

        }

        @Override
        public void onFailure(BaseRequest request,int requestId, Exception ex)
        {
        }

        @Override
        public void onError(int requestId, BaseRequest request,Exception ex)
        {
            // Only request 1002 reacts here. With no response parsed yet it shows the no-item
            // view; if a response already arrived, it only calls EmptyHelper.onToggle(false), so
            // the detail already on screen stays.
            if(newsModel == null&& requestId == 1002) {
                components.getComponents().getViewController().showNoItem();
            }
            else if(requestId == 1002 ) EmptyHelper.onToggle(false);
        }
    }
    private void handleNewsLoaded(int requestId)
    {
        // setNews already ran in onResponse, so loadNewsPage can read the news through getNews.
        components.getComponents().getViewController().showDetail();
        components.getComponents().getViewController().loadNewsPage();
        IntervalConfig.loadIntervals(components.getPageName());
        // Passes the localized name, the localized description and the image URL to
        // openWithFragment.
        if (newsModel.getResults().size() > 0) components.openWithFragment(components, LanguageHelper.getLocalizedModelText(newsModel.getNewsList().getName()), LanguageHelper.getLocalizedModelText(newsModel.getNewsList().getDesc()), newsModel.getNewsList().getImageUrl());
        bindNews();
        // Only request 1002 sets the current analytics screen.
        if(requestId == 1002) {
            shareNews();
        }

    }
    private void handleError()
    {
        components.showOkDialog(newsModel.getError_msg());
        components.getComponents().getViewController().showNoItem();
    }
    private void shareNews()
    {
        try {
            // The screen name is the page type followed by the localized promotion name. Any
            // exception is printed and swallowed, so the rest of the load goes on.
            AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), components.getActivity(), components.getPageType()+""+ LanguageHelper.getLocalizedModelText(newsModel.getNewsList().getName()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void bindNews()
    {
        // ImageLoadListener hides the loading spinner whatever the image load outcome.
        ImageLoader.getInstance().displayImage(newsModel.getNewsList().getImageUrl(), components.getPromotionImage(), new ImageLoadListener());
        components.getPromotionTitleDetail().setText(LanguageHelper.getLocalizedModelText(newsModel.getNewsList().getName()));
        // Empty dates are skipped, so the startDate and endDate fields keep any values set by an
        // earlier response.
        if(!TextUtils.isEmpty(newsModel.getNewsList().getStart()))this.startDate=formatDate(newsModel.getNewsList().getStart());
        if(!TextUtils.isEmpty(newsModel.getNewsList().getEnd()))this.endDate=formatDate(newsModel.getNewsList().getEnd());

        // The date line is shown only when both dates have been formatted; otherwise it is hidden.
        if(!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)) {
            components.getPromotionBrandnameDetail().setVisibility(View.VISIBLE);
            components.getPromotionBrandnameDetail().setText(String.format("", AppContext.getInstance().getContext().getResources().getString(R.string.promotion_date),this.startDate,endDate));

        }
        else {
            components.getPromotionBrandnameDetail().setVisibility(View.GONE);
        }
        try {
            // The localized HTML gets the stylesheet built from the page's body text color,
            // YouTube iframes are replaced, and the result loads with the asset html folder as
            // base, so relative references resolve there. Exceptions are swallowed, and the
            // WebView then stays as it was.
            components.getPromotionWebview().loadDataWithBaseURL("file:///android_asset/html/", YoutubeEmbedHelper.replaceIframesWithYoutube(LanguageHelper.getLocalizedModelText(newsModel.getNewsList().getHtml()) + "" + WebViewHelper.buildStyleSheet(components.getPageConfig().getMyPageConfig().colorTextBody)), "text/html", "UTF-8", null);

        }catch (Exception ex)
        {

        }
        components.getPromotionWebview().getSettings().setAllowFileAccess(true);

    }
    public NewsRequestCallback  getCallback(){
        return callback;
    }
    /**
     * The three terminal outcomes, failed, complete and cancelled, each hide the spinner; loading
     * start does nothing.
     */
    private class ImageLoadListener implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            components.getLoadingView().setVisibility(View.GONE);

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            components.getLoadingView().setVisibility(View.GONE);


        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            components.getLoadingView().setVisibility(View.GONE);

        }
    }
    private String formatDate(String start){
        // Input values are parsed as UTC timestamps in year-month-day hour:minute:second form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date myDate = null;
        try {
            // If parsing throws, myDate keeps this current time, and the result is today's date.
            myDate = new Date();
            myDate = sdf.parse(start);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf_normal = null;
        String text = null;
        try {
            // The output is the day, the short month name in the locale and a two-digit year. This
            // formatter uses the default time zone, so a UTC time near midnight can print the next
            // or the previous day.
            sdf_normal = new SimpleDateFormat("dd MMM yy", locale);
            text= sdf_normal.format(myDate);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


        // Null only when formatting throws.
        return text;
    }

}
