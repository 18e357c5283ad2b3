/*
 * Builds an AlertDialog with the policy title, the message and accept and decline buttons, and
 * passes the message text to a listener when either button is pressed. The listener comes from
 * newInstance or, when that is absent, is looked up at tap time from the parent fragment and then
 * the activity.
 */
package com.welnetix.features.policy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.pttdigital.fitauto.R;

/**
 * Shows the privacy policy and reports whether the user accepts or declines it.
 */
public class PrivacyPolicyFragment extends DialogFragment {

    public interface PolicyListener {
        void onAccept(String s);

        void onDecline(String s);
    }

    /**
     * Held only in a field, not in the arguments, so after the framework re-creates the dialog it
     * is null and resolveListener falls back to the parent fragment or the activity.
     */
    private PolicyListener listener;

    /**
     * The parent fragment is checked before the activity, and the first match is cached in
     * listener. If neither implements PolicyListener, the method returns null.
     */
    private PolicyListener resolveListener() {
        if (listener == null) {
            if (getParentFragment() instanceof PolicyListener) {
                listener = (PolicyListener) getParentFragment();
            } else if (getActivity() instanceof PolicyListener) {
                listener = (PolicyListener) getActivity();
            }
        }
        return listener;
    }

    public static PrivacyPolicyFragment newInstance(PolicyListener listener) {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so both button callbacks can pass the same message text.
        final String policy = getString(R.string.privacy_policy_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.privacy_policy_title)
                .setMessage(policy)
                .setPositiveButton(R.string.privacy_policy_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resolved at tap time, not when the dialog is built, so a re-created
                        // dialog still finds its parent; with no listener the tap only closes the
                        // dialog.
                        PolicyListener current = resolveListener();
                        if (current != null) {
                            current.onAccept(policy);
                        }
                    }
                })
                .setNegativeButton(R.string.privacy_policy_decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PolicyListener current = resolveListener();
                        if (current != null) {
                            current.onDecline(policy);
                        }
                    }
                });
        return builder.create();
    }
}
