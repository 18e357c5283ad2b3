/*
 * A dialog that lets the user narrow a car filter through four dependent dropdowns in the order
 * brand, model, variant and year. Each list is filled by its own network request, and each request
 * carries the choices made above it. Picking an entry clears every level below it and loads the
 * next one. The selection lives in shared string fields, which the item listeners set, the loaders
 * send as parameters and submitFilter checks. On a complete selection, submitFilter saves the
 * choice as JSON through CMSManager and returns the master car data id to the target fragment
 * through onActivityResult.
 */
package com.welnetix.features.product.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.google.gson.JsonObject;
import com.pttdigital.fitauto.R;
import com.welnetix.features.spinner.SpinnerAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.DropDownAutoCompleteView;
import com.welnetix.widget.TextViewPtt;
import com.velvedex.parser.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.add_new_car.MasterDataCarBrandModel;
import com.torbeza.model.add_new_car.MasterDataCarModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterCarBrandDialogModel extends DialogFragment {

    @InjectView(com.torbeza.R.id.title)
    protected TextViewPtt title;
    @InjectView(R.id.add_new_car_brand)
    protected TextViewPtt addNewCarBrand;
    @InjectView(R.id.add_new_car_brand_value)
    protected BestSpinnerPtt addNewCarBrandValue;
    @InjectView(R.id.add_new_car_model)
    protected TextViewPtt addNewCarModel;
    @InjectView(R.id.add_new_car_model_value)
    protected BestSpinnerPtt addNewCarModelValue;
    @InjectView(R.id.add_new_car_Specif)
    protected TextViewPtt addNewCarSpecif;
    @InjectView(R.id.add_new_car_Specif_value)
    protected BestSpinnerPtt addNewCarSpecifValue;
    @InjectView(R.id.add_new_car_year)
    protected TextViewPtt addNewCarYear;
    @InjectView(R.id.add_new_car_year_value)
    protected BestSpinnerPtt addNewCarYearValue;

    @InjectView(R.id.button_submit)
    protected TextViewPtt buttonSubmit;
    @InjectView(R.id.button_close)
    protected TextViewPtt buttonClose;

    /**
     * The parsed brand and year responses are kept because their item listeners map a picked
     * position back to an id (car_brand_id, or id) in the same list.
     */
    private MasterDataCarBrandModel brandMasterData, yearBrandData;
    private MasterDataCarModel modelMasterData, variantMasterData;
    private String masterDataJson;
    /**
     * Counts the levels that had no value during the current submit; a value above zero blocks
     * saving.
     */
    private int missingCount = 0;

    /**
     * Shared selection state. An empty or null value means that level is unchosen, which is how
     * putFilterValue decides what is missing.
     */
    private String brandName, year, modelName, variant, masterCarDataId, carBrandId;

    protected boolean valid = false;

    protected void setupViews() {
        // This same value is passed to all four requests, which differ only in their params maps.
        masterDataJson = ListManager.getMasterData(AppContext.getInstance().getContext());

        // Every spinner starts blanked and disabled, so none can be used until its own response
        // enables it.
        disableSpinner(addNewCarBrandValue);
        disableSpinner(addNewCarModelValue);
        disableSpinner(addNewCarYearValue);
        disableSpinner(addNewCarSpecifValue);

        // A saved filter is read again here, so the dialog reopens showing the previous choice.
        if (!TextUtils.isEmpty(CMSManager.getInstance().getFilterBrandCar(AppContext.getInstance().getContext()))) {
            String car = CMSManager.getInstance().getFilterBrandCar(AppContext.getInstance().getContext());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(car);
                brandName = jsonObject.getString("brand");
                modelName = jsonObject.getString("model");
                year = jsonObject.getString("year");
                variant = jsonObject.getString("variant");
                masterCarDataId = jsonObject.getString("master_car_data_id");
                carBrandId = jsonObject.getString("car_brand_id");
                // All four requests are sent at once using the restored parameters, so their
                // responses can arrive in any order. Each handler touches only its own spinner and
                // list, so the order does not matter.
                loadBrands();
                loadModels();
                loadSpecifs();
                loadYears();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // On a fresh start only brands load; each lower level waits until the user picks the
            // level above it.
            loadBrands();
        }

        (buttonSubmit).setOnClickListener(v -> onSubmitClicked(v));
        (buttonClose).setOnClickListener(v -> onCloseClicked(v));
    }

    private void onSubmitClicked(View v) {
        submitFilter();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public void submitFilter() {
        // The count is reset on each submit, so it covers only this attempt.
        missingCount = 0;
        JsonObject json = new JsonObject();
        putFilterValue(json, addNewCarBrandValue, "brand", brandName);
        putFilterValue(json, addNewCarModelValue, "model", modelName);
        putFilterValue(json, addNewCarYearValue, "year", year);
        // For example, if brand and model are picked but variant and year are empty, missingCount
        // ends at 2, both spinners are highlighted, nothing is stored and the dialog stays open.
        putFilterValue(json, addNewCarSpecifValue, "variant", variant);
        // The two ids are written without the emptiness check applied to the four named levels
        // above.
        json.addProperty("master_car_data_id", masterCarDataId);
        json.addProperty("car_brand_id", carBrandId);
        if (missingCount == 0) {
            CMSManager.getInstance().setFilterBrandCar(AppContext.getInstance().getContext(), json.toString());
            Intent intent = new Intent();
            // This extra is named car_master_data_id, while the stored JSON uses
            // master_car_data_id for the same value.
            intent.putExtra("car_master_data_id", masterCarDataId);
            // getTargetFragment's result is dereferenced, so whoever shows the dialog must have
            // set a target fragment and request code.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
    }

    /**
     * Whether a level is missing is decided from the state field, not from the spinner text,
     * because an unchosen spinner displays its hint text. The value stored is still the spinner's
     * displayed text.
     */
    private void putFilterValue(JsonObject json, DropDownAutoCompleteView spinner, String
            filterName, String data) {
        if (!TextUtils.isEmpty(data)) {
            json.addProperty(filterName, spinner.getText().toString());
            spinner.setHovered(false);
        } else {
            missingCount++;
            spinner.setHovered(true);
        }
    }

    private void disableSpinner(DropDownAutoCompleteView spinner) {
        // Disabling also blanks the text. enableSpinner does not restore any text, so each
        // response sets a hint or the chosen value after enabling.
        spinner.setText("");
        spinner.setEnabled(false);
        spinner.setClickable(false);
        spinner.setLongClickable(false);
    }

    private void enableSpinner(DropDownAutoCompleteView spinner) {
        spinner.setEnabled(true);
        spinner.setClickable(true);
        spinner.setLongClickable(true);
    }

    public void loadBrands() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                brandMasterData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, MasterDataCarBrandModel.class);

                ArrayList<String> carBrands = new ArrayList<>();
                // The loop adds names in list order for indexes 0 to size minus 1, so an adapter
                // position i lines up with get(i) at the brand lookup below. An empty list gives
                // an empty dropdown.
                for (int a = 1; a <= brandMasterData.getResults().getCar_master_data_list().size(); a++) {
                    carBrands.add(brandMasterData.getResults().getCar_master_data_list().get(a - 1).getCar_brand_name());
                }
                enableSpinner(addNewCarBrandValue);
                if (TextUtils.isEmpty(brandName)) {
                    addNewCarBrandValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_brand_hint));
                } else {
                    addNewCarBrandValue.setText(brandName);
                }
                addNewCarBrandValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(),
                        carBrands));
                addNewCarBrandValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A new brand makes every choice below it stale, so the lower spinners and
                        // their state are cleared. Without this, a model, variant or year from the
                        // previous brand could still be submitted.
                        disableSpinner(addNewCarModelValue);
                        disableSpinner(addNewCarYearValue);
                        disableSpinner(addNewCarSpecifValue);

                        modelName = "";
                        year = "";
                        variant = "";
                        masterCarDataId = "";
                        carBrandId = "";
                        brandName = addNewCarBrandValue.getText().toString();
                        // carBrandId must be set before loadModels, which sends it as
                        // car_brand_id.
                        carBrandId = brandMasterData.getResults().getCar_master_data_list().get(i).getCar_brand_id();

                        loadModels();
                        // After a brand is picked, the brand spinner is disabled; in this class
                        // only a brand response enables it again.
                        addNewCarBrandValue.setEnabled(false);
                    }
                });
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                // On error the EmptyHelper toggle is switched off. On failure nothing happens. In
                // both cases the spinner stays as setupViews or the previous pick left it.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> carMaterDataParams = new HashMap<>();
        // Every request sends the API key, and each lower level adds the choices above it.
        carMaterDataParams.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
                requestListener, masterDataJson, getClass(), carMaterDataParams, 0, "none");
    }

    public void loadModels() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                // Model entries are plain name strings, so the model keeps no id; the later
                // requests filter by the model name.
                modelMasterData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, MasterDataCarModel.class);

                ArrayList<String> modelNames = new ArrayList<>();
                for (int a = 1; a <= modelMasterData.getResults().getCar_master_data_list().size(); a++) {
                    modelNames.add(modelMasterData.getResults().getCar_master_data_list().get(a - 1));
                }
                enableSpinner(addNewCarModelValue);
                if (TextUtils.isEmpty(modelName)) {
                    addNewCarModelValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_model_hint));
                } else {
                    addNewCarModelValue.setText(modelName);
                }
                addNewCarModelValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), modelNames));
                addNewCarModelValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Picking a model keeps the brand and carBrandId and clears only the
                        // variant, the year and the master id below it.
                        disableSpinner(addNewCarYearValue);
                        disableSpinner(addNewCarSpecifValue);

                        year = "";
                        variant = "";
                        masterCarDataId = "";
                        modelName = addNewCarModelValue.getText().toString();

                        loadSpecifs();
                    }
                });
                addNewCarModelValue.setEnabled(false);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> carMaterDataParams = new HashMap<>();
        carMaterDataParams.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        // On the restore path carBrandId comes from the saved JSON; otherwise it comes from the
        // brand pick.
        carMaterDataParams.put("car_brand_id", carBrandId);


        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
                requestListener, masterDataJson, getClass(), carMaterDataParams, 0, "none");
    }

    public void loadSpecifs() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                variantMasterData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, MasterDataCarModel.class);

                ArrayList<String> variantNames = new ArrayList<>();
                for (int a = 1; a <= variantMasterData.getResults().getCar_master_data_list().size(); a++) {
                    variantNames.add(variantMasterData.getResults().getCar_master_data_list().get(a - 1));
                }
                enableSpinner(addNewCarSpecifValue);
                if (TextUtils.isEmpty(variant)) {
                    addNewCarSpecifValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_Specif_hint));
                } else {
                    addNewCarSpecifValue.setText(variant);
                }
                addNewCarSpecifValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), variantNames));
                addNewCarSpecifValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Picking a variant keeps the brand and model and resets only the year and
                        // the master id.
                        disableSpinner(addNewCarYearValue);

                        year = "";
                        masterCarDataId = "";
                        variant = addNewCarSpecifValue.getText().toString();
                        loadYears();
                    }
                });
                addNewCarSpecifValue.setEnabled(false);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> carMaterDataParams = new HashMap<>();
        carMaterDataParams.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        carMaterDataParams.put("car_brand_id", carBrandId);
        // For example, after picking brand id 7 and model Civic, this request sends the key,
        // car_brand_id=7 and car_model=Civic.
        carMaterDataParams.put("car_model", modelName);


        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
                requestListener, masterDataJson, getClass(), carMaterDataParams, 0, "none");
    }

    public void loadYears() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest baseRequest, String s) {
                // Year entries are parsed as the brand model type because each one carries both a
                // year and an id.
                yearBrandData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, MasterDataCarBrandModel.class);

                ArrayList<String> carYears = new ArrayList<>();
                for (int a = 1; a <= yearBrandData.getResults().getCar_master_data_list().size(); a++) {
                    carYears.add(yearBrandData.getResults().getCar_master_data_list().get(a - 1).getYear());
                }
                enableSpinner(addNewCarYearValue);
                if (TextUtils.isEmpty(year)) {
                    addNewCarYearValue.setText(AppContext.getInstance().getContext().getResources().getString(R.string.add_new_car_year_hint));
                } else {
                    addNewCarYearValue.setText(year);
                }
                addNewCarYearValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(),
                        carYears));
                addNewCarYearValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // This is the only place masterCarDataId gets a fresh value, and
                        // submitFilter passes it back to the target fragment. It relies on
                        // position i matching the list order in which the years were added.
                        masterCarDataId = yearBrandData.getResults().getCar_master_data_list().get(i).getId();
                        year = yearBrandData.getResults().getCar_master_data_list().get(i).getYear();
                    }
                });
                addNewCarYearValue.setEnabled(false);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> carMaterDataParams = new HashMap<>();
        carMaterDataParams.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        carMaterDataParams.put("car_brand_id", carBrandId);
        carMaterDataParams.put("car_model", modelName);
        // The year request is the narrowest: it adds the variant to the brand id and model sent by
        // earlier steps.
        carMaterDataParams.put("car_variant", variant);

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
                requestListener, masterDataJson, getClass(), carMaterDataParams, 0, "none");
    }
}
