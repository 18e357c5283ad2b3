/*
 * Shows a swipeable list of maintenance services, each with its name, HTML description, service
 * dates for one registration number, and a banner for a related promotion. setupViews reads the
 * arguments and starts the requests: the service list, promotions for the initial item, the
 * maintenance list for the registration number, and the car profiles when logged in.
 * ShoppeningListCallback fills listModel and picks the start page, and each showPage call
 * refreshes the text, the dates and the promotion for that page. The maintenance response fills
 * maintenanceIndexById, which updateServiceDates uses to link a service id to its dates. Picking a
 * car in the toolbar dialog comes back through onActivityResult and reloads the maintenance list
 * for that car's registration number.
 */
package com.welnetix.features.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.base.DateFormatter;
import com.welnetix.binding.ServiceDetailBindingBase;
import com.welnetix.features.banner.adapter.ImagePagerAdapter;
import com.welnetix.features.booking.BookingActivity;
import com.welnetix.features.booking.my_car.DialogMyCar;
import com.welnetix.features.promotion.PromotionListFragment;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.Maintenance.MaintenanceModel;
import com.torbeza.model.myCar.MyCarModel;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MaintenanceDetailFragment extends CouponBaseFragment {
    private ImagePagerAdapter pagerAdapter;
    /**
     * Pager position to show once the service list arrives; ShoppeningListCallback moves it to the
     * page whose id matches initialItemId.
     */
    private int currentPage = 0;
    /**
     * Created once in onCreateView and kept, so a recreated view reuses this binding instead of
     * inflating and loading again.
     */
    ServiceDetailBindingBase binding;
    private ListModel listModel;
    private MyCarModel myCarModel;
    private MaintenanceModel maintenanceModel;
    private String carId;
    private String initialItemId;
    private String registerNumber;
    /**
     * Ids sent to loadPromotions to filter promotions; holds one id at most, the initial item
     * first and later the id of the shown page.
     */
    protected ArrayList<String> selectedIds = new ArrayList<>();
    private String maintenanceListUrl;
    /**
     * Maps a maintenance entry's id to its index in maintenanceModel's list; filled by
     * loadMaintenanceList and read by updateServiceDates.
     */
    private HashMap<String, Integer> maintenanceIndexById = new HashMap<>();
    int maintenanceIndex;
    /**
     * Request code given to DialogMyCar as its target request code, and the only code
     * onActivityResult handles.
     */
    public static int requestCodeMyCar = 1;
    TextView locationText;

    /**
     * Creates the fragment for one service with an empty registration number and car id, so
     * loadMaintenanceList later sends an empty register_number.
     */
    public static MaintenanceDetailFragment newInstanceForItem(String service_id){
        Bundle bundle = new Bundle();
        bundle.putString("item_id",service_id);
        bundle.putString("register_number", "");
        bundle.putString("car_id", "");

        MaintenanceDetailFragment f  = new MaintenanceDetailFragment();
        f.setArguments(bundle);
        return f;
    }
    /**
     * Creates the fragment for one service and a chosen car; the registration number is shown in
     * the header and toolbar and sent with the maintenance request.
     */
    public static MaintenanceDetailFragment newInstanceForCar(String service_id,String registerNumber,String car_id){
        Bundle bundle = new Bundle();
        bundle.putString("item_id", service_id);
        bundle.putString("register_number", registerNumber);
        bundle.putString("car_id", car_id);

        MaintenanceDetailFragment f  = new MaintenanceDetailFragment();
        f.setArguments(bundle);
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Because binding is only null the first time, setupViews and its network requests run
        // once per fragment instance, not on every view recreation.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_detail, container, false);
            setupViews();
        }
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar("", true);
        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), "MaintenanceDetail");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu holds the car picker, so it is shown only to logged-in users; this is
        // checked on each resume so a login or logout elsewhere takes effect.
        if(CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())){
            setHasOptionsMenu(true);
        }else{
            setHasOptionsMenu(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog or other result leaves the current car and dates unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == requestCodeMyCar) {
           // data is read without a null check, so a RESULT_OK reply must carry the "my_car"
           // extra.
           carId = data.getStringExtra("my_car");
            // Finds the chosen car in the list from loadCarProfiles; the last case-insensitive id
            // match wins, and with no match registerNumber keeps its old value while the
            // maintenance list is still reloaded.
            for(int i=0;i<myCarModel.getResults().getCar_profile_list().size();i++){
                if(myCarModel.getResults().getCar_profile_list().get(i).getCar_profile_id().equalsIgnoreCase(carId)){
                    registerNumber = myCarModel.getResults().getCar_profile_list().get(i).getRegister_number();
                }
            }
            // locationText is set in onCreateOptionsMenu, so the menu must have been built before
            // a car result arrives; it always has been when the result comes from showMyCarDialog.
            locationText.setText(registerNumber);
            binding.textRegisterNumber.setText(getContext().getString(R.string.maintenance_detail_register_number)+" "+registerNumber);
            loadMaintenanceList(registerNumber);
        }

    }
    private void setupViews() {
        // All three keys are set by both factory methods, so a fragment made another way can get
        // nulls here.
        initialItemId = getArguments().getString("item_id");
        registerNumber = getArguments().getString("register_number");
        carId = getArguments().getString("car_id");

        WebViewHelper.setupWebView(binding.webDescription, getContext());
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The left and right padding leave the page content a fixed 340dp minus 30dp wide: on a
        // 1080-pixel screen where dpToPx(30) is 90 and dpToPx(340) is 1020, the padding is 90 left
        // and 60 right, leaving 930 pixels.
        binding.viewPager.setPadding(dpToPx(30), 0, width - dpToPx(340), 0);
        // Given the same padding as the pager so the description lines up with the images above
        // it.
        binding.webDescription.setPadding(dpToPx(30), 0, width - dpToPx(340), 0);


        binding.pageIndicator.setFillColor(getContext().getResources().getColor(R.color.fit_auto_color11));
        binding.pageIndicator.setStrokeColor(0xFFFFFF);
        binding.pageIndicator.setPageColor(getContext().getResources().getColor(R.color.fit_auto_color8));

        // The service list request runs first, but responses may arrive in any order, so each
        // callback only uses data that is already loaded.
        loadAppointmentList();
        // Until the service list loads, promotions are filtered by the id from the arguments;
        // showPage later replaces it with the shown page's id.
        if(initialItemId!=null){
            selectedIds.clear();
            selectedIds.add(initialItemId);
        }
        loadPromotions(selectedIds, "");
        loadMaintenanceList(registerNumber);
        loadCarProfiles();

        binding.buttonPromotion.setOnClickListener(this::openPromotionPage);
        binding.buttonBooking.setOnClickListener(this::onBookClicked);
        if(CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())){
            binding.textRegisterNumber.setText(getContext().getString(R.string.maintenance_detail_register_number)+" "+registerNumber);
            binding.textRegisterNumber.setVisibility(View.VISIBLE);
        }else{
            binding.textRegisterNumber.setVisibility(View.GONE);
        }

        // listModel is only set by ShoppeningListCallback, so if the list has not arrived yet this
        // throws and the catch lets setup finish; the page is shown again when the list response
        // comes.
        try {
            showPage(currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openPromotionPage(View view) {
        Resources res = AppContext.getInstance().getContext().getResources();
        // Opens the promotion list page whose id comes from resources, not the promotion shown in
        // the banner.
        replaceFragment(PromotionListFragment.newInstance(res.getString(R.string.promotion_page_id)));
    }

    private void onBookClicked(View view) {
        startActivity(new Intent(getContext(), BookingActivity.class));

    }


    private void loadAppointmentList() {
        final RequestListener shoppeningListListener = new ShoppeningListCallback();
        final Resources res = AppContext.getInstance().getContext().getResources();
        String appointment_applayout_id = res.getString(R.string.service_applayout_id);
        // The URL is stored in the inherited couponCode field, which loadPromotions overwrites, so
        // that field ends up holding whichever URL was built last.
        this.couponCode = ListManager.getListUrl(AppContext.getInstance().getContext(), appointment_applayout_id, EntityFieldConfigs.locationFields, null) + "&is_appointment=true";
        NetworkRequests.enqueueRequest(getContext(), shoppeningListListener, couponCode, true, getClass(), 0, "none");
    }


    private void showPage(int newPosition) {
        // Called from onPageSelected too, where the pager is already on newPosition; it is needed
        // when showing the start page after loading.
        binding.viewPager.setCurrentItem(newPosition);
        binding.textServiceName.setText(LanguageHelper.getLocalizedModelText(listModel.getResultShoppening().get(newPosition).getName()));
        // Dates show only if the maintenance list has already arrived; otherwise the maintenance
        // callback fills them in for currentPage.
        updateServiceDates(newPosition);
        try {
            // Appends the shared stylesheet to the service's HTML; the asset base URL lets
            // relative links in it load from the app's html assets.
            binding.webDescription.loadDataWithBaseURL("file:///android_asset/html/",(listModel.getResultShoppening().get(newPosition).getMaintenance_desc()+ WebViewHelper.buildStyleSheet("")), "text/html", "UTF-8", null);
        } catch (Exception e) {
        }

        // The id filter follows the shown page only when an initial item was given; the factory
        // methods always give one.
        if(initialItemId!=null){
            selectedIds.clear();
            selectedIds.add(listModel.getResultShoppening().get(newPosition).getId());
        }

        // Each page change starts a new promotion request, so the banner ends up showing whichever
        // response arrives last.
        loadPromotions(selectedIds, "");

    }

    /**
     * Builds the promotion list URL filtered by the given ids; callers here always pass an empty
     * de_ids.
     */
    private void loadPromotions(ArrayList<String> list, String de_ids) {
        final RequestListener listListener = new HeaderImageCallback();
        final Resources res = AppContext.getInstance().getContext().getResources();
        String promotionsAppList = res.getString(R.string.promotion_applayout_id);
        String fieldsPromotionsList = EntityFieldConfigs.eventFields;
        this.couponCode = ListManager.getAllListUrl(AppContext.getInstance().getContext(), promotionsAppList, fieldsPromotionsList, null, list, null, de_ids);
        NetworkRequests.enqueueRequest(getContext(), listListener, couponCode, true, getClass(), 0, "none");
    }


    /**
     * Shows the first promotion returned as a tappable banner, or hides the banner when none are
     * returned.
     */
    public class HeaderImageCallback implements RequestListener {
        @Override
        public void onResponse(int source, BaseRequest request, String value) {
            ListModel promotionList = GsonProvider.getInstance().getGsonBuilder().create().fromJson(value, ListModel.class);


            // A non-zero error code leaves the banner as it was, and a parse failure throws out of
            // this handler.
            if (promotionList.getErrorcode().equals("0")) {
                if(promotionList.getResultShoppening().size()>0){
                    binding.layoutPromotion.setVisibility(View.VISIBLE);
                    Glide.with(AppContext.getInstance().getContext())
                            .load(promotionList.getResultShoppening().get(0).getImage().getUrl())
                            .placeholder(R.drawable.default_image)
                            .into(binding.imagePromotion);
                    // The lambda keeps this response's list, so a tap opens the promotion the
                    // banner was loaded for, even if a newer request is pending.
                    binding.imagePromotion.setOnClickListener(v-> openNewsDetail(promotionList,v));

                }else{
                    binding.layoutPromotion.setVisibility(View.GONE);
                }

            }
        }
        private void openNewsDetail(ListModel promotionList,View view){
            try {
                // The detail page URL comes from config under a key made from the promotion's
                // applayout id; a missing value or empty list ends in the catch below and nothing
                // opens.
                String url = ConfigStore.getInstance().getValue("news_detail_page." + promotionList.getResultShoppening().get(0).getApplayout_id());
                PageRequest request = new PageRequest(url);
                // The promotion id travels in the request's title field for the page that handles
                // it.
                request.setTitle(promotionList.getResultShoppening().get(0).getId());
                EventBus.getDefault().post(request);
            }catch (Exception e){

            }

        }

        @Override
        public void onError(int source, BaseRequest request, Exception error) {

        }

        @Override
        public void onFailure(BaseRequest request, int source, Exception error) {

        }
    }


    /**
     * Handles the service list response: fills the pager and indicator, selects the page matching
     * the initial item, and shows it.
     */
    public class ShoppeningListCallback implements RequestListener {
        @Override
        public void onResponse(int source, BaseRequest request, String value) {
            try {
                // A parse failure leaves listModel with whatever it held before, null on the first
                // load, which the check below then handles.
                listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(value, ListModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (listModel != null && listModel.getErrorcode().equals("0")) {
                pagerAdapter = new ImagePagerAdapter();
                pagerAdapter.setImages(listModel.getResultShoppening());
                binding.viewPager.setAdapter(pagerAdapter);
                binding.pageIndicator.setViewPager(binding.viewPager);

                for(int i=0;i<listModel.getResultShoppening().size();i++){
                    // Only the last matching item wins the starting page; with no match the pager
                    // opens on whatever currentPage already held, 0 on first load. initialItemId must
                    // not be null here or this throws, though newInstanceForItem and
                    // newInstanceForCar always set it.
                    if(initialItemId.equals(listModel.getResultShoppening().get(i).getId())){
                        currentPage = i;
                    }
                }

                // Each swipe goes through showPage, so the name, description, dates and promotion
                // follow the selected service.
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        showPage(position);
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }

                });
                // Shows the start page directly, since setting the adapter does not fire
                // onPageSelected for the first page.
                showPage(currentPage);



            }

        }

        @Override
        public void onError(int source, BaseRequest request, Exception error) {

        }

        @Override
        public void onFailure(BaseRequest request, int source, Exception error) {

        }
    }

    public void loadCarProfiles() {
        final Resources res = AppContext.getInstance().getContext().getResources();
        final RequestListener listListener = new RequestListener() {
            @Override
            public void onResponse(int source, BaseRequest request, String value) {

                // Kept even when the error code is non-zero, because showMyCarDialog and
                // onActivityResult read this model later.
                myCarModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(value, MyCarModel.class);

                // error code 2013 means the session is no longer valid
                if (!myCarModel.getError_code().equals("0")) {
                    // Only the session error logs the user out and shows the server's message;
                    // other non-zero codes are ignored.
                    if (myCarModel.getError_code().contains("2013")) {
                        CMSManager.getInstance().Logout(AppContext.getInstance().getContext());
                        showMessageDialog(res.getString(R.string.dialog_error_title), myCarModel.getError_msg());
                    }
                }


            }

            @Override
            public void onError(int source, BaseRequest request, Exception error) {

            }

            @Override
            public void onFailure(BaseRequest request, int source, Exception error) {

            }
        };

        // Car profiles need the API key and session code, so nothing is requested when logged out
        // and myCarModel stays null.
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            final Map<String, String> params = new HashMap<>();
            params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
            params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
            String urlMyCarList = ListManager.getCarListProfile(AppContext.getInstance().getContext());
            NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), listListener, urlMyCarList, getClass(), params, 0, "none");
        }
    }

    /**
     * Requests the maintenance records for one registration number, using the same session key and
     * code as the car profile request.
     */
    public void loadMaintenanceList(String registerNumber) {
        final RequestListener listListener = new RequestListener() {
            @Override
            public void onResponse(int source, BaseRequest request, String value) {
                try {
                    maintenanceModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(value, MaintenanceModel.class);
                    // On a non-zero error code the old map and dates stay as they were.
                    if (maintenanceModel.getError_code().equals("0")) {
                        maintenanceIndexById.clear();
                        for (int i = 0; i < maintenanceModel.getResults().getMaintenance_list().size(); i++) {
                            // Maps each maintenance id to its position so updateServiceDates can
                            // find an entry by the service's id. Entries from an earlier
                            // registration number are dropped, because the map is cleared
                            // before reloading.
                            maintenanceIndexById.put(maintenanceModel.getResults().getMaintenance_list().get(i).getId(), i);

                        }
                        // Refreshes dates for the page already shown; if the service list has not
                        // loaded yet this throws, the catch ends the handler, and showPage fills
                        // the dates later.
                        updateServiceDates(currentPage);
                    }

                } catch (Exception e) {

                }
            }


            @Override
            public void onError(int source, BaseRequest request, Exception error) {
                // Only onError changes the empty-state toggle; onFailure and a parse error leave
                // it as it is.
                EmptyHelper.onToggle(false);


            }

            @Override
            public void onFailure(BaseRequest request, int source, Exception error) {

            }
        };
        maintenanceListUrl = ListManager.getMaintenanceList(AppContext.getInstance().getContext());
        final Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        // An empty registration number from newInstanceForItem is sent as is.
        params.put("register_number", registerNumber);
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), listListener, maintenanceListUrl, getClass(), params, 0, "none");
    }


    /**
     * Links the shown service to its maintenance entry by id: if service "A" sits at index 2 of
     * the maintenance list, entry 2's next service and last visit dates are shown; with no entry
     * for "A" the date section is hidden.
     */
    private void updateServiceDates(int newPosition) {
        if(maintenanceIndexById.get(listModel.getResultShoppening().get(newPosition).getId())!=null){
            maintenanceIndex = maintenanceIndexById.get(listModel.getResultShoppening().get(newPosition).getId());
            binding.textNextServiceDate.setText(AppContext.getInstance().getContext().getString(R.string.maintenance_next_service_estimate_date) + " "+
                    DateFormatter.formatDayMonthYearLong(maintenanceModel.getResults().getMaintenance_list().get(maintenanceIndex).getNext_service_estimate_date(), new Locale(CMSManager.getInstance().getLanguageDevice())));
            binding.textLastVisitDate.setText(AppContext.getInstance().getContext().getString(R.string.maintenance_last_visit_date) + " "+
                    DateFormatter.formatDayMonthYearLong(maintenanceModel.getResults().getMaintenance_list().get(maintenanceIndex).getLast_visit_date(), new Locale(CMSManager.getInstance().getLanguageDevice())));
            binding.layoutServiceDates.setVisibility(View.VISIBLE);

        }else{
            binding.layoutServiceDates.setVisibility(View.GONE);

        }



    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu is built only when onResume enabled it, that is, for logged-in users.
        inflater.inflate(R.menu.menu_booking, menu);

        MenuItem it = menu.findItem(R.id.toolbar_booking_location_map);
        it.setVisible(true);
        // Kept in a field so onActivityResult can update the toolbar label after a new car is
        // picked.
        locationText = (TextView) it.getActionView().findViewById(R.id.text_location_map);
        TextView icon = (TextView) it.getActionView().findViewById(com.torbeza.R.id.icon);
        // Shows the current registration number, empty when the fragment was made with
        // newInstanceForItem.
        locationText.setText(registerNumber);
        icon.setText(AppContext.getInstance().getContext().getString(R.string.font_awesome_fa_car));

        View actionView = it.getActionView();
        if (actionView != null)
            actionView.setOnClickListener(v -> showMyCarDialog(v));
    }
    /**
     * Opens the car picker with the loaded car list and the current car selected; its result comes
     * back to onActivityResult under requestCodeMyCar.
     */
    private void showMyCarDialog(View view) {
        DialogMyCar dialogMyCar = DialogMyCar.newInstance(false);
        dialogMyCar.setMyCarModel(myCarModel);
        dialogMyCar.setSelectedCarId(carId);
        dialogMyCar.setTargetFragment(this, requestCodeMyCar);
        dialogMyCar.show(getFragmentManager(), simpleClassName);
    }

}
