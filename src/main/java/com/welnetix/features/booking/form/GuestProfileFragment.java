/*
 * Guest booking form. On first view it fills the five fields from the JSON saved by the last guest
 * booking. On submit it checks all the fields, builds the customer JSON, saves it for next time
 * and hands it back. The result goes to onActivityResult of the target fragment with its request
 * code, so the caller must set a target fragment before showing this page.
 */
package com.welnetix.features.booking.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.torbeza.CMSManager;

/**
 * Contact and car details of a signed-out customer for a booking. The details are kept under
 * profile_guest_form_booking, so the next guest booking starts filled in, and go back to the
 * target fragment as the JSON of the booking's customer_data under "jsonObject".
 */
public class GuestProfileFragment extends BaseFragment {

    private View rootView;
    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText telInput;
    private EditText emailInput;
    private EditText registerNumberInput;

    public static GuestProfileFragment newInstance() {
        return new GuestProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and field references are made once, so coming back to this page keeps what was
        // typed rather than reloading the saved profile.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guest_profile, container, false);
            firstNameInput = (EditText) rootView.findViewById(R.id.guest_first_name);
            lastNameInput = (EditText) rootView.findViewById(R.id.guest_last_name);
            telInput = (EditText) rootView.findViewById(R.id.guest_tel);
            emailInput = (EditText) rootView.findViewById(R.id.guest_email);
            registerNumberInput = (EditText) rootView.findViewById(R.id.guest_register_number);
            rootView.findViewById(R.id.guest_submit).setOnClickListener(this::submit);
            fillSavedProfile();
        }
        return rootView;
    }

    private void fillSavedProfile() {
        String saved = CMSManager.getInstance().getProfileGuestBooking(getContext());
        // With nothing saved yet, the fields start empty.
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        // Relies on the format that submit writes: a JSON object that always holds all five keys
        // read here.
        JsonObject profile = new JsonParser().parse(saved).getAsJsonObject();
        firstNameInput.setText(profile.get("first_name").getAsString());
        lastNameInput.setText(profile.get("last_name").getAsString());
        telInput.setText(profile.get("tel_no").getAsString());
        emailInput.setText(profile.get("email").getAsString());
        registerNumberInput.setText(profile.get("register_number").getAsString());
    }

    private void submit(View view) {
        // Every field is checked, so all the invalid ones are marked at once.
        boolean valid = checkNotEmpty(firstNameInput);
        valid &= checkNotEmpty(lastNameInput);
        // The phone needs at least 10 characters, so ten characters pass and nine fail; what the
        // characters are is not checked.
        valid &= mark(telInput, telInput.getText().length() > 9);
        valid &= mark(emailInput, isValidEmail(emailInput.getText().toString()));
        // The register number needs at least 3 characters.
        valid &= mark(registerNumberInput, registerNumberInput.getText().length() > 2);
        if (!valid) {
            return;
        }

        JsonObject customer = new JsonObject();
        customer.addProperty("first_name", firstNameInput.getText().toString());
        customer.addProperty("last_name", lastNameInput.getText().toString());
        customer.addProperty("tel_no", telInput.getText().toString());
        customer.addProperty("email", emailInput.getText().toString());
        customer.addProperty("register_number", registerNumberInput.getText().toString());
        // A guest's car is not in any car profile, so it goes as a new car without master data.
        customer.addProperty("brand", "");
        customer.addProperty("model", "");
        customer.addProperty("year", "");
        customer.addProperty("variant", "");
        customer.addProperty("new_car", true);
        customer.addProperty("master_car_data_id", "");
        customer.addProperty("car_name", "");
        customer.addProperty("code", "");
        customer.addProperty("blue_card_number", "");
        String json = customer.toString();
        // Saved before returning, so the next time this form opens it starts with these details,
        // even if the booking is never finished.
        CMSManager.getInstance().setProfileGuestBooking(getContext(), json);

        Intent data = new Intent();
        data.putExtra("jsonObject", json);
        // popBackStack only schedules the pop, so the target's onActivityResult below runs before
        // this page has actually been removed.
        getFragmentManager().popBackStack();
        // Only a valid submit delivers a result: RESULT_OK with the JSON under "jsonObject".
        // Leaving with back sends nothing.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
    }

    private boolean checkNotEmpty(EditText field) {
        return mark(field, field.getText().toString().trim().length() > 0);
    }

    /**
     * setHovered is the error highlight, as on the registration form.
     */
    private boolean mark(EditText field, boolean valid) {
        // An invalid field is set hovered and a valid one is cleared, so a corrected field loses
        // its highlight on the next submit.
        field.setHovered(!valid);
        return valid;
    }
}
