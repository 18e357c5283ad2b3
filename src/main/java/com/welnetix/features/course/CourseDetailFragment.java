/*
 * Fetches one course by the "item_id" argument and shows its name, image and HTML body, and sets
 * the share link. initDetail enqueues the request and then applies colours, WebView setup, page
 * config, toolbar, navigation event and background. DetailCallback parses the response into
 * detailModel. showDetail fills the views from it, or shows the server's error message.
 * shareContent picks the image URL that showDetail then displays.
 */
package com.welnetix.features.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.share.ShareState;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.YoutubeEmbedHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.course.CourseDetailModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailFragment extends CourseDetailVariableModule{

    /**
     * Only "page_id" is set here. The caller must add "item_id" to the arguments, or the course_id
     * parameter is null.
     */
    public static CourseDetailFragment newInstance(String pageName){
        CourseDetailFragment fragment = new CourseDetailFragment();

        Bundle args = new Bundle();
        args.putString("page_id", pageName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        pageName = args.getString("page_id");
        itemId = args.getString("item_id");

        // Failures in recordTransaction are printed and do not stop fragment creation.
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated and injected on each call, so initDetail sends a new detail
        // request whenever the view is created.
        view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        ButterKnife.inject(this, view);

        initDetail();

        return view;
    }

    private void initDetail() {
        requestDetail();
        applyTextColor();
        WebViewHelper.setupWebView(courseWebviewDetail, getActivity());
        loadPageConfig(pageName);

        getPresenter().getToolbarController().showToolbar(getPageType(), true);
        postFragmentEvent(this);
        loadBackground();
    }

    private void requestDetail() {
        // The couponCode field holds the course detail URL, which is passed as the request URL.
        couponCode = ListManager.getCourseDetailurl(getContext());
        NetworkRequests.enqueueRequestWithParams(getContext(), new DetailCallback(), couponCode, getClass(), buildDetailParams(), 0, "none");
    }

    /**
     * Sends the API key and the course id read from the "item_id" argument.
     */
    private Map<String,String> buildDetailParams() {
        Map<String,String> detailParams = new HashMap<>();

        detailParams.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        detailParams.put("course_id", itemId);

        return detailParams;
    }

    /**
     * Error code "0" fills the screen; any other code shows error_msg in a dialog. The loading
     * view is hidden on both paths.
     */
    private void showDetail() {
        if (detailModel.getError_code().equals("0")) {
            shareContent();

            ShareState.getInstance().setLink(detailModel.getResults().getCourse_detail().getShare_url());
            // imageUrl was set by shareContent on the line before, so shareContent must run first.
            ImageLoader.getInstance().displayImage(imageUrl, btAddToCart);
            courseDetailName.setText(detailModel.getResults().getCourse_detail().getName());
            try {
                // The asset base URL lets relative references in the HTML resolve against the
                // app's html asset folder. The style sheet built from the page's body text colour
                // is appended after the course HTML.
                courseWebviewDetail.loadDataWithBaseURL("file:///android_asset/html/", YoutubeEmbedHelper.replaceIframesWithYoutube(detailModel.getResults().getCourse_detail().getHtml()) + WebViewHelper.buildStyleSheet(getPageConfig().getMyPageConfig().colorTextBody), "text/html", "UTF-8", null);
            } catch (Exception e) {}
        } else {
            showOkDialog(detailModel.getError_msg());
        }

        loadingview.setVisibility(View.GONE);
    }

    /**
     * Chooses the course image when its status is set, or the default image URL otherwise. The
     * share text is the description, a space and the share URL. The last argument is the share URL
     * only when there is a course image, else an empty string.
     */
    private void shareContent() {
        if (detailModel.getResults().getCourse_detail().getImage().isStatus()) {
            imageUrl = detailModel.getResults().getCourse_detail().getImage().getUrl();
            openWithFragment(this, detailModel.getResults().getCourse_detail().getName(), detailModel.getResults().getCourse_detail().getDesc() + " " + detailModel.getResults().getCourse_detail().getShare_url(), detailModel.getResults().getCourse_detail().getShare_url());
        } else {
            imageUrl = DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext());
            openWithFragment(this, detailModel.getResults().getCourse_detail().getName(), detailModel.getResults().getCourse_detail().getDesc() + " " + detailModel.getResults().getCourse_detail().getShare_url(), "");
        }
    }

    private class DetailCallback implements RequestListener{
        @Override public void onResponse(int id, BaseRequest request, String response) {
            detailModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CourseDetailModel.class);

            showDetail();
        }

        @Override public void onError(int id, BaseRequest request, Exception e) {
            // A request error shows the no-item view and hides the loading view. Nothing else is
            // filled in.
            relativeNoItem.setVisibility(View.VISIBLE);
            loadingview.setVisibility(View.GONE);
        }

        @Override public void onFailure(BaseRequest request, int id, Exception e) {}
    }
}
