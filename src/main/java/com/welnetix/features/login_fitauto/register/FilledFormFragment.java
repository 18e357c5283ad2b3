/*
 * Pre-fills the car-registration form from a JSON string passed as "data" and runs the inherited
 * car picker. On submit it validates the fields and hands a parameter map to
 * TermsConditionFragment. fillForm copies email and tel, adds watchers that rerun
 * updateSubmitState, sets requestUrl and starts loadBrands. submitForm resets errorCount, lets
 * each check add to it and mark bad fields hovered, and moves on only when the count stays zero.
 */
package com.welnetix.features.login_fitauto.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.DropDownAutoCompleteView;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;

import java.util.HashMap;

import library.com.core23library.utilities.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public class FilledFormFragment extends CarSelectionFragment {

    String formData;
    private int errorCount = 0;
    private boolean cancelable = false;

    /**
     * The cancel flag is stored as "is_cancel", not "settings_enable_cancel".
     */
    public static FilledFormFragment newInstance(String data, boolean enableCancel) {
        Bundle arg = new Bundle();
        arg.putString("data", data);
        arg.putBoolean("is_cancel", enableCancel);
        FilledFormFragment cf = new FilledFormFragment();
        cf.setArguments(arg);
        return cf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, so the fragment must be built through newInstance.
        formData = getArguments().getString("data");
        cancelable = getArguments().getBoolean("is_cancel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the binding, but fillForm still reruns and adds further watchers and another
        // brand request.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filled_form, container, false);
        }
        fillForm();

        return binding.getRoot();
    }

    private void fillForm() {
        //Fill data
        try {
            // Any JSONException stops filling at that point. If "tel" is missing, email is already
            // set and the "null" check is skipped.
            JSONObject jsonObject = new JSONObject(formData);
            binding.emailInput.setText(jsonObject.getString("email"));
            binding.telInput.setText(jsonObject.getString("tel"));
            // A JSON null read as a string becomes the literal "null", which is cleared here.
            if (jsonObject.getString("email").equals("null")) {
                binding.emailInput.setText("");
            }

        } catch (JSONException e) {
        }


        watchText(binding.brandSpinner);
        watchText(binding.modelSpinner);
        watchText(binding.yearSpinner);
        watchText(binding.specifSpinner);
        // requestUrl must be set before loadBrands, which sends its request to it.
        requestUrl = ListManager.getMasterData(AppContext.getInstance().getContext());
        loadBrands();


        binding.submitButton.setOnClickListener((View v) -> {
            submitForm(v);
        });

        // Typing in any of these inputs reevaluates the submit button.
        watchText(binding.emailInput);
        watchText(binding.telInput);
        watchText(binding.licensePlateInput);


        binding.backLayout.setOnClickListener((View v) -> {
            goBack(v);
        });
    }


    private void submitForm(View view) {

            // Reset on each submit so earlier attempts don't add up.
            errorCount=0;

            // Phone needs at least 10 characters, email at least 1, and the licence plate at least
            // 3.
            checkPhoneLength(binding.telInput);
            checkNotEmpty(binding.emailInput);
            checkMinLength(binding.licensePlateInput);


            // This adds an error apart from checkNotEmpty, so one email field can count twice.
            if (!isValidEmail(binding.emailInput.getText().toString())) {
                errorCount += 1;
                binding.emailInput.setHovered(true);
            }

            // Checks the stored names rather than the spinner text, so the hint text does not
            // count as a choice.
            markIfEmpty(binding.brandSpinner, brandName);
            markIfEmpty(binding.modelSpinner, modelName);
            markIfEmpty(binding.specifSpinner, variantName);
            markIfEmpty(binding.yearSpinner, yearName);

            if (errorCount == 0  ) {
                TermsConditionFragment tmf = TermsConditionFragment.newInstance(cancelable);
                // The params are attached before the transition, so the terms page receives the
                // finished map.
                tmf.setParams(buildParams());
                replaceFragment(tmf);
            }
    }

    /**
     * Pops the activity's back stack, leaving this form.
     */
    private void goBack(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void watchText(EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

    }

    /**
     * Each check clears the hovered marker on success, so fields fixed since the last submit stop
     * showing as errors.
     */
    private void checkNotEmpty(EditText field) {
        if (field.getText().toString().length() > 0) {
            field.setHovered(false);
        } else {
            errorCount += 1;
            field.setHovered(true);
        }
    }

    private void checkMinLength(EditText field) {
        if (field.getText().toString().length() > 2) {
            field.setHovered(false);
        } else {
            errorCount += 1;
            field.setHovered(true);
        }
    }

    /**
     * A 9-character entry fails; 10 characters pass.
     */
    private void checkPhoneLength(EditText field) {
        if (field.getText().toString().length() > 9) {
            field.setHovered(false);
        } else {
            errorCount += 1;
            field.setHovered(true);
        }
    }


    /**
     * The text must be non-null; the inherited names start as "" to satisfy this.
     */
    private void markIfEmpty(DropDownAutoCompleteView view, String text) {

        if (text.length() > 0) {
            //error reset
            view.setHovered(false);
        } else {
            errorCount += 1;
            view.setHovered(true);
        }
    }

    /**
     * Builds the submit map from the API key, identity fields out of formData, the typed inputs
     * and the picked car id.
     */
    private HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));

        try {
            JSONObject jsonObject = new JSONObject(formData);
            params.put("code_authentication", jsonObject.getString("code_authentication"));
            params.put("FirstNameTH", jsonObject.getString("FirstNameTH"));
            params.put("LastNameTH", jsonObject.getString("LastNameTH"));

        } catch (JSONException e) {
        }

        params.put("contact_tel", binding.telInput.getText().toString());
        params.put("contact_email", binding.emailInput.getText().toString());
        // Always sent empty; the car is identified by master_car_data_id instead.
        params.put("car_name", "");
        params.put("car_register_number", binding.licensePlateInput.getText().toString());
        // Comes from the year pick in loadYears.
        params.put("master_car_data_id", selectedCarId);
        params.put("accept_policy", "true");
        params.put("token", CMSManager.getInstance().getGCM_TOKEN(AppContext.getInstance().getContext()));


        return params;
    }
}
