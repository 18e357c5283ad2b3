/*
 * Builds and drives the settings screen: the login state, the user's car list, the language
 * choice, the location switch, profile and gift pages, the legal pages and logout. onCreateView
 * inflates and builds the layout only once, then rebinds views and listeners on every call.
 * onResume refreshes login state, fetches the car list for a logged-in user and syncs the location
 * switch. Row clicks go through rowClickListener by view id to fragments, bus events or the login
 * activity. Logout runs through a dialog whose result returns to onActivityResult under
 * deleteRequestCode. carModel is shared state written by both request callbacks and read by
 * onCarItemClick.
 */
package com.welnetix.features.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.localization.core.LocaleChanger;
import com.localization.core.util.ActivityRecreator;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.dialog.DialogConfirmFitAuto;
import com.welnetix.features.bluecard.BlueCardFragment;
import com.welnetix.features.carprofile.EditCarFragment;
import com.welnetix.features.carprofile.ManageYourCarFragment;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.features.setting.a.CarListAdapter;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.welnetix.features.setting.b.EditProfileFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.features.webview.FitAutoWebviewFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.Placeholder;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.response.ErrorResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.myCar.CarProfileListModel;
import com.torbeza.model.myCar.MyCarModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment that shows the user's settings: profile, cars, language, location and logout.
 *
 * @see CarItemListener
 * @see SettingsFragmentModulesVariable
 */
public class SettingFragment extends SettingsFragmentModulesVariable implements CarItemListener {
    /**
     * Request code given to the logout dialog as its target code and matched again in
     * onActivityResult; both sides read this one static field.
     */
    public static int deleteRequestCode = 1;
    /**
     * Last parsed response from either the car list or the car detail request, whichever arrived
     * last; onCarItemClick indexes its car list.
     */
    private MyCarModel carModel;
    /**
     * Recreated on every onCreateView and attached to myCarList only when a non-empty car list
     * arrives.
     */
    private LinearLayoutManager carLayoutManager;
    /**
     * Creates a new setting fragment.
     *
     * @param subtitle is the page id stored in the arguments.
     * @return the new fragment.
     */
    public static SettingFragment newInstance(String subtitle) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        // Read back under the same "page_id" key in onCreateView to load the page config.
        args.putString("page_id", subtitle);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * This is the on create view that automatically generate views.
     *
     * @param inflater           is the layout inflater.
     * @param container          is the container.
     * @param savedInstanceState is the saved instance state.
     * @return view is the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        /**
         * The variable view will get a new instance once.
         * The variable view will be referenced by the butter knife.
         */
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_setting, container, false);

            ButterKnife.inject(this, view);

            // A failure while loading the page config or the languages is only logged; dimensions,
            // tracking and layout building still run.
            try {
                if (getArguments() != null) {
                    subtitle = getArguments().getString("page_id");
                }
                loadPageConfig(subtitle);
                getSettingsController().getLanguageController().loadLanguages();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSettingsController().getLayout().loadDimens();
            trackScreen();
            getSettingsController().getViewBuilder().buildLayout();
        }
        // Runs on every call, including when the cached view is reused, so the bound fields refer
        // to that view before the listeners are set.
        ButterKnife.inject(this, view);
        carLayoutManager = new LinearLayoutManager(getContext());
        setupListeners();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Only when there are entries on the back stack.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                // The toolbar title comes from the loaded page config, so this needs
                // loadPageConfig from onCreateView to have succeeded.
                getPresenter().getToolbarController().showToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is refreshed first so the isLogin check below sees the current session.
        getSettingsController().getLogoutController().refreshLoginState();
        if(CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())){
            openChangePassword();
        }
      // Runs after setupListeners, so the click listener set here replaces rowClickListener on the
      // location switch.
      setupLocationSwitch();
    }

    /**
     * Refreshes the location switch when the fragment becomes visible.
     *
     * @param isVisibleToUser is indicating whether the user visibles or not.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setupLocationSwitch();
        }
    }
    /**
     * Handles the result of the dialog when user clicks.
     *
     * @param requestCode is request code when user clicks.
     * @param returnCode  is return code when user clicks.
     * @param data        is the data when user clicks.
     */
    @Override
    public void onActivityResult(int requestCode, int returnCode, Intent data) {
        super.onActivityResult(requestCode, returnCode, data);
        // Fires for the logout dialog set up in showLogoutDialog, since it uses the same request
        // code. The logout happens only when the result carries "isDelete" set to true.
        if (returnCode == Activity.RESULT_OK && requestCode == deleteRequestCode) {
            if (data.getBooleanExtra("isDelete", false)) {
                // The Placeholder event is posted before the logout controller runs.
                de.greenrobot.event.EventBus.getDefault().post(new Placeholder());
                getSettingsController().getLogoutController().logout();
            }
        }
    }

    /**
     * Posts the stored API key and session code to the car list URL. The asynchronous response
     * either fills myCarList and sets the add button, or passes a code containing 2013 to
     * ErrorResponse.
     */
    public void openChangePassword(){

        RequestListener carListenerOpen =  new RequestListener() {
            @Override
            public void onResponse(int responseCode, BaseRequest request, String response) {
                // Parse the car list response.
                carModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MyCarModel.class);

                // Only an error code of exactly "0" or one containing "2013" reaches any handling.
                // Any other code leaves the list and the button untouched.
                if(carModel.getError_code().equals("0") || carModel.getError_code().contains("2013")){
                    if (carModel.getError_code().equals("0")) {
                        // With an empty list, the previous adapter is cleared and the add button
                        // is shown.
                        if (carModel.getResults().getCar_profile_list().size()>0){
                            myCarList.setLayoutManager(carLayoutManager);
                            CarListAdapter carListAdapter =
                                    new CarListAdapter(carModel.getResults().getCar_profile_list());
                            carListAdapter.setListener(SettingFragment.this);
                            myCarList.setAdapter(carListAdapter);

                            // At most four cars keep the add button visible: with 4 cars it shows,
                            // with 5 it is hidden.
                            if (carModel.getResults().getCar_profile_list().size() > 4) {
                                buttonAddToCar.setVisibility(View.GONE);
                            } else {
                                buttonAddToCar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Removing the adapter drops any cars shown by an earlier response.
                            myCarList.setAdapter(null);
                            buttonAddToCar.setVisibility(View.VISIBLE);
                        }

                    }else if(carModel.getError_code().contains("2013")) {
                        ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ErrorResponse.class);
                        // The debug flag is cleared before handleError runs against the parent
                        // activity.
                        StampCardDetailFragment.debugMode = false;
                        errorResponse.handleError(getParentActivity());
                    }
                }
            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }

            @Override
            public void onError(int code, BaseRequest request, Exception error) {

                // Only errors reach EmptyHelper.onToggle(false); onFailure does nothing.
                EmptyHelper.onToggle(false);
            }

        };

        Map<String, String> params_open  = new HashMap<>();
        params_open.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params_open.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        String urlCarListProfileOpen = ListManager.getCarListProfile(AppContext.getInstance().getContext());
        // The request is queued, so the list and button change later, when onResponse runs.
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), carListenerOpen,
                urlCarListProfileOpen, getClass(), params_open, 0, "none");
    }

    /**
     * Radios show the stored language: an exact match with language_english checks English, and
     * any other value checks Thai.
     */
    private void setupListeners() {
        /*Check language*/
        if(CMSManager.getInstance().getLanguageDevice().equals(AppContext.getInstance().getContext().getResources().getString(R.string.language_english))){
            englishRadio.setChecked(true);
        }else {
            thaiRadio.setChecked(true);
        }

        // On first creation the radios are checked above before this listener exists, so that
        // initial check stores nothing and recreates nothing.
        languageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Thai is stored only when Thai is checked and English is not; every other state
                // stores English.
                if(thaiRadio.isChecked()&&!englishRadio.isChecked()){
                    CMSManager.getInstance().setLanguageDevice(AppContext.getInstance().getContext().getString(R.string.language_thai));
                    LocaleChanger.setLocale(new Locale(AppContext.getInstance().getContext().getString(R.string.language_thai)));
                }else{
                    CMSManager.getInstance().setLanguageDevice(AppContext.getInstance().getContext().getString(R.string.language_english));
                    LocaleChanger.setLocale(new Locale(AppContext.getInstance().getContext().getString(R.string.language_english)));
                }
                // The activity is recreated so the new locale takes effect on the whole screen.
                ActivityRecreator.recreate(getActivity(), true);

            }
        });

        // Every row shares rowClickListener, which picks the action by view id.
        layoutMyProfile.setOnClickListener(rowClickListener);

        layoutMyProfileBluecard.setOnClickListener(rowClickListener);

        // Replaced in onResume by the dialog listener from setupLocationSwitch.
        myAllowLocationSwitch.setOnClickListener(rowClickListener);

        layoutMyCondition.setOnClickListener(rowClickListener);

        layoutMyPolicy.setOnClickListener(rowClickListener);

        layoutLogout.setOnClickListener(rowClickListener);

        buttonLogin.setOnClickListener(rowClickListener);

        layoutMyProfileBluecard.setOnClickListener(rowClickListener);

        buttonAddToCar.setOnClickListener(rowClickListener);

        layoutGift.setOnClickListener(rowClickListener);
    }

    /**
     * The switch shows on when either the GPS or the network provider is enabled. For example, GPS
     * off and network on gives a checked switch. An exception from a provider check leaves that
     * provider counted as off.
     */
    private void setupLocationSwitch() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            myAllowLocationSwitch.setChecked(false);
        } else {
            myAllowLocationSwitch.setChecked(true);
        }

        // Same value the switch was just set to, kept so Cancel can restore it.
        final boolean enabled = !(!gps_enabled && !network_enabled);

        // Every tap opens the dialog, whatever the switch state, since tapping a switch toggles it
        // before onClick runs.
        myAllowLocationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage(getActivity().getResources().getString(R.string.gps_network_not_enabled));
                dialog.setPositiveButton(getActivity().getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog_1, int which) {
                        // Opens the system location settings; on return, onResume re-reads the
                        // providers and resets the switch.
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getActivity().startActivity(myIntent);
                    }
                });
                dialog.setNegativeButton(getActivity().getString(R.string.Cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Undoes the toggle the tap made, putting the switch back to the provider
                        // state read above.
                        myAllowLocationSwitch.setChecked(enabled);
                    }
                });
                // Back and outside taps cannot dismiss the dialog, so one of the two buttons
                // always runs.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        myAllowLocationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    /**
     * Posts a car detail request with car_profile_id "1" plus the key and session code. The
     * response overwrites carModel, and only codes containing 2013 are acted on. Callers navigate
     * right after calling it, without waiting for the response.
     */
    public void openEditProfile(){
        RequestListener carListener =  new RequestListener() {
            @Override
            public void onResponse(int responseCode, BaseRequest request, String response) {
                // Parse the car detail response.
                carModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MyCarModel.class);
                if (carModel.getError_code().contains("2013")) {
                    ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ErrorResponse.class);
                    StampCardDetailFragment.debugMode = false;
                    errorResponse.handleError(getParentActivity());
                }


            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }

            @Override
            public void onError(int code, BaseRequest request, Exception e) {

            }

        };

        String urlParams = ListManager.getCarDetailProfile(AppContext.getInstance().getContext());

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        params.put("car_profile_id", "1");


        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), carListener,
                urlParams, getClass(), params, 0, "none");
    }

    /**
     * The dialog targets this fragment with deleteRequestCode, so its result comes back through
     * onActivityResult.
     */
    public void showLogoutDialog() {
        DialogConfirmFitAuto dialog = DialogConfirmFitAuto.newInstanceWithClose(AppContext.getInstance().getContext().getResources().getString(R.string.logout_title),
                AppContext.getInstance().getContext().getResources().getString(R.string.logout_desc), AppContext.getInstance().getContext().getResources().getString(R.string.logout_button_submit),
                AppContext.getInstance().getContext().getResources().getString(R.string.logout_close));
        dialog.setTargetFragment(this, deleteRequestCode);
        // className, inherited from the superclass, is the fragment manager tag.
        dialog.show(getFragmentManager(), className);
    }



    @Override
    public void onCarItemClick(int position) {
        // position indexes carModel's car list, so the row order must match the list given to
        // CarListAdapter; the car's id and register number go to ManageYourCarFragment.
        replaceFragment(ManageYourCarFragment.newInstance(((CarProfileListModel) carModel.getResults().getCar_profile_list().get(position)).getCar_profile_id(), ((CarProfileListModel) carModel.getResults().getCar_profile_list().get(position)).getRegister_number()));


    }

    /**
     * Dispatches row taps by view id. Views set up in setupListeners without a matching case fall
     * through to default and do nothing.
     */
    View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FragmentEntry entry;
            switch (view.getId()) {
                // The profile page opens by posting a FragmentEntry on the event bus rather than
                // through replaceFragment.
                case R.id.layout_my_profile:
                    try {
                        openEditProfile();
                        entry = new FragmentEntry();
                        entry.setFragment(EditProfileFragment.newInstance());
                        de.greenrobot.event.EventBus.getDefault().post(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.layout_my_profile_bluecard:
                    BlueCardFragment fragment = BlueCardFragment.newInstance();
                    replaceFragment(fragment);
                    break;

                case R.id.button_add_to_car:
                    openEditProfile();
                    EditCarFragment editCarFragment = EditCarFragment.newInstance();
                    replaceFragment(editCarFragment);
                    break;

                case R.id.layout_my_condition:
                    de.greenrobot.event.EventBus.getDefault().post(new PageRequest(AppContext.getInstance().getContext().getResources().getString(R.string.terms_and_condition_page_id)));
                    break;

                case R.id.layout_my_policy:
                    de.greenrobot.event.EventBus.getDefault().post(new PageRequest(AppContext.getInstance().getContext().getResources().getString(R.string.privacy_policy_page_id)));
                    break;

                case R.id.layout_logout:
                    showLogoutDialog();
                    break;

                case R.id.button_login:
                    try {
                        // The login activity gets the root page id from the config of the current
                        // app code, plus a Setting flag set to true.
                        String pageID = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode()).getMyPageConfig().rootPageId;
                        Intent intent = new Intent(attachedContext, LoginActivity.class);
                        intent.putExtra("page_id", pageID);
                        intent.putExtra("Setting", true);
                        attachedContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.layout_gift:
                    openEditProfile();
                    String l;
                    // Any stored language containing "EN" picks "en"; anything else, including
                    // Thai, picks "th".
                    if(CMSManager.getInstance().getLanguageDevice().contains("EN")){
                        l = "en";
                    }else {
                        l = "th";
                    }
                    // The URL joins url_redirect, the language code, url_blue_card_history and
                    // "?code=" with the session code; with "en" and session code abc it ends in
                    // the history path followed by "?code=abc".
                    FitAutoWebviewFragment webviewFragment = FitAutoWebviewFragment.newHistoryInstance(AppContext.getInstance().getContext()
                            .getString(R.string.url_redirect) + l + AppContext.getInstance().getContext().getString(R.string.url_blue_card_history) + "?code=" + CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
                    replaceFragment(webviewFragment);
                    break;
                default:
                    break;

            }
        }
    };


}
