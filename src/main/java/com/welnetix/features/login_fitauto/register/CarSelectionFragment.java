/*
 * Drives a cascading car picker of four drop-downs: brand, model, variant and year. Each list is
 * fetched from the same requestUrl with a growing set of query params. Picking a brand clears the
 * later choices and calls loadModels; a model calls loadVariants, a variant calls loadYears, and a
 * year stores the car id. Subclasses must set binding and requestUrl before calling loadBrands.
 * updateSubmitState enables submit only when every pick and three text inputs are filled.
 */
package com.welnetix.features.login_fitauto.register;

import android.text.TextUtils;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.AddNewCarBinding;
import com.welnetix.features.spinner.SpinnerAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.DropDownAutoCompleteView;
import com.torbeza.CMSManager;
import com.torbeza.model.add_new_car.MasterDataCarBrandModel;
import com.torbeza.model.add_new_car.MasterDataCarModel;
import com.velvedex.parser.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

public class CarSelectionFragment extends BaseFragment {

    AddNewCarBinding binding;
    /**
     * selectedBrandId is set by a brand pick and sent with every later request. selectedCarId
     * becomes non-empty only through a year pick.
     */
    protected String selectedCarId, selectedBrandId;
    protected String requestUrl;
    private MasterDataCarBrandModel brandData, yearData;
    private MasterDataCarModel modelData, variantData;
    /**
     * Start empty so the TextUtils checks treat them as "no choice". A non-empty name is shown
     * instead of the hint when its list reloads.
     */
    protected String brandName = "", modelName = "", yearName = "", variantName = "";

    /**
     * Clears the shown text and turns off enabled, click and long-click, so a later field shows
     * blank until reloaded.
     */
    public void disableField(DropDownAutoCompleteView targetField) {

        targetField.setText("");
        targetField.setEnabled(false);
        targetField.setClickable(false);
        targetField.setLongClickable(false);



    }


    /**
     * Restores interaction without touching the text.
     */
    private void enableField(DropDownAutoCompleteView targetField) {
        targetField.setEnabled(true);
        targetField.setClickable(true);
        targetField.setLongClickable(true);


    }

    /**
     * Requests brands with only the API key, then fills brandSpinner and wires its pick handler.
     */
    public void loadBrands() {


        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String strResponse) {

                brandData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(strResponse, MasterDataCarBrandModel.class);


                ArrayList<String> res = new ArrayList<String>();
                // Walks i from 1 to size and reads index i-1, so a list of 3 adds entries 0, 1 and
                // 2 in order.
                for (int i = 1; i <= brandData.getResults().getCar_master_data_list().size(); i++) {
                    res.add(brandData.getResults().getCar_master_data_list().get(i - 1).getCar_brand_name());
                }

                if (TextUtils.isEmpty(brandName)) {
                    binding.brandSpinner.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_brand_hint));
                } else {
                    binding.brandSpinner.setText(brandName);
                }
                binding.brandSpinner.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), res));
                // The position indexes brandData's list, which lines up with res because res was
                // built in the same order.
                binding.brandSpinner.setOnItemClickListener((parent, view, position, id) -> {
                    // A new brand resets every dependent selection
                    disableField(binding.modelSpinner);
                    disableField(binding.yearSpinner);
                    disableField(binding.specifSpinner);
                    modelName = "";
                    yearName = "";
                    variantName = "";
                    selectedCarId = "";
                    // Cleared first, then set again from the picked entry two lines later.
                    selectedBrandId = "";
                    brandName = binding.brandSpinner.getText().toString();
                    selectedBrandId = brandData.getResults().getCar_master_data_list().get(position).getCar_brand_id();

                    // Must follow the assignment of selectedBrandId, which loadModels sends as
                    // car_brand_id.
                    loadModels();


                    // The brand cannot be changed by typing once one has been picked.
                    binding.brandSpinner.setEnabled(false);
                    updateSubmitState();
                });


                enableField(binding.brandSpinner);

            }

            @Override
            public void onError(int requestCode, BaseRequest request, Exception error) {
                // Errors only toggle EmptyHelper off, and onFailure does nothing, so the lists
                // keep their previous state.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));

        // All four loads share requestUrl, request id 0 and the "none" argument; only the params
        // differ.
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, requestUrl, this.getClass(), params, 0, "none");

    }

    /**
     * Fetches the model names for selectedBrandId. Items are plain strings, added without mapping.
     */
    public void loadModels() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String strResponse) {

                modelData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(strResponse, MasterDataCarModel.class);


                ArrayList<String> res = new ArrayList<String>();
                for (int i = 1; i <= modelData.getResults().getCar_master_data_list().size(); i++) {
                    res.add(modelData.getResults().getCar_master_data_list().get(i - 1));
                }

                if (TextUtils.isEmpty(modelName)) {
                    binding.modelSpinner.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_model_hint));
                } else {
                    binding.modelSpinner.setText(modelName);
                }

                binding.modelSpinner.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), res));
                binding.modelSpinner.setOnItemClickListener((parent, view, position, id) -> {


                    // A new model clears year and variant but keeps the brand.
                    disableField(binding.yearSpinner);
                    disableField(binding.specifSpinner);
                    yearName = "";
                    variantName = "";
                    selectedCarId = "";

                    // Read from the spinner's text before loadVariants, which sends it as
                    // car_model.
                    modelName = binding.modelSpinner.getText().toString();
                    loadVariants();

                    updateSubmitState();
                });

                enableField(binding.modelSpinner);
                binding.modelSpinner.setEnabled(false);
            }

            @Override
            public void onError(int requestCode, BaseRequest request, Exception error) {
                EmptyHelper.onToggle(false);

            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        // Holds the id of the brand last picked, or an empty string if none.
        params.put("car_brand_id", selectedBrandId);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, requestUrl, this.getClass(), params, 0, "none");

    }

    /**
     * Fetches variants for the brand and model pair and fills specifSpinner the same way as
     * models.
     */
    public void loadVariants() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String strResponse) {

                variantData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(strResponse, MasterDataCarModel.class);

                ArrayList<String> res = new ArrayList<String>();
                for (int i = 1; i <= variantData.getResults().getCar_master_data_list().size(); i++) {
                    res.add(variantData.getResults().getCar_master_data_list().get(i - 1));
                }

                if (TextUtils.isEmpty(variantName)) {
                    binding.specifSpinner.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_Specif_hint));
                } else {
                    binding.specifSpinner.setText(variantName);
                }

                binding.specifSpinner.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), res));
                binding.specifSpinner.setOnItemClickListener((parent, view, position, id) -> {

                    // A new variant clears only the year and the car id.
                    disableField(binding.yearSpinner);

                    yearName = "";
                    selectedCarId = "";

                    // Must be set before loadYears, which sends it as car_variant.
                    variantName = binding.specifSpinner.getText().toString();
                    loadYears();
                    updateSubmitState();
                });

                enableField(binding.specifSpinner);
                binding.specifSpinner.setEnabled(false);

            }

            @Override
            public void onError(int requestCode, BaseRequest request, Exception error) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }

        };
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("car_brand_id", selectedBrandId);
        // car_model is the model's display text, not an id.
        params.put("car_model", modelName);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, requestUrl, this.getClass(), params, 0, "none");
    }

    /**
     * Fetches years for brand, model and variant. The reply is parsed with the brand model class,
     * whose items carry both a year and an id.
     */
    public void loadYears() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String strResponse) {

                yearData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(strResponse, MasterDataCarBrandModel.class);


                ArrayList<String> res = new ArrayList<String>();
                for (int i = 1; i <= yearData.getResults().getCar_master_data_list().size(); i++) {
                    res.add((yearData.getResults().getCar_master_data_list().get(i - 1).getYear()));
                }

                if (TextUtils.isEmpty(yearName)) {
                    binding.yearSpinner.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_year_hint));
                } else {
                    binding.yearSpinner.setText(yearName);
                }

                binding.yearSpinner.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), res));
                binding.yearSpinner.setOnItemClickListener((parent, view, position, id) -> {

                    // The single place selectedCarId gets a value, so submit stays disabled until
                    // a year is picked.
                    selectedCarId = yearData.getResults().getCar_master_data_list().get(position).getId();
                    yearName = yearData.getResults().getCar_master_data_list().get(position).getYear();
                    updateSubmitState();
                });

                enableField(binding.yearSpinner);
                binding.yearSpinner.setEnabled(false);
            }

            @Override
            public void onError(int requestCode, BaseRequest request, Exception error) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("car_brand_id", selectedBrandId);
        params.put("car_model", modelName);
        // These three filters narrow the year list to the chosen variant.
        params.put("car_variant", variantName);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, requestUrl, this.getClass(), params, 0, "none");
    }

    /**
     * Rechecks all seven conditions on each call, so any one failure disables submit.
     */
    protected void updateSubmitState() {


        // For example, with all four picks and email and tel filled but an empty licence plate,
        // the button stays disabled.
        if (!TextUtils.isEmpty(yearName) && !TextUtils.isEmpty(variantName) && !TextUtils.isEmpty(selectedCarId) && !TextUtils.isEmpty(modelName) && binding.licensePlateInput.getText().length() != 0 && binding.emailInput.getText().length() != 0 && binding.telInput.getText().length() != 0) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }
}
