/*
 * Profile page built over a data-bound layout that is kept for the fragment's life. It asks the
 * server for the signed-in member's profile by session code and fills the fields only when the
 * reply's error_code is "0". Each onCreateView re-registers the click handlers and starts another
 * load, so returning to the page refreshes it. Both clickable texts leave by replacing this
 * fragment, one with the edit profile page and the other with a web view.
 */
package com.welnetix.features.bluecard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.CarInfoBinding;
import com.welnetix.features.setting.b.EditProfileFragment;
import com.welnetix.features.webview.FitAutoWebviewFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ProfileManager;
import com.torbeza.model.login.LoginModel;
import com.velvedex.parser.GsonProvider;

import library.com.core23library.utilities.AppContext;

/**
 * The member's Blue Card profile, read-only: names, Blue Card phone, phone and e-mail from the
 * profile of the current session. One button opens the profile editor, the other the Blue Card
 * website in the current language.
 */
public class BlueCardFragment extends BaseFragment {

    private CarInfoBinding binding;

    public static BlueCardFragment newInstance() {
        return new BlueCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is made once and reused, so the views keep their values while the fragment
        // is on the back stack.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blue_card_profile, container, false);
        }
        // Phone and e-mail are shown in edit boxes but disabled, so they can't be changed here;
        // changes go through the edit profile page.
        binding.telEdit.setEnabled(false);
        binding.emailEdit.setEnabled(false);
        binding.titleText.setOnClickListener(view -> replaceFragment(EditProfileFragment.newInstance()));
        binding.subtitleText.setOnClickListener(view -> openBlueCardWeb());
        loadProfile();
        return binding.getRoot();
    }

    private void openBlueCardWeb() {
        // Same language rule as the points history page in the settings.
        String language = CMSManager.getInstance().getLanguageDevice().contains("EN") ? "en" : "th";
        replaceFragment(FitAutoWebviewFragment.newInstance(
                AppContext.getInstance().getContext().getString(R.string.url_register_ptt) + language, false));
    }

    private void loadProfile() {
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int requestCode, BaseRequest request, String response) {
                LoginModel profile = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, LoginModel.class);
                // Only error code "0" fills the views. Any other code shows the server's message
                // in an OK dialog and leaves the fields as they were.
                if (profile.getError_code().equals("0")) {
                    binding.firstNameText.setText(profile.getResults().getFirst_name());
                    binding.lastNameText.setText(profile.getResults().getLast_name());
                    // The card phone sits deeper, under results.info.signup_info, so this chain
                    // needs all of those levels in the reply.
                    binding.bluecardTelText.setText(profile.getResults().getInfo().getSignup_info().getBluecard_tel());
                    binding.telEdit.setText(profile.getResults().getTel());
                    binding.emailEdit.setText(profile.getResults().getEmail());
                    // Glide shows default_image in profileImage until the profile picture has
                    // loaded.
                    Glide.with(AppContext.getInstance().getContext())
                            .load(profile.getResults().getImage())
                            .placeholder(R.drawable.default_image)
                            .into(binding.profileImage);
                } else {
                    showOkDialog(profile.getError_msg());
                }
            }

            @Override
            public void onError(int requestCode, BaseRequest request, Exception exception) {
                // A network error only calls EmptyHelper.onToggle(false); no message is shown, and
                // the fields stay as they were.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int requestCode, Exception exception) {
            }
        };
        // The URL is built from the current session code. The request goes out with request code
        // 0, which onResponse doesn't check.
        String url = ProfileManager.getProfileFromCode(getContext(), CMSManager.getInstance().getSessionCode(getContext()));
        NetworkRequests.enqueueRequest(getContext(), listener, url, false, getClass(), 0, "none");
    }
}
