/*
 * Runs a four-level cascading vehicle picker in the order brand, model, variant, year. Each level
 * is filled from the same apiUrl endpoint with a growing set of filter parameters. Choosing an
 * item at one level stores its text or id in the shared fields, clears every level below it, and
 * starts the request for the next level, so loadBrands → loadModels → loadVariants → loadYears
 * always runs in that order. updateSubmitButton reads the same shared fields and the name and
 * plate inputs to decide whether saving is allowed. binding and apiUrl must be set before
 * loadBrands is called.
 */
package com.welnetix.features.carprofile;

import android.text.TextUtils;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.AddCarBinding2;
import com.welnetix.features.spinner.SpinnerAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.DropDownAutoCompleteView;
import com.velvedex.parser.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.model.add_new_car.CarMasterDataListModel;
import com.torbeza.model.add_new_car.MasterDataCarBrandModel;
import com.torbeza.model.add_new_car.MasterDataCarModel;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddNewCarFragment extends BaseFragment {

    private int unusedCounter = 0;
    /**
     * Every loader posts to this one endpoint, so only the parameters sent with a request decide
     * which list comes back.
     */
    protected String apiUrl;
    /**
     * These four texts start as "" and are reset to "" when a higher level changes. An empty value
     * makes its field show the hint string, and a non-empty one is shown again when that level's
     * list is reloaded.
     */
    protected String brandText = "";
    protected String modelText = "";
    protected String yearText = "";
    protected String variantText = "";
    /**
     * Set only when a year is picked. updateSubmitButton requires it, so the save button stays off
     * until the last level is chosen.
     */
    protected String selectedYearId;
    /**
     * Sent as car_brand_id by the model, variant and year requests, so it must be set before
     * loadModels runs.
     */
    protected String selectedBrandId;
    String pendingBrandName;
    String pendingModelName;
    /**
     * When non-empty and hideFieldsWhenLocked is true, all four picker fields are disabled once
     * the year list has loaded.
     */
    protected String selectedCarId;
    boolean hideFieldsWhenLocked = false;
    String placeholderText = "";
    /**
     * The parsed responses are kept so the click handlers can map an adapter position back to its
     * record. The year response is parsed with the brand model type because its items are read
     * with getYear and getId.
     */
    private MasterDataCarBrandModel brandData;
    private MasterDataCarModel modelData;
    private MasterDataCarBrandModel yearData;
    private MasterDataCarModel variantData;
    AddCarBinding2 binding;

    /**
     * Used to reset a dependent level: it blanks the text and blocks taps, long presses and the
     * enabled state.
     */
    public void clearAndDisable(DropDownAutoCompleteView dropDownAutoCompleteView) {
        dropDownAutoCompleteView.setText("");
        dropDownAutoCompleteView.setEnabled(false);
        dropDownAutoCompleteView.setClickable(false);
        dropDownAutoCompleteView.setLongClickable(false);
    }

    /**
     * Same as clearAndDisable except that the current text stays, so an existing selection remains
     * visible while locked.
     */
    public void disableField(DropDownAutoCompleteView dropDownAutoCompleteView) {
        dropDownAutoCompleteView.setEnabled(false);
        dropDownAutoCompleteView.setClickable(false);
        dropDownAutoCompleteView.setLongClickable(false);
    }

    public void enableField(DropDownAutoCompleteView dropDownAutoCompleteView) {
        dropDownAutoCompleteView.setEnabled(true);
        dropDownAutoCompleteView.setClickable(true);
        dropDownAutoCompleteView.setLongClickable(true);
    }

    /**
     * The first request in the chain. It sends only the API key, so it returns the full brand
     * list.
     */
    public void loadBrands() {

        RequestListener requestListener = new RequestListener() {

            @Override
            public void onResponse(int id, BaseRequest request, String response) {

                brandData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MasterDataCarBrandModel.class);
                ArrayList<String> arrCarBrand_Spn = new ArrayList<>();

                // Runs i from 1 to size and reads index i-1, which copies each record in order.
                // Adapter position n therefore matches list index n, and the click handler relies
                // on that. For example, three brands give indices 0, 1 and 2.
                for (int i = 1; i <= brandData.getResults().getCar_master_data_list().size(); i++) {
                    arrCarBrand_Spn.add(((CarMasterDataListModel) brandData.getResults().getCar_master_data_list().get(i - 1)).getCar_brand_name());
                }

                // An empty brandText shows the hint. Otherwise the brand picked earlier stays
                // displayed after the list is refilled.
                if (TextUtils.isEmpty(brandText)) {
                    binding.addNewCarBrandValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_brand_hint));
                } else {
                    binding.addNewCarBrandValue.setText(brandText);
                }

                binding.addNewCarBrandValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), arrCarBrand_Spn));
                binding.addNewCarBrandValue.setOnItemClickListener((parent, view, position, l) -> {

                    // Picking a brand resets every dependent selection
                    clearAndDisable(binding.addNewCarModelValue);
                    clearAndDisable(binding.addNewCarYearValue);
                    clearAndDisable(binding.addNewCarSpecifValue);
                    modelText = "";
                    yearText = "";
                    variantText = "";
                    // Both ids are cleared so updateSubmitButton cannot pass on a year id left
                    // over from the previous brand.
                    selectedYearId = "";
                    selectedBrandId = "";
                    brandText = binding.addNewCarBrandValue.getText().toString();
                    // position indexes brandData directly. This is valid only because the adapter
                    // list was built in the same order from the same response.
                    selectedBrandId = ((CarMasterDataListModel) brandData.getResults().getCar_master_data_list().get(position)).getCar_brand_id();

                    // loadModels reads selectedBrandId, so the id must be assigned on the line
                    // above before this call.
                    loadModels();
                    binding.addNewCarBrandValue.setEnabled(false);
                    updateSubmitButton();

                });
                enableField(binding.addNewCarBrandValue);
            }

            @Override
            public void onError(int id, BaseRequest request, Exception error) {
                // On a network error the method only calls EmptyHelper.onToggle(false), and the
                // field keeps whatever state it had.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int id, Exception error) {

            }
        };

        Map<String, String> map = new HashMap<>();
        map.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, apiUrl, getClass(), map, 0, "none");
    }

    public void loadModels() {

        RequestListener requestListener = new RequestListener() {

            @Override
            public void onResponse(int id, BaseRequest request, String response) {

                modelData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MasterDataCarModel.class);
                // This raw list holds the parsed records themselves rather than strings, so
                // SpinnerAdapter receives objects here.
                ArrayList arrCarModel_Spn = new ArrayList<>();

                for (int i = 1; i <= modelData.getResults().getCar_master_data_list().size(); i++) {
                    arrCarModel_Spn.add(modelData.getResults().getCar_master_data_list().get(i - 1));
                }

                if (TextUtils.isEmpty(modelText)) {
                    binding.addNewCarModelValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_model_hint));
                } else {
                    binding.addNewCarModelValue.setText(modelText);
                }

                binding.addNewCarModelValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), arrCarModel_Spn));
                binding.addNewCarModelValue.setOnItemClickListener((parent, view, position, l) -> {

                    clearAndDisable(binding.addNewCarYearValue);
                    clearAndDisable(binding.addNewCarSpecifValue);
                    yearText = "";
                    variantText = "";
                    selectedYearId = "";
                    // modelText is taken from the view's text, not from a record id. That text is
                    // then sent as car_model by the variant and year requests.
                    modelText = binding.addNewCarModelValue.getText().toString();
                    loadVariants();
                    updateSubmitButton();

                });
                enableField(binding.addNewCarModelValue);
                binding.addNewCarModelValue.setEnabled(false);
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
        // The brand id narrows the model list to the chosen brand.
        map.put("car_brand_id", selectedBrandId);


        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, apiUrl, getClass(), map, 0, "none");
    }

    public void loadVariants() {

        RequestListener requestListener = new RequestListener() {

            @Override
            public void onResponse(int id, BaseRequest request, String response) {
                variantData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MasterDataCarModel.class);
                ArrayList arrCarVariant_Spn = new ArrayList<>();

                for (int i = 1; i <= variantData.getResults().getCar_master_data_list().size(); i++) {
                    arrCarVariant_Spn.add(variantData.getResults().getCar_master_data_list().get(i - 1));
                }

                if (TextUtils.isEmpty(variantText)) {
                    binding.addNewCarSpecifValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_Specif_hint));
                } else {
                    binding.addNewCarSpecifValue.setText(variantText);
                }

                binding.addNewCarSpecifValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), arrCarVariant_Spn));

                binding.addNewCarSpecifValue.setOnItemClickListener(
                        (parent, view, position, l) -> {

                            // Picking a variant clears only the year level, because year is the
                            // only level below variant.
                            clearAndDisable(binding.addNewCarYearValue);
                            yearText = "";
                            selectedYearId = "";
                            variantText = binding.addNewCarSpecifValue.getText().toString();
                            loadYears();
                            updateSubmitButton();

                        }
                );
                enableField(binding.addNewCarSpecifValue);
                binding.addNewCarSpecifValue.setEnabled(false);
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
        map.put("car_brand_id", selectedBrandId);
        // The model filter is the display text stored when the model was picked.
        map.put("car_model", modelText);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, apiUrl, getClass(), map, 0, "none");

    }


    public void loadYears() {
        RequestListener requestListener = new RequestListener() {

            @Override
            public void onResponse(int id, BaseRequest request, String response) {

                yearData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MasterDataCarBrandModel.class);
                ArrayList<String> arrCarYear_Spn = new ArrayList<>();

                for (int i = 1; i <= yearData.getResults().getCar_master_data_list().size(); i++) {
                    arrCarYear_Spn.add(((CarMasterDataListModel) yearData.getResults().getCar_master_data_list().get(i - 1)).getYear());
                }

                if (TextUtils.isEmpty(yearText)) {
                    binding.addNewCarYearValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_year_hint));
                } else {
                    binding.addNewCarYearValue.setText(yearText);
                }

                binding.addNewCarYearValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), arrCarYear_Spn));
                binding.addNewCarYearValue.setOnItemClickListener((parent, view, position, l) -> {

                    // The id and the label come from the same record at position.
                    // updateSubmitButton checks both yearText and selectedYearId.
                    selectedYearId = ((CarMasterDataListModel) yearData.getResults().getCar_master_data_list().get(position)).getId();
                    yearText = ((CarMasterDataListModel) yearData.getResults().getCar_master_data_list().get(position)).getYear();
                    updateSubmitButton();

                });

                enableField(binding.addNewCarYearValue);
                binding.addNewCarYearValue.setEnabled(false);

                // This check runs after the last level has loaded, so when editing a car that is
                // locked, all four fields end up disabled together.
                if (!TextUtils.isEmpty(selectedCarId) && hideFieldsWhenLocked) {
                    disableField(binding.addNewCarBrandValue);
                    disableField(binding.addNewCarModelValue);
                    disableField(binding.addNewCarYearValue);
                    disableField(binding.addNewCarSpecifValue);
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
        map.put("car_brand_id", selectedBrandId);
        map.put("car_model", modelText);
        // The year request carries the whole chain: key, brand id, model text and variant text.
        map.put("car_variant", variantText);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, apiUrl, getClass(), map, 0, "none");

    }


    /**
     * The brand is not checked directly, but modelText can only be set after a brand pick.
     * Example: if the user picks a year and then changes the variant, yearText and selectedYearId
     * are cleared and the button turns off until a new year is chosen. The plate and name inputs
     * count as filled only when their text length is non-zero.
     */
    protected void updateSubmitButton() {
        if (!TextUtils.isEmpty(yearText)
                && !TextUtils.isEmpty(variantText)
                && !TextUtils.isEmpty(selectedYearId)
                && !TextUtils.isEmpty(modelText)
                && binding.addNewCarLicensePlateValue.getText().length() != 0
                && binding.addNewCarNameValue.getText().length() != 0) {
            binding.buttonSave.setEnabled(true);
        } else {
            binding.buttonSave.setEnabled(false);
        }
    }

}
