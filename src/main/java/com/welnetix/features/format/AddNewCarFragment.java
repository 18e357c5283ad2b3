/*
 * Builds a form for adding a car: four dropdowns filled in a cascade from one master-data
 * endpoint, plus a registration-number input, then posts the chosen record to the car-profile
 * endpoint. Choosing a brand triggers the model request, a model triggers the variant request, and
 * a variant triggers the year request. Each request carries the choices above it as parameters,
 * and each choice clears the selections and fields below it. The chosen values live in shared
 * fields that the button-state, validation and submit steps all read. On a successful submit the
 * new car profile id goes back to the target fragment, and this fragment pops itself off the back
 * stack.
 */
package com.welnetix.features.format;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.binding.CarFormBinding;
import com.welnetix.features.spinner.SpinnerAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.DropDownAutoCompleteView;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.add_new_car.MasterDataCarBrandModel;
import com.torbeza.model.add_new_car.MasterDataCarModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewCarFragment extends BaseFragment {

    CarFormBinding binding;

    //Request
    private String masterDataUrl;

    //DetailModel
    private MasterDataCarBrandModel brandData;
    private MasterDataCarBrandModel yearData;
    /**
     * yearData reuses the brand model type because its entries carry getYear and getId. modelData
     * and variantData use MasterDataCarModel, whose list entries are added directly into string
     * lists.
     */
    private MasterDataCarModel modelData;
    private MasterDataCarModel variantData;

    //ListData Selected
    protected String carBrandId;
    /**
     * These start as empty strings, not null, because validateField calls length() on them. The
     * response handlers test them with TextUtils.isEmpty to choose between the hint text and the
     * earlier choice.
     */
    protected String selectedBrand = "";
    protected String selectedModel = "";
    protected String selectedYear = "";
    protected String selectedVariant = "";
    /**
     * Id of the chosen year entry. It is the only selection sent on submit, as master_car_data_id.
     * It starts null, which TextUtils.isEmpty treats as empty.
     */
    protected String masterCarId;
    /**
     * Rebuilt on every submit click: each failed check adds one, and only a total of zero lets
     * submitNewCar run.
     */
    private int emptyFieldCount = 0;

    /**
     * Attaches an empty argument bundle, so the form takes no inputs from its caller.
     */
    public static AddNewCarFragment newInstance() {

        Bundle args = new Bundle();

        AddNewCarFragment fragment = new AddNewCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A binding kept from an earlier onCreateView is reused rather than inflated again, so a
        // recreated view returns the same bound layout.
        if (binding == null) {
            binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_add_new_car_booking, container, false);
        }
        // Runs on every view creation, even with a reused binding, so the dropdowns are cleared
        // and brands are fetched again each time.
        setupViews();

        return binding.getRoot();
    }

    private void setupViews() {
        // One URL serves all four lookups; the requests differ only in their parameters.
        masterDataUrl = ListManager.getMasterData(AppContext.getInstance().getContext());

        // Every dropdown starts empty and locked, and each one is unlocked only after its list
        // arrives.
        resetField(binding.firstSpinner);
        resetField(binding.secondSpinner);
        resetField(binding.fourthSpinner);
        resetField(binding.thirdSpinner);

        loadBrands();

        // Typing in the registration input re-evaluates the submit button, because the plate text
        // is one of its conditions.
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitEnabled();
            }
        });
    }

    /**
     * Clears the text and turns off enabled, click and long-click, so a field cannot be picked
     * before its data loads.
     */
    public void resetField(DropDownAutoCompleteView dropDownAutoCompleteView) {
        dropDownAutoCompleteView.setText("");
        dropDownAutoCompleteView.setEnabled(false);
        dropDownAutoCompleteView.setClickable(false);
        dropDownAutoCompleteView.setLongClickable(false);
    }

    /**
     * Restores interaction but leaves the current text as it is.
     */
    public void enableField(DropDownAutoCompleteView dropDownAutoCompleteView) {
        dropDownAutoCompleteView.setEnabled(true);
        dropDownAutoCompleteView.setClickable(true);
        dropDownAutoCompleteView.setLongClickable(true);
    }

    /**
     * Fetches the brand list with only the API key; the response fills and unlocks the first
     * dropdown.
     */
    public void loadBrands() {
        final RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int tag, BaseRequest baseRequest, String response) {
                brandData =
                    GsonProvider.getInstance().getGsonBuilder().create().fromJson(response,
                        MasterDataCarBrandModel.class);
                ArrayList<String> list = new ArrayList<>();

                // Copies the entries in list order, so adapter position n holds entry n of
                // brandData. For example, with three brands, position 1 is the second entry.
                for (int i = 1; i <= brandData.getResults().getCar_master_data_list().size();
                                i++) {
                    list.add(brandData.getResults().getCar_master_data_list().get(i - 1)
                        .getCar_brand_name());
                }

                // The hint is shown when no brand has been chosen; otherwise the earlier choice is
                // written back.
                if (TextUtils.isEmpty(selectedBrand)) {
                    binding.firstSpinner.setText(
                        AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_brand_hint));
                } else {
                    binding.firstSpinner.setText(selectedBrand);
                }
                binding.firstSpinner
                    .setAdapter(
                        new SpinnerAdapter((AppContext.getInstance().getContext()), list));
                binding.firstSpinner
                    .setOnItemClickListener((adapterView, view, pos, id) -> onItemSelected(adapterView, view, pos, id));

                enableField(binding.firstSpinner);
            }

            // A new brand invalidates everything below it. The three lower dropdowns are cleared,
            // and every downstream choice and id is reset before the model request goes out.
            private void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
                resetField(binding.secondSpinner);
                resetField(binding.fourthSpinner);
                resetField(binding.thirdSpinner);

                selectedModel = "";
                selectedYear = "";
                selectedVariant = "";
                masterCarId = "";
                carBrandId = "";

                selectedBrand = binding.firstSpinner.getText().toString();
                // pos indexes brandData's list in the same order the adapter was built from. The
                // id found there is sent as car_brand_id by every later lookup.
                carBrandId = brandData.getResults().getCar_master_data_list().get(pos).getCar_brand_id();
                loadModels();
                // The brand dropdown is locked once a brand is picked.
                binding.firstSpinner.setEnabled(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {
            }

            // Errors only call EmptyHelper.onToggle(false); the dropdowns keep whatever state they
            // had.
            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
            requestListener, masterDataUrl, getClass(), params, 0, "none");
    }

    /**
     * Depends on carBrandId, which the brand selection sets just before calling this method.
     */
    public void loadModels() {
        final RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int tag, BaseRequest baseRequest, String response) {
                modelData =
                    GsonProvider.getInstance().getGsonBuilder().create().fromJson(response,
                        MasterDataCarModel.class);
                ArrayList<String> list = new ArrayList<>();

                for (int i = 1; i <= modelData.getResults().getCar_master_data_list().size(); i++) {
                    // Model entries are plain strings and go into the adapter list unchanged.
                    list.add(modelData.getResults().getCar_master_data_list().get(i - 1));
                }

                if (TextUtils.isEmpty(selectedModel)) {
                    binding.secondSpinner.setText(
                        AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_model_hint));
                } else {
                    binding.secondSpinner.setText(selectedModel);
                }
                binding.secondSpinner.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), list));
                binding.secondSpinner
                    .setOnItemClickListener((adapterView, view, pos, id) -> onItemSelected(adapterView, view, pos, id));

                enableField(binding.secondSpinner);
                binding.secondSpinner.setEnabled(false);
            }

            // Picking a model clears variant and year and empties masterCarId. As a result, the
            // submit button stays off until a year is chosen again.
            private void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
                resetField(binding.fourthSpinner);
                resetField(binding.thirdSpinner);

                selectedYear = "";
                selectedVariant = "";
                masterCarId = "";

                selectedModel = binding.secondSpinner.getText().toString();

                loadVariants();
                // Because masterCarId was just emptied, this call always leaves the button
                // disabled.
                updateSubmitEnabled();
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("car_brand_id", carBrandId);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
            requestListener, masterDataUrl, getClass(), params, 0, "none");
    }


    /**
     * Sends both the brand id and the chosen model name, so the variants are narrowed to that
     * model.
     */
    public void loadVariants() {
        final RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int tag, BaseRequest baseRequest, String response) {
                variantData =
                    GsonProvider.getInstance().getGsonBuilder().create().fromJson(response,
                        MasterDataCarModel.class);
                ArrayList<String> list = new ArrayList<>();

                for (int i = 1; i <= variantData.getResults().getCar_master_data_list().size(); i++) {
                    list.add(variantData.getResults().getCar_master_data_list().get(i - 1));
                }

                if (TextUtils.isEmpty(selectedVariant)) {
                    binding.thirdSpinner.setText(
                        AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_Specif_hint));
                } else {
                    binding.thirdSpinner.setText(selectedVariant);
                }
                binding.thirdSpinner.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), list));
                binding.thirdSpinner
                    .setOnItemClickListener((adapterView, view, pos, id) -> onItemSelected(adapterView, view, pos, id));

                enableField(binding.thirdSpinner);
                binding.thirdSpinner.setEnabled(false);
            }

            // A variant pick clears only the year below it; brand and model stay as they are.
            private void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
                resetField(binding.fourthSpinner);

                selectedYear = "";
                masterCarId = "";
                selectedVariant = binding.thirdSpinner.getText().toString();
                loadYears();
                updateSubmitEnabled();
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("car_brand_id", carBrandId);
        params.put("car_model", selectedModel);
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener,
            masterDataUrl, getClass(), params, 0, "none");
    }

    /**
     * The most specific lookup: brand id, model and variant together select the year entries, each
     * of which has its own id.
     */
    public void loadYears() {
        final RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int tag, BaseRequest baseRequest, String response) {
                yearData =
                    GsonProvider.getInstance().getGsonBuilder().create().fromJson(response,
                        MasterDataCarBrandModel.class);
                ArrayList<String> list = new ArrayList<>();

                for (int i = 1; i <= yearData.getResults().getCar_master_data_list().size(); i++) {
                    list.add(yearData.getResults().getCar_master_data_list().get(i - 1).getYear());
                }

                if (TextUtils.isEmpty(selectedYear)) {
                    binding.fourthSpinner.setText(
                        AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_year_hint));
                } else {
                    binding.fourthSpinner.setText(selectedYear);
                }
                binding.fourthSpinner.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), list));

                binding.fourthSpinner
                    .setOnItemClickListener((adapterView, view, pos, id) -> onItemSelected(adapterView, view, pos, id));
                enableField(binding.fourthSpinner);
                binding.fourthSpinner.setEnabled(false);
            }

            private void onItemSelected(AdapterView adapterView, View view, int pos, long id) {
                // pos indexes yearData in adapter order. That entry's id becomes masterCarId, the
                // record that submitNewCar sends.
                masterCarId = yearData.getResults().getCar_master_data_list().get(pos).getId();
                selectedYear  = yearData.getResults().getCar_master_data_list().get(pos).getYear();
                // The submit click handler is attached only here, after a full selection. Until a
                // year is chosen, this class sets no click listener on sixthLabel.
                bindSubmitButton();
                updateSubmitEnabled();
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("car_brand_id", carBrandId);
        params.put("car_model", selectedModel);
        params.put("car_variant", selectedVariant);
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener,
            masterDataUrl, getClass(), params, 0, "none");
    }

    private void bindSubmitButton() {
        binding.sixthLabel.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * Resets the counter, checks the plate and all four choices, and submits only if nothing
     * failed. For example, the plate "AB" has length 2, which fails validateText, so the count
     * becomes 1, the input is marked hovered, and nothing is sent.
     */
    private void onSubmitClick(View v) {
        emptyFieldCount = 0;
        validateText(binding.firstInput);
        validateField(binding.firstSpinner, selectedBrand);
        validateField(binding.secondSpinner, selectedModel);
        validateField(binding.fourthSpinner, selectedYear);
        validateField(binding.thirdSpinner, selectedVariant);
        if (emptyFieldCount == 0) {
            submitNewCar();
        }
    }

    /**
     * The plate must be longer than two characters. The hovered state marks a failed field and is
     * cleared once it passes.
     */
    private void validateText(EditText fieldInput) {

        if (fieldInput.getText().toString().length() > 2) {
            fieldInput.setHovered(false);
        } else {
            emptyFieldCount++;
            fieldInput.setHovered(true);
        }

    }

    /**
     * Any non-empty selection passes; the hovered state flags an unselected dropdown.
     */
    private void validateField(DropDownAutoCompleteView dropDownAutoCompleteView,
        String selectedField) {
        if (selectedField.length() > 0) {
            dropDownAutoCompleteView.setHovered(false);
        } else {
            emptyFieldCount++;
            dropDownAutoCompleteView.setHovered(true);
        }
    }

    /**
     * Requires year, variant, masterCarId, model and any plate text. The brand is not checked
     * directly, since a model can only be chosen after a brand. The button can therefore be
     * enabled with a one-character plate, while a click on it is still rejected by validateText.
     */
    private void updateSubmitEnabled() {
        if (!TextUtils.isEmpty(selectedYear)
                && !TextUtils.isEmpty(selectedVariant)
                && !TextUtils.isEmpty(masterCarId)
                && !TextUtils.isEmpty(selectedModel) && binding.firstInput.getText()
                .length() != 0) {
            binding.sixthLabel.setEnabled(true);
        } else {
            binding.sixthLabel.setEnabled(false);
        }
    }

    /**
     * Sends the API key, the session code, masterCarId and the plate text; car_name and
     * car_image_url go as empty strings.
     */
    public void submitNewCar() {

        final RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int tag, BaseRequest baseRequest, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An error_code of 0 is the success case; any other value shows the server's
                    // error_msg instead.
                    if (jsonObject.getInt("error_code") == 0) {
                        JSONObject jsonObjectResults = jsonObject.getJSONObject("results");

                        Intent intent =
                            new Intent(AppContext.getInstance().getContext(), AddNewCarFragment.class);
                        intent.putExtra("newCarId", jsonObjectResults.getString("car_profile_id"));

                        // Needs a target fragment set by the caller. It receives RESULT_OK with
                        // the new profile id under "newCarId" before this fragment leaves the back
                        // stack.
                        getTargetFragment()
                            .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        getFragmentManager().popBackStack();
                    } else {
                        showErrorDialog(AppContext.getInstance().getContext().getResources()
                                .getString(R.string.dialog_error_title), jsonObject.getString("error_msg"),
                            AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        params.put("master_car_data_id", masterCarId);
        params.put("car_register_number", binding.firstInput.getText().toString());
        params.put("car_name", "");
        params.put("car_image_url", "");
        // Submission goes to the car-profile endpoint, not the master-data URL used by the
        // lookups.
        String url = ListManager.addCarProfile(AppContext.getInstance().getContext());
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
            requestListener, url, getClass(), params, 0, "none");
    }

    /**
     * The dialog is shown with screenName from the base fragment as its tag.
     */
    private void showErrorDialog(String title, String msg, String txtSubmit) {
        DialogErrorMsgFitAuto dialogErrorMsgFitAuto = DialogErrorMsgFitAuto.newInstance(title, msg, txtSubmit);
        dialogErrorMsgFitAuto.show(getFragmentManager(), screenName);
    }
}
