/*
 * Holds the member card screen's state and views and turns a card response into UI. The callback
 * parses the JSON into memberCardModel. Error code "0" leads to bindCardData, which loads both
 * card faces, the point and name text, the history list or empty state, a collapsible description
 * and the expiry label, and then wires the card flip. Other codes, and an error with method 1002
 * before any response, show the no-data view. applyThemeColors reads colours and the background
 * from ConfigStore for pageName, and all view fields must be injected before any of these methods
 * run.
 */
package com.welnetix.features.member_card;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.member_card.adapter.MemberCardHistoryAdapter;
import com.welnetix.utilities.EmptyHelper;
import com.velvedex.ConfigStore;
import com.velvedex.parser.ColorParser;
import com.velvedex.parser.GsonProvider;
import com.torbeza.model.memberCard.MemberCardModel;

import library.com.core23library.utilities.TextViewPlus;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

/**
 * Holds the views and shared logic of the member card screen.
 */
public class MemberCardVariableModule extends CouponBaseFragment {

    //<editor-fold desc="This part is variables declare.">
    protected String simpleClassName2 = getClass().getSimpleName();
    /**
     * Set when the next onResume should load the card. MemberCardFragment reads and writes it from
     * its visibility hint, login dialog and lifecycle methods.
     */
    protected boolean reloadPending = false;

    /**
     * Last parsed response; it stays null until the first onResponse, and handleRequestError uses
     * this to tell a first failure from a later one.
     */
    MemberCardModel memberCardModel;

    /**
     * false while the front face is showing, and inverted on each card tap.
     */
    boolean showingSecondPage;
    /**
     * Card height as a fraction of screen width; a 720 px wide screen gives 0.55 × 720 = 396 px.
     */
    double cardAspectRatio = 0.55;

    /**
     * Created anew on each bindCardData whose response has history entries.
     */
    MemberCardHistoryAdapter historyAdapter;

    //init component views.
    @InjectView(R.id.fragment_member_card_nodata)
    FrameLayout fragmentMemberCardNodata;
    @InjectView(R.id.appbarbar_layout)
    AppBarLayout appbarbarLayout;
    @InjectView(R.id.member_card)
    FrameLayout memberCard;
    @InjectView(R.id.member_card_image_card_first)
    ImageView memberCardImageCardFirst;
    @InjectView(R.id.member_card_image_card_second)
    ImageView memberCardImageCardSecond;
    @InjectView(R.id.relative_member_card_page_first)
    RelativeLayout relativeMemberCardPageFirst;
    @InjectView(R.id.relative_member_card_page_second)
    RelativeLayout relativeMemberCardPageSecond;
    @InjectView(R.id.point_member_card_show)
    TextViewPlus pointMemberCardShow;
    @InjectView(R.id.point_member_card_show1)
    TextViewPlus pointMemberCardShow1;
    @InjectView(R.id.point_member_card_point)
    TextViewPlus pointMemberCardPoint;
    @InjectView(R.id.member_card_point_layout)
    LinearLayout memberCardPointLayout;
    @InjectView(R.id.member_card_image_card_name)
    TextViewPlus memberCardImageCardName;
    @InjectView(R.id.member_card_conditions)
    HtmlTextView memberCardConditions;
    @InjectView(R.id.reward_txt)
    TextViewPlus rewardTxt;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.member_card_detail)
    LinearLayout memberCardDetail;
    @InjectView(R.id.layout_member_card)
    NestedScrollView layoutMemberCard;

    //component of un-login.
    @InjectView(R.id.text_login)
    TextViewPlus textLogin;
    @InjectView(R.id.login_favorite)
    TextViewPlus loginFavorite;
    @InjectView(R.id.login_menu_layout)
    RelativeLayout loginMenuLayout;
    @InjectView(R.id.loadingview)
    ProgressBar loadingview;
    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;
    @InjectView(R.id.layout_no_history)
    LinearLayout layoutNoHistory;
    @InjectView(R.id.no_history)
    TextViewPlus noHistory;
    @InjectView(R.id.member_card_layout_conditions)
    RelativeLayout memberCardLayoutConditions;
    @InjectView(R.id.member_card_readmore)
    ImageView memberCardReadmore;
    @InjectView(R.id.member_card_exp)
    TextViewPlus memberCardExp;


    /**
     * Set by MemberCardFragment.onCreateView and passed to ButterKnife.inject.
     */
    View rootView;

    //</editor-fold>

    public void applyThemeColors() {

        rewardTxt.setBackgroundColor(ConfigStore.getInstance().getCode(1));
        rewardTxt.setTextColor(ConfigStore.getInstance().getCode(3));

        // Any exception stops the rest of this block. If the first colour parse throws, none of
        // the four text colours or the background change.
        try {

            // The H1 colour goes to the two views that bindCardData fills with the card name and
            // total points; the H2 colour goes to memberCardImageCardName and
            // pointMemberCardPoint.
            String point_color = ConfigStore.getInstance().getItem(pageName).getMyPageConfig().colorTextH1;
            String number_color = ConfigStore.getInstance().getItem(pageName).getMyPageConfig().colorTextH2;
            pointMemberCardShow1.setTextColor(ColorParser.parseHexColor(point_color));
            memberCardImageCardName.setTextColor(ColorParser.parseHexColor(number_color));
            pointMemberCardShow.setTextColor(ColorParser.parseHexColor(point_color));
            pointMemberCardPoint.setTextColor(ColorParser.parseHexColor(number_color));
            // The background image id comes from getPageConfig(), not from getItem(pageName) as
            // the colours above do.
            String backgroundImg = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(backgroundImg, backgroundListFragment);

        } catch (Exception e) {
        }
    }

    protected void handleRequestError(int method) {
        // Only method 1002 is acted on. With no earlier response, it shows the no-data view and
        // hides the spinner; once a model exists, it calls EmptyHelper.onToggle(false) instead.
        // Other methods change nothing.
        if (memberCardModel == null && method == 1002) {
            fragmentMemberCardNodata.setVisibility(View.VISIBLE);
            loadingview.setVisibility(View.GONE);
        } else if (method == 1002) {
            EmptyHelper.onToggle(false);
        }
    }


    private void bindCardData() {

        // Expects results and both card images to be non-null in a response whose error code is
        // "0".
        ImageLoader.getInstance().displayImage(memberCardModel.getResults().getCard_img_front().getUrl(), memberCardImageCardFirst);
        ImageLoader.getInstance().displayImage(memberCardModel.getResults().getCard_img_back().getUrl(), memberCardImageCardSecond);
        pointMemberCardShow1.setText(memberCardModel.getResults().getCard_name());
        pointMemberCardShow.setText(memberCardModel.getResults().getTotal_point());
        // Both branches show the card area. An empty history shows layoutNoHistory and hides the
        // list instead of setting an adapter.
        if(memberCardModel.getResults().getHistory().size()>0){
            historyAdapter = new MemberCardHistoryAdapter(memberCardModel.getResults().getHistory(), pageName);
            layoutMemberCard.setVisibility(View.VISIBLE);
            appbarbarLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Nested scrolling is off, so the list scrolls with the enclosing NestedScrollView
            // instead of on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(historyAdapter);
        }else{
            layoutMemberCard.setVisibility(View.VISIBLE);
            appbarbarLayout.setVisibility(View.VISIBLE);
            layoutNoHistory.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


        //card_desc
        memberCardConditions.setHtml(memberCardModel.getResults().getCard_desc());
        // Above four lines, the text is clipped to four, and a tap on the conditions area toggles
        // between four lines and unlimited; otherwise the read-more image is hidden.
        if (memberCardConditions.getLineCount() > 4) {
            memberCardConditions.setHtml(memberCardModel.getResults().getCard_desc());

            memberCardConditions.setMaxLines(4);
            memberCardLayoutConditions.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        // maxLines 4 means collapsed, so a tap expands to Integer.MAX_VALUE and
                        // hides the read-more image; any other value collapses back and shows it.
                        if (memberCardConditions.getMaxLines() == 4) {
                            memberCardConditions.setMaxLines(Integer.MAX_VALUE);
                            memberCardReadmore.setVisibility(View.GONE);
                        } else {
                            memberCardConditions.setMaxLines(4);
                            memberCardReadmore.setVisibility(View.VISIBLE);
                        }
                    }

                    // Returns true for every event, so the layout consumes the whole gesture,
                    // including the down event it needs in order to receive ACTION_UP.
                    return true;
                }
            });
        } else {
            memberCardReadmore.setVisibility(View.GONE);

        }
        recyclerView.getAdapter();
        // The tap-to-flip listener is installed only once data is bound, so before the first
        // successful response the card does not react to taps.
        setupCardFlip();
        loadingview.setVisibility(View.GONE);
        // The expiry label is shown with an "Exp. " prefix only when the date is non-empty;
        // otherwise it is hidden.
        if(!TextUtils.isEmpty(memberCardModel.getResults().getMembercard_expire_date())){
            memberCardExp.setText("Exp. " + memberCardModel.getResults().getMembercard_expire_date());
            memberCardExp.setVisibility(View.VISIBLE);
        }else{
            memberCardExp.setVisibility(View.GONE);
        }
    }

    private void setupCardFlip(){
        memberCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swaps which face container is visible. bindCardData does not reset the flag, so
                // after a rebind the next tap continues from the face currently showing.
                if (!showingSecondPage) {
                    relativeMemberCardPageFirst.setVisibility(View.GONE);
                    relativeMemberCardPageSecond.setVisibility(View.VISIBLE);
                } else {
                    relativeMemberCardPageFirst.setVisibility(View.VISIBLE);
                    relativeMemberCardPageSecond.setVisibility(View.GONE);
                }

                showingSecondPage = !showingSecondPage;

            }
        });
    }

    //network request class
    protected class MemberCardCallback implements RequestListener {

        @Override
        public void onResponse(int method, BaseRequest request, String responseString) {
            // The response JSON is parsed with the shared Gson configuration. memberCardModel is
            // replaced even when the error code is not "0", so handleRequestError afterwards
            // treats it as an earlier response.
            memberCardModel = GsonProvider
                    .getInstance()
                    .getGsonBuilder().create()
                    .fromJson(responseString, MemberCardModel.class);

            // "0" means success here. Any other code shows the no-data view and hides the spinner,
            // leaving the card views as they were.
            if (memberCardModel.getError_code().equals("0")) {
                bindCardData();
            } else {
                fragmentMemberCardNodata.setVisibility(View.VISIBLE);
                loadingview.setVisibility(View.GONE);

            }
        }

        @Override
        public void onFailure(BaseRequest request, int method, Exception e) {

        }

        @Override
        public void onError(int method, BaseRequest request, Exception e) {
            // Passes the request's method code on; handleRequestError acts only on 1002.
            handleRequestError(method);
        }
    }


}
