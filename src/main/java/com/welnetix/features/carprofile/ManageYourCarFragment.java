/*
 * Shows the profile screen for one saved car. It reads the car id and registration number from the
 * fragment arguments, requests the car detail, sets the favorite badge, and routes taps either to
 * other screens or to the favorite and delete requests. Deleting takes two steps: confirmDelete
 * opens a dialog targeted at this fragment with REQUEST_CODE_DELETE, and onActivityResult calls
 * deleteCar only for an OK result whose isDelete extra is true. isFavorite is set by loadCarDetail
 * and addFavorite, and it decides whether the delete tap opens the confirmation or an error
 * dialog. Every request sends the API key, the session code and car_profile_id.
 */
package com.welnetix.features.carprofile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.GarageCarBindingBase;
import com.welnetix.base.dialog.DialogConfirmFitAuto;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.features.bookinghistory.BookingHistoryFragment;
import com.welnetix.features.cancelledbooking.CancelledBookingFragment;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.features.manage.maintenance.MaintenanceListFragment;
import com.welnetix.features.manage_booking.ManageBookingListFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.response.ErrorResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.myCar.MyCarModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageYourCarFragment extends BaseFragment {

    /**
     * The binding is kept for the life of the instance, so returning to this screen reuses the
     * same view tree.
     */
    GarageCarBindingBase binding;
    /**
     * Stays false until the detail response or a successful addFavorite sets it.
     */
    private boolean isFavorite = false;
    private String registerNumber;
    private MyCarModel carDetail;
    public static int REQUEST_CODE_DELETE = 1;
    private String carId;

    /**
     * The argument keys "carId" and "register_number" must match the keys that bindViews reads
     * back.
     */
    public static ManageYourCarFragment newInstance(String carId, String register_number) {
        Bundle arg = new Bundle();
        arg.putString("carId", carId);
        arg.putString("register_number", register_number);

        ManageYourCarFragment fragment = new ManageYourCarFragment();
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only the first time. bindViews still runs on every call, so the
        // listeners and the detail request are set up again each time the view is created.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_your_car, container, false);
        }
        bindViews();

        return binding.getRoot();

    }


    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getToolbarController().showToolbar("", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK are ignored. The Intent extras are read only for an OK result.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_DELETE) {
                // The extra defaults to false, so an OK result without isDelete does not delete
                // anything.
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                if (isDelete) {
                    deleteCar();
                }
            }
        }
    }

    private void bindViews() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
            registerNumber = bundle.getString("register_number");

        }
        // The badge is first decided from the favorite id stored on the device, before the server
        // detail arrives. loadCarDetail can also show it later, but only to show it, never to hide
        // it.
        String favCarId = CMSManager.getInstance().getFavoriteCarId(AppContext.getInstance().getContext());
        if (carId.equals(favCarId)) {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            binding.favoriteLabel.setVisibility(View.VISIBLE);

        } else {
            binding.favoriteIcon.setVisibility(View.GONE);
            binding.favoriteLabel.setVisibility(View.GONE);
        }

        binding.layoutService.setOnClickListener(clickListener);
        binding.layoutChecklists.setOnClickListener(clickListener);
        binding.layoutFavoriteCar.setOnClickListener(clickListener);
        binding.layoutCanceledItem.setOnClickListener(clickListener);
        binding.layoutYourCar.setOnClickListener(clickListener);
        binding.layoutHistory.setOnClickListener(clickListener);
        binding.buttonDeleteCar.setOnClickListener(clickListener);

        // Called after the listeners are attached, so taps work while the detail request is still
        // in flight.
        loadCarDetail();

    }

    /**
     * One listener serves every tappable row. Each view id maps to exactly one destination or
     * action.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_your_car:
                    // The edit screen opens only after the detail has loaded. A tap before that
                    // does nothing.
                    if (carDetail != null) {
                        EditCarFragment editCarFragment = EditCarFragment.newInstanceWithCarId(carId);

                        // The loaded detail is passed in so the edit screen starts already filled
                        // with this car's data.
                        editCarFragment.setCarProfile(carDetail.getResults().getCar_detail());
                        replaceFragment(editCarFragment);
                    }

                    break;

                case R.id.layout_history:
                    BookingHistoryFragment bookingHistoryFragment = BookingHistoryFragment.newInstance(registerNumber);
                    replaceFragment(bookingHistoryFragment);

                    break;
                case R.id.layout_checklists:
                    MaintenanceListFragment maintenanceFragment = MaintenanceListFragment.newInstance(carId, registerNumber);
                    replaceFragment(maintenanceFragment);

                    break;

                case R.id.layout_service:
                    ManageBookingListFragment manageBooking = ManageBookingListFragment.newInstance(registerNumber);
                    replaceFragment(manageBooking);
                    break;

                case R.id.layout_canceled_item:
                    CancelledBookingFragment cancelledBookingFragment = CancelledBookingFragment.newInstance(registerNumber);
                    replaceFragment(cancelledBookingFragment);
                    break;

                case R.id.layout_favorite_car:
                    addFavorite();

                    break;

                case R.id.button_delete_car:
                    // The favorite car cannot be deleted
                    if (!isFavorite) {
                        confirmDelete();
                    } else {
                        // The error dialog uses the title, message and button label from the app's
                        // string resources.
                        showError(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), AppContext.getInstance().getContext().getResources().getString(R.string.manage_your_car_delete_car_error), AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit));
                    }
                    break;

            }

        }
    };


    /**
     * The screen state changes only when error_code is 0. The badge is shown, isFavorite becomes
     * true, and this car's id is stored as the favorite so a later bindViews shows the badge
     * straight away. A non-zero code or JSON that cannot be parsed leaves everything unchanged.
     */
    public void addFavorite() {

        RequestListener requestListener = new RequestListener() {

            @Override
            public void onResponse(int id, BaseRequest request, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int error_code = json.getInt("error_code");

                    if (error_code == 0) {

                        binding.favoriteIcon.setVisibility(View.VISIBLE);
                        binding.favoriteLabel.setVisibility(View.VISIBLE);
                        isFavorite = true;
                        CMSManager.getInstance().setFavoriteCarId(AppContext.getInstance().getContext(), carId);
                    }
                } catch (JSONException ignore) {
                }

            }

            @Override
            public void onError(int id, BaseRequest request, Exception error) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int id, Exception error) {

            }
        };

        Map<String, String> map = new HashMap<>();
        map.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        map.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        map.put("car_profile_id", carId);

        String url = ListManager.setFavoriteCar(AppContext.getInstance().getContext());
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, url, getClass(), map, 0, "none");

    }

    /**
     * Reached only through onActivityResult after the user confirms in the dialog.
     */
    public void deleteCar() {

        RequestListener requestListener = new RequestListener() {

            @Override
            public void onResponse(int id, BaseRequest request, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int error_code = json.getInt("error_code");

                    if (error_code == 0) {
                        // A successful delete pops this screen, returning to the previous one on
                        // the back stack.
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        // The server's error_msg text is shown directly in the error dialog.
                        showError(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), json.getString("error_msg"), AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit));
                    }
                } catch (JSONException ignore) {
                }

            }

            @Override
            public void onError(int id, BaseRequest request, Exception error) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int id, Exception error) {

            }
        };

        Map<String, String> map = new HashMap<>();
        map.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        map.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        map.put("car_profile_id", carId);

        String url = ListManager.setDeleteCar(AppContext.getInstance().getContext());
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, url, getClass(), map, 0, "none");

    }

    /**
     * The error code is compared as a string. "0" fills the screen with the detail, and a code
     * containing "2013" goes to the shared error handling. Any other code leaves the screen
     * unchanged.
     */
    public void loadCarDetail() {

        RequestListener requestListener = new RequestListener() {

            @Override
            public void onResponse(int id, BaseRequest request, String response) {

                carDetail = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MyCarModel.class);
                if (carDetail.getError_code().equalsIgnoreCase("0")) {

                    binding.textCarName.setText(carDetail.getResults().getCar_detail().getName());
                    // The bookmark flag drives isFavorite, which the delete tap checks.
                    isFavorite = carDetail.getResults().getCar_detail().isBookmark();


                    Glide.with(AppContext.getInstance().getContext()).load(carDetail.getResults().getCar_detail().getImage_url())
                            .placeholder(R.drawable.default_image)
                            .into(binding.imageCar);

                    if (carDetail.getResults().getCar_detail().isBookmark()) {
                        binding.favoriteIcon.setVisibility(View.VISIBLE);
                        binding.favoriteLabel.setVisibility(View.VISIBLE);
                    }
                    // The delete button, its icon and its text are all disabled if the car is
                    // bookmarked or the detail reports that it cannot be deleted.
                    if (carDetail.getResults().getCar_detail().isBookmark() || !carDetail.getResults().getCar_detail().isCan_delete()) {
                        binding.buttonDeleteCar.setEnabled(false);
                        binding.deleteCarIcon.setEnabled(false);
                        binding.deleteCarText.setEnabled(false);
                    }


                } else if (carDetail.getError_code().contains("2013")) {
                    // The same response is parsed again as an ErrorResponse.
                    // StampCardDetailFragment.isSessionValid is cleared before handleError runs on
                    // the parent activity.
                    ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ErrorResponse.class);
                    StampCardDetailFragment.isSessionValid = false;
                    errorResponse.handleError(getParentActivity());
                }
            }

            @Override
            public void onError(int id, BaseRequest request, Exception error) {

            }

            @Override
            public void onFailure(BaseRequest request, int id, Exception error) {

            }
        };

        String url = ListManager.getCarDetailProfile(AppContext.getInstance().getContext());

        Map<String, String> map = new HashMap<>();
        map.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        map.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        map.put("car_profile_id", carId);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, url, getClass(), map, 0, "none");
    }

    /**
     * Setting this fragment as the dialog's target with REQUEST_CODE_DELETE routes the dialog's
     * result to onActivityResult here.
     */
    public void confirmDelete() {
        DialogConfirmFitAuto successDialog = DialogConfirmFitAuto.newInstance(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_delete_car_title), AppContext.getInstance().getContext().getResources().getString(R.string.dialog_delete_car_desc), AppContext.getInstance().getContext().getResources().getString(R.string.dialog_delete_car_button));
        successDialog.setTargetFragment(this, REQUEST_CODE_DELETE);
        successDialog.show(getFragmentManager(), screenName);
    }


    /**
     * Shows a one-button error dialog, tagged with screenName in the fragment manager.
     */
    public void showError(String title, String desc, String txtButtonSubmit) {
        DialogErrorMsgFitAuto dialog = DialogErrorMsgFitAuto.newInstance(title, desc, txtButtonSubmit);
        dialog.show(getFragmentManager(), screenName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reuses the booking menu and makes its map item visible so the toolbar can show this
        // car's registration number.
        inflater.inflate(R.menu.menu_booking, menu);

        MenuItem item = menu.findItem(R.id.toolbar_booking_location_map);
        item.setVisible(true);
        TextView location = (TextView) item.getActionView().findViewById(R.id.text_location_map);
        TextView iconCar = (TextView) item.getActionView().findViewById(com.torbeza.R.id.icon);
        // The registration number from the arguments is shown in the format produced by
        // CarNumberFormatter, next to a car icon glyph.
        location.setText(CarNumberFormatter.format(registerNumber));
        iconCar.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_fa_car));

    }

}
