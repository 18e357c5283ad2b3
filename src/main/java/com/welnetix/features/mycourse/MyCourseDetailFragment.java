/*
 * Shows one purchased course for the signed-in user. Each time the view is requested it reads the
 * page and item ids from the arguments, applies the page config, toolbar and background, and then
 * either asks the user to log in or requests the course detail. DetailLoadCallback parses the JSON
 * reply into courseDetail, and bindDetail spreads it over the name, dates, progress bar, history
 * list, note and analytics screen name. The view fields, itemId, pageName, couponCode and
 * courseDetail live in the parent module and are shared by every method here.
 */
package com.welnetix.features.mycourse;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.mycourse.adapter.MyCourseDetailHistoryAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.mycourse.MyCourseDetailModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;
import com.welnetix.base.DateFormatter;

import java.util.HashMap;
import java.util.Map;

public class MyCourseDetailFragment extends MyCourseDetailVariableModule {

    /**
     * Tapping the call control posts a structure event keyed by itemId with value "0". Any
     * exception from posting is printed and swallowed, so the tap cannot crash the screen.
     */
    View.OnClickListener callCenterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                StructureEventPoster.postStructureEvent("appointment_callcenter_page_" + itemId, "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only page_id is stored here. loadData also reads item_id, so a caller wanting a real course
     * must add it to the arguments; without it itemId is null and goes out as customer_course_id.
     */
    public static MyCourseDetailFragment newInstance(String pageName) {
        MyCourseDetailFragment courseFragment = new MyCourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageName);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and injected only once and then reused. loadData below still runs
        // on every call, so returning to the fragment re-requests the detail.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_course_detail, container, false);
            ButterKnife.inject(this, contentView);
            postFragmentEvent(this);
        }

        loadData();
        return contentView;
    }

    public void loadData() {
        this.postFragmentEvent(this);
        Bundle bundle = getArguments();
        pageName = bundle.getString("page_id");
        itemId = bundle.getString("item_id");
        this.loadPageConfig(pageName);

        this.getPresenter().getToolbarController().showToolbar(this.getPageType(), false);
        // A missing page config or setting throws here and is ignored. The default background
        // stays, and the rest of the setup still runs.
        try {
            String backgroundUrl = ConfigStore.getInstance().getSetting(this.getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(backgroundUrl, this.backgroundDetailFragment);
        } catch (Exception e) {

        }
        callControl.setOnClickListener(callCenterListener);
        // This runs before the layout manager is set. That works because the reply arrives later
        // through the callback, not inside this call.
        checkLoginAndLoad();

        LinearLayoutManager llm = new LinearLayoutManager(AppContext.getInstance().getContext());
        recyclerView.setLayoutManager(llm);

        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkLoginAndLoad() {
        // The login check decides between the dialog and the network request. Only a logged-in
        // user triggers requestDetail.
        boolean isLogin = CMSManager.getInstance().isLogin(getContext());
        if (!isLogin)
            showOkCancelDialog(getContext().getResources().getString(R.string.require_login));
        else
            requestDetail();
    }


    @Override
    public void showOkCancelDialog(String message) {
        // OK opens the login screen, and Cancel falls back to showLoginMenu. No request is made
        // either way, so the detail loads only when loadData runs again.
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
            }
        });
        builder.setNegativeButton(getParentActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoginMenu();
            }
        });
        builder.create();
        builder.show();
    }

    private void requestDetail() {
        // The detail URL is kept in the couponCode field and sent with the key, session code and
        // course id from buildParams. DetailLoadCallback receives the reply.
        couponCode = ListManager.getMyCourseurlDetail(getContext());
        NetworkRequests.enqueueRequestWithParams(getContext(), new DetailLoadCallback(), couponCode, this.getClass(), buildParams(), 0, "none");
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(getContext()));
        params.put("customer_course_id", itemId);
        return params;
    }

    public class DetailLoadCallback implements RequestListener {

        @Override
        public void onResponse(int requestCode, BaseRequest request, String responseStr) {
            // The reply is parsed without a null or error check. bindDetail then reads
            // courseDetail, so an unparseable body surfaces there.
            courseDetail = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseStr, MyCourseDetailModel.class);
            bindDetail();
        }

        @Override
        public void onError(int requestCode, BaseRequest request, Exception ex) {
            // Only the 1002 request code switches the empty state off and hides the detail layout.
            // Every error still hides the loading view.
            if (requestCode == 1002) {
                EmptyHelper.onToggle(false);
                detailLayout.setVisibility(View.GONE);
            }
            loadingview.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(BaseRequest request, int statusCode, Exception ex) {

        }
    }

    private void bindDetail() {
        // Fields are bound only when error_code is "0". Otherwise the views keep their layout
        // defaults, but the scroll view is still shown and the spinner hidden below.
        if (courseDetail.getError_code().equals("0")) {

            this.bindImage();

            myCourseDetailName.setText(courseDetail.getResults().getCourse_name());

            // Empty or null dates are skipped rather than formatted, leaving the label's existing
            // text.
            if (!TextUtils.isEmpty(courseDetail.getResults().getDeal_date()))
                myCourseDetailDealDateValue.setText(DateFormatter.formatDate(courseDetail.getResults().getDeal_date(), ""));

            if (!TextUtils.isEmpty(courseDetail.getResults().getExpire_date()))
                myCourseDetailExpireDateValue.setText(DateFormatter.formatDate(courseDetail.getResults().getExpire_date(), ""));

            bindProgress();

            myCourseDetailCourseUsed.setText(String.format("", getString(R.string.my_course_Detail_course_purchased_txt), courseDetail.getResults().getValue(), courseDetail.getResults().getCourse_unit(), getString(R.string.my_course_Detail_course_used_txt), courseDetail.getResults().getCourse_remain(), courseDetail.getResults().getCourse_unit()));

            this.bindHistory();

            if (!TextUtils.isEmpty(courseDetail.getResults().getMsg_to_customer()))
                myCourseDetailNoteValue.setText(courseDetail.getResults().getMsg_to_customer());
            else
                myCourseDetailNoteValue.setText(getResources().getString(R.string.my_course_detail_no_msg_txt));

            // The screen name is the page type followed directly by the course name, with no
            // separator.
            AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(), getPageType() + "" +
                    courseDetail.getResults().getCourse_name());
        }

        // This runs for both success and error codes, so the loading state always ends once a
        // reply is parsed.
        scroll_view.setVisibility(View.VISIBLE);
        loadingview.setVisibility(View.GONE);
    }

    private void bindHistory() {
        // Each history entry becomes a row whose adapter also gets pageName and the course unit.
        // An empty list shows the no-history label instead of the RecyclerView.
        if (courseDetail.getResults().getSession_history().size() > 0) {
            myCourseDetailNoHistory.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            courseAdapter = new MyCourseDetailHistoryAdapter(courseDetail.getResults().getSession_history(), pageName, courseDetail.getResults().getCourse_unit());
            recyclerView.setAdapter(courseAdapter);
        } else {
            myCourseDetailNoHistory.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void bindImage() {
        String imageUrl;
        // The image's status flag picks the course image URL; when it is false, the app's default
        // image is used.
        if (courseDetail.getResults().getImage().isStatus())
            imageUrl = courseDetail.getResults().getImage().getUrl();
        else
            imageUrl = DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext());
        ImageLoader.getInstance().displayImage(imageUrl, myCourseDetailImag);
    }

    private void bindProgress() {
        // progress_value is treated as a fraction. For example, 0.35 gives 35.0 and the bar shows
        // 35, while zero or negative values stay at 0; the cast to int drops any decimals.
        double value = courseDetail.getResults().getProgress_value();
        double progress = 0.0;
        if (value > 0.0)
            progress = 100.0 * value;

        // setProgressTintList exists only from API 21 (Lollipop), so older devices keep the
        // theme's tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myCourseDetailProgressBar.setProgressTintList(ColorStateList.valueOf(ConfigStore.getInstance().getCode(6)));
        }

        myCourseDetailProgressBar.setProgress((int) progress);
    }
}
