/*
 * Shows a category and sort popup as a dialog, configured by up to three string arguments: an
 * applayout id, a sort key and an item id. onCreate reads the arguments into base-class fields and
 * creates the presenter bundle. onCreateView inflates and binds the views, sets up both lists and
 * the buttons, and then starts the request chosen by the applayout id. onActivityCreated runs
 * after that and checks the radio button that matches the sort key. Submit is handled by the
 * presenter's click listener, and cancel dismisses the dialog.
 */
package com.welnetix.features.category;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.category.modules.PopupCategoryBaseVariable;
import com.welnetix.features.category.support.DividerItemDecoration;
import com.welnetix.features.category.support.PresenterBundle;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.widget.RadioButtonPtt;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.velvedex.ConfigStore;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

public class PopupCategoryFragment extends PopupCategoryBaseVariable {

    /**
     * Only the applayout id is stored, so onCreate reads null for both the sort key and
     * selectedCategory.
     */
    public static PopupCategoryFragment newInstance(String detailApplayoutId) {
        PopupCategoryFragment f = new PopupCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail_applayout_id", detailApplayoutId);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Adds the sort key that selectSortOption later matches against the sort tags; "itemId" stays
     * unset, so the brand-list URL in the product branch gets a null selectedCategory.
     */
    public static PopupCategoryFragment newInstance(String detailApplayoutId, String categorySuffix) {
        PopupCategoryFragment f = new PopupCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail_applayout_id", detailApplayoutId);
        bundle.putString("popup_category_sort_by", categorySuffix);
        f.setArguments(bundle);
        return f;

    }

    /**
     * The third value becomes selectedCategory, which the product branch of loadCategoryList
     * passes to getBrandListurl.
     */
    public static PopupCategoryFragment newInstance(String detailApplayoutId, String categorySuffix, String id) {
        PopupCategoryFragment f = new PopupCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail_applayout_id", detailApplayoutId);
        bundle.putString("popup_category_sort_by", categorySuffix);
        bundle.putString("itemId", id);
        f.setArguments(bundle);
        return f;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter bundle must exist before onCreateView, because setupButtons and
        // loadCategoryList reach the click listener and the callbacks through
        // getCategoryAdapter(); the reads below rely on a factory having set the arguments.
        categoryAdapter = new PresenterBundle(this);
        selectedCategoryId = getArguments().getString("detail_applayout_id");
        categoryKey = getArguments().getString("popup_category_sort_by");

        selectedCategory = getArguments().getString("itemId");


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The title feature has to be requested before the dialog's content is set, which is why
        // it is done here rather than in onCreateView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_booking_form);

        // On API 21 and later, translucent status is cleared on the host activity's window, while
        // the dialog's own window draws a transparent status bar and is anchored at the top
        // centre; older versions keep the default gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        return dialog;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has injected the radio buttons that selectSortOption checks.
        selectSortOption(categoryKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's returned view is discarded; this fragment's own layout becomes
        // rootView.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_category_dialog, container, false);
        // Binding must come before the setup calls below, since they use the injected views and
        // the inherited ones.
        ButterKnife.inject(this, rootView);

        // setupButtons also calls loadCategoryList, so both lists are configured before any
        // request is started or any list visibility is changed.
        setupRecyclerViews();
        setupButtons();
        setupBackground();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, once the dialog window exists, so the dialog fills the screen
        // in both directions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @InjectView(R.id.most_discount_item)
    RadioButtonPtt mostDiscountItem;
    @InjectView(R.id.view_line_most_discount)
    View viewLineMostDiscount;
    @InjectView(R.id.full_price_desc_item)
    RadioButtonPtt fullPriceDescItem;
    @InjectView(R.id.view_line_full_price_desc)
    View viewLineFullPriceDesc;
    @InjectView(R.id.full_price_item)
    RadioButtonPtt fullPriceItem;
    @InjectView(R.id.view_line_full_price)
    View viewLineFullPrice;
    @InjectView(R.id.view_line_best_match)
    View viewLineBestMatch;
    @InjectView(R.id.view_line_name)
    View viewLineName;
    @InjectView(R.id.name_item)
    RadioButtonPtt nameItem;
    private Boolean isFirstLoad = true;

    private void setupButtons() {
        ((BaseActivity) getContext()).hideKeyboard();
        // Submit goes to the presenter's event handler; this class adds no submit logic of its
        // own.
        btSubmit.setOnClickListener(getCategoryAdapter().getEventHandler().getClickListener());

        btCanceled.setOnClickListener(v -> {
            onCancelClicked(v);
        });

        // Starting the load here means the data request is sent while the view is still being
        // created.
        loadCategoryList();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void setupBackground() {
        bgFilter.setBackgroundColor(Color.WHITE);
    }

    private void setupRecyclerViews() {
        // Kept in a field and read back through getLayoutManager(); the promotion list gets its
        // own manager because a LinearLayoutManager can be attached to only one RecyclerView.
        layoutManager = new LinearLayoutManager(getContext());

        cateList.addItemDecoration(new DividerItemDecoration(AppContext.getInstance().getContext()));
        cateList.setItemAnimator(new DefaultItemAnimator());
        cateList.setLayoutManager(getLayoutManager());
        LinearLayoutManager layoutManagerPromotion = new LinearLayoutManager(AppContext.getInstance().getContext());
        cateListPromotion.addItemDecoration(new DividerItemDecoration(AppContext.getInstance().getContext()));
        cateListPromotion.setItemAnimator(new DefaultItemAnimator());
        cateListPromotion.setLayoutManager(layoutManagerPromotion);
    }

    private void loadCategoryList() {

        // Looks up the config item mapped to this applayout id and marks the course case when that
        // item's applayout id contains "course"; any failure in the lookup is caught and logged,
        // and filterChanged keeps the value it already had.
        try {
            String itemID = ConfigStore.getInstance().getValue("course_category_list_page." + selectedCategoryId);
            String applayoutID = ConfigStore.getInstance().getItem(itemID).getApplayoutId();
            filterChanged = applayoutID.contains("course");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The course check is tested first and wins over the id comparisons below; its request
        // uses the key parameters from buildRequestParams and a fixed course-category URL.
        if (filterChanged == true) {
            String url = ListManager.getCategoryCourseListurl(getContext());
            NetworkRequests.enqueueRequestWithParams(getContext(), getCategoryAdapter().getPresenter().getCategoryCallback(), url, getClass(), buildRequestParams(), 0, "none");
        } else if (selectedCategoryId.equals(AppContext.getInstance().getContext().getResources().getString(R.string.privilege_applayout_id))) {
            if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                foryouItem.setVisibility(View.VISIBLE);
                viewLineForyou.setVisibility(View.VISIBLE);
            } else {
                foryouItem.setVisibility(View.GONE);
                viewLineForyou.setVisibility(View.GONE);
            }
            cateListPromotion.setVisibility(View.VISIBLE);
            filterByTvPromotion.setVisibility(View.VISIBLE);
            cateList.setVisibility(View.GONE);
            filterByTv.setVisibility(View.GONE);
            String url = ListManager.getCategoryListurl(getContext(), selectedCategoryId);
            NetworkRequests.enqueueRequest(getContext(), getCategoryAdapter().getPresenter().getCategoryCallback(), url, true, getClass(), 0, "none");
        } else if (selectedCategoryId.equals(AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id))) {
            mostDiscountItem.setVisibility(View.VISIBLE);
            viewLineMostDiscount.setVisibility(View.VISIBLE);
            fullPriceDescItem.setVisibility(View.VISIBLE);
            viewLineFullPriceDesc.setVisibility(View.VISIBLE);
            fullPriceItem.setVisibility(View.VISIBLE);
            viewLineFullPrice.setVisibility(View.VISIBLE);
            nameItem.setVisibility(View.VISIBLE);
            viewLineName.setVisibility(View.VISIBLE);
            bestMatchItem.setVisibility(View.GONE);
            viewLineBestMatch.setVisibility(View.GONE);
            cateListPromotion.setVisibility(View.VISIBLE);
            filterByTvPromotion.setVisibility(View.VISIBLE);
            cateList.setVisibility(View.GONE);
            filterByTv.setVisibility(View.GONE);
            String url = ListManager.getBrandListurl(getContext(), selectedCategory);
            NetworkRequests.enqueueRequest(getContext(), getCategoryAdapter().getPresenter().getPromotionCallback(), url, true, getClass(), 0, "none");
        } else {
            // Every other layout starts the event-list request first; the promotion layout also
            // sends a category request, so two requests run, while all other layouts hide the
            // promotion list.
            loadAllList();
            if (selectedCategoryId.equals(AppContext.getInstance().getContext().getResources().getString(R.string.promotion_applayout_id))) {
                if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                    foryouItem.setVisibility(View.VISIBLE);
                    viewLineForyou.setVisibility(View.VISIBLE);
                } else {
                    foryouItem.setVisibility(View.GONE);
                    viewLineForyou.setVisibility(View.GONE);
                }
                cateListPromotion.setVisibility(View.VISIBLE);
                filterByTvPromotion.setVisibility(View.VISIBLE);
                String url = ListManager.getCategoryListurl(getContext(), selectedCategoryId);
                NetworkRequests.enqueueRequest(getContext(), getCategoryAdapter().getPresenter().getCategoryCallback(), url, true, getClass(), 0, "none");
            } else {
                cateListPromotion.setVisibility(View.GONE);
                filterByTvPromotion.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The only parameter is the API key from CMSManager.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        return params;
    }

    /**
     * Compares the key with each sort tag in turn, and the first equal tag decides which radio
     * button is checked; for example, a key equal to tag_sort_by_name checks nameItem.
     */
    private void selectSortOption(String categoryKey) {
        // The single-argument factory leaves the sort key unset
        if (categoryKey == null) {
            // With an empty string, the equals calls below cannot throw on a missing key.
            categoryKey = "";
        }
        if (categoryKey.equals(AppContext.getInstance().getContext().getString(R.string.tag_sort_by_news))) {
            bestMatchItem.setChecked(true);
        } else if (categoryKey.equals(AppContext.getInstance().getContext().getString(R.string.tag_sort_by_top_rated))) {
            descendingItem.setChecked(true);
        } else if (categoryKey.equals(AppContext.getInstance().getContext().getString(R.string.tag_sort_by_foryou))) {
            foryouItem.setChecked(true);
        } else if (categoryKey.equals(AppContext.getInstance().getContext().getString(R.string.tag_sort_by_full_price))) {
            fullPriceItem.setChecked(true);
        } else if (categoryKey.equals(AppContext.getInstance().getContext().getString(R.string.tag_sort_by_full_price_desc))) {
            fullPriceDescItem.setChecked(true);
        } else if (categoryKey.equals(AppContext.getInstance().getContext().getString(R.string.tag_sort_by_most_discount))) {
            mostDiscountItem.setChecked(true);
        } else if (categoryKey.equals(AppContext.getInstance().getContext().getString(R.string.tag_sort_by_name))) {
            nameItem.setChecked(true);
        } else if (selectedCategoryId.equals(AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id))) {
            descendingItem.setChecked(true);
        }else {
            bestMatchItem.setChecked(true);
        }
    }

    /**
     * Always requests the list for the service applayout id with the event entity fields, whatever
     * the selected id is; the three trailing arguments are passed as null, and the response goes
     * to the presenter's event handler.
     */
    private void loadAllList() {
        String entityName = EntityFieldConfigs.eventFields;
        String url = ListManager.getAllListUrl(AppContext.getInstance().getContext(), AppContext.getInstance().getContext().getResources().getString(R.string.service_applayout_id), entityName, null, null, null);
        NetworkRequests.enqueueRequest(getContext(), getCategoryAdapter().getPresenter().getEventHandler(), url, true, getClass(), 0, "none");

    }

}
