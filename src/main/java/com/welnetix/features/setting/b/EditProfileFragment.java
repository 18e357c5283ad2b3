/*
 * Shows the signed-in user's profile and lets the user edit only the contact phone and email.
 * onCreateView loads the profile from the server and fills the bound views, with phone and email
 * locked. The toolbar edit action calls enableEditing, which unlocks both fields, shows the save
 * panel and resolves the edit URL. Save validates the fields, counting errors in the shared
 * errorCount field, and then posts them through submitProfile. A successful post returns the
 * screen to view mode through showViewMode. Server errors are shown in the error dialog, using the
 * error_msg field of the response JSON.
 */
package com.welnetix.features.setting.b;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.binding.CarInfoBinding;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.generateUrl.ProfileManager;
import com.torbeza.model.login.FormProfileObject;
import com.torbeza.model.login.LoginModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragment extends BaseFragment {

    /**
     * Kept across view recreation, so the same binding is reused when the fragment's view is built
     * again.
     */
    private CarInfoBinding binding;
    /**
     * Set only in enableEditing; submitProfile posts to it, and it can only run after the save
     * button has been wired there.
     */
    private String editUrl;
    /**
     * The action view of the toolbar menu item, stored in onCreateOptionsMenu; it stays null until
     * the menu is created, which is why each use checks for null.
     */
    private View editActionView;
    /**
     * Reset on every save press; validation adds one for each failed check, and the form is
     * submitted only while it is zero.
     */
    private int errorCount=0;

    public static EditProfileFragment newInstance(){
        return new EditProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(binding == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        }

        // Runs on each view creation, so returning to the fragment fetches the profile again.
        loadProfile();
        lockFields();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getString(R.string.title_profile), false);

    }

    private void lockFields() {
        AppContext.getInstance().getContext();
        binding.telEdit.setEnabled(false);
        binding.emailEdit.setEnabled(false);
    }

    /**
     * Requests the profile with the current session code; on error_code 0 the whole response is
     * parsed as a LoginModel to fill names, the bluecard phone, the contact fields and the image.
     */
    private void loadProfile(){

        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int requestCode, BaseRequest baseRequest, String response) {
                try{
                    JSONObject result = null;
                    result = new JSONObject(response);
                    int code = result.getInt("error_code");
                    if(code==0){
                        LoginModel profile = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response,LoginModel.class);
                        binding.firstNameText.setText(profile.getResults().getFirst_name());
                        binding.lastNameText.setText(profile.getResults().getLast_name());
                        binding.bluecardTelText.setText(profile.getResults().getInfo().getSignup_info().getBluecard_tel());
                        binding.telEdit.setText(profile.getResults().getTel());
                        binding.emailEdit.setText(profile.getResults().getEmail());

                        // Locks the fields again after filling them, so a response that arrives
                        // while the screen is in view mode leaves phone and email read-only.
                        binding.telEdit.setEnabled(false);
                        binding.emailEdit.setEnabled(false);

                        // Glide shows default_image until the profile image has loaded.
                        Glide.with(AppContext.getInstance().getContext())
                                .load(profile.getResults().getImage())
                                .placeholder(R.drawable.default_image)
                                .into(binding.profileImage);

                    }else{

                        // Any non-zero error_code shows the server's error_msg text in the dialog.
                        String error_msg = result.getString("error_msg");
                        showErrorDialog(
                                AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),
                                error_msg,
                                AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit)
                        );
                    }
                }catch (JSONException e){

                }
            }

            @Override
            public void onError(int requestCode, BaseRequest baseRequest, Exception exception) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int requestCode, Exception exception) {
            }
        };

        String _url = ProfileManager.getProfileFromCode(AppContext.getInstance().getContext(),CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        NetworkRequests.enqueueRequest(getContext(), listener, _url, false, getClass(), 0, "none");
    }

    private void enableEditing(){
        editUrl = ListManager.getUrlEditProfile(AppContext.getInstance().getContext());
        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getString(R.string.title_edit_profile), false);
        binding.telEdit.setEnabled(true);
        binding.emailEdit.setEnabled(true);
        binding.editPanel.setVisibility(View.VISIBLE);
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts from zero on each press; for example, an empty phone plus an invalid
                // email gives 2, and nothing is sent.
                errorCount=0;
                validateField(binding.telEdit);
                validateField(binding.emailEdit);
                // The email gets its own format check after the emptiness check, so an empty email
                // can add to the count in both places.
                if(!BaseFragment.isValidEmail(binding.emailEdit.getText().toString())){
                    errorCount+=1;
                    binding.emailEdit.setHovered(true);
                }
                if(errorCount==0){
                    submitProfile();
                }
            }
        });
        if(editActionView!=null) {
            editActionView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a field as hovered when it is empty and clears the mark when it has text; the hovered
     * state serves as the visual error flag for the field.
     */
    private void validateField(EditText v){
        if(v.getText().toString().length()>0){
            v.setHovered(false);
        }else{
            errorCount+=1;
            v.setHovered(true);
        }
    }

    /**
     * Undoes enableEditing: restores the profile title and the edit action, locks both fields and
     * hides the save controls.
     */
    private void showViewMode(){
        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getString(R.string.title_profile), false);
        if(editActionView!=null) {
            editActionView.setVisibility(View.VISIBLE);
        }
        binding.telEdit.setEnabled(false);
        binding.emailEdit.setEnabled(false);
        binding.editPanel.setVisibility(View.GONE);
        binding.saveButton.setVisibility(View.GONE);
    }

    /**
     * Posts the key, session code and the two edited contact values to editUrl; on error_code 0 it
     * goes back to view mode and shows the success title with an empty message.
     */
    private void submitProfile(){
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int requestCode, BaseRequest baseRequest, String response) {
                try {
                    JSONObject result = null;
                    result = new JSONObject(response);
                    int code = result.getInt("error_code");
                    if (code == 0) {
                        showViewMode();

                        FormProfileObject profile = GsonProvider.getInstance().getGsonBuilder().create().fromJson(result.getString("results"), FormProfileObject.class);
                        showErrorDialog(AppContext.getInstance().getContext().getResources().getString(R.string.edit_profile_title_dialog_success),"", AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit));
                    }else{
                        String error_msg = result.getString("error_msg");
                        showErrorDialog(
                                AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),
                                error_msg,
                                AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit)
                        );
                    }

                } catch (JSONException e) {

                }
            }
            @Override
            public void onError(int requestCode, BaseRequest baseRequest, Exception exception) {
                EmptyHelper.onToggle(false);
            }
            @Override
            public void onFailure(BaseRequest baseRequest, int requestCode, Exception exception) {

            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        params.put("contact_tel", binding.telEdit.getText().toString());
        params.put("contact_email", binding.emailEdit.getText().toString());

        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), listener, editUrl, getClass(), params, 0, "none");

    }

    /**
     * Used for both the error and the success messages; the dialog is tagged with the fragment's
     * screenName.
     */
    private void showErrorDialog(String errorTitle,String errorMsg, String buttomSubmit){
        DialogErrorMsgFitAuto infoDialog = DialogErrorMsgFitAuto.newInstance(errorTitle, errorMsg, buttomSubmit);
        infoDialog.show(getFragmentManager(), screenName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reuses the booking menu's map item as the edit action, replacing its label with the edit
        // text and its icon with the pen glyph.
        inflater.inflate(R.menu.menu_booking, menu);

        MenuItem bookingMapItem = menu.findItem(R.id.toolbar_booking_location_map);
        bookingMapItem.setVisible(true);

        TextView text = (TextView) bookingMapItem.getActionView().findViewById(R.id.text_location_map);
        TextView icon = (TextView) bookingMapItem.getActionView().findViewById(com.torbeza.R.id.icon);

        text.setText(AppContext.getInstance().getContext().getResources().getString(R.string.edit_profile_edit));
        icon.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_pen));


        // Stored so that enableEditing can hide this action and showViewMode can show it again.
        editActionView = bookingMapItem.getActionView();
        if(editActionView!=null) {
            editActionView.setOnClickListener(v -> onEditClick(v));
        }
    }

    private void onEditClick(View v) {
        enableEditing();
    }
}
