/*
 * Hosts the call-center screen. onCreate stores the page id from the arguments and builds the
 * controller. onCreateView inflates the layout, binds the list field and starts the branch
 * download. onActivityCreated sets the toolbar title. The controller must exist before
 * onCreateView, because the loader it owns is reached through getCallCenterController().
 */
package com.welnetix.features.appointment.callcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.callcenter.presenter.CallCenterController;
import com.welnetix.features.appointment.callcenter.module.CallCenterModuleVariable;

public class CallCenterFragment extends CallCenterModuleVariable {

    /**
     * The page type travels in the arguments under "page_id", so it is kept when the fragment is
     * re-created; onCreate reads it back with the same key.
     */
    public static CallCenterFragment newInstance(String pageType) {
        CallCenterFragment callCenterFragment = new CallCenterFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageType);
        callCenterFragment.setArguments(args);
        return callCenterFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callCenterController = new CallCenterController(this);
        String pageId = getArguments().getString("page_id");
        // Runs in onCreate, before onCreateView starts the request, so whatever it prepares is in
        // place when the loader runs.
        loadPageConfig(pageId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_call_center, container, false);
        // Injection must come before loadBranches, because the response handler later attaches the
        // adapter to appointmentCenterList, which stays null until this call.
        ButterKnife.inject(this, rootView);
        getCallCenterController().getLoader().loadBranches();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachTitle();
    }

    private void attachTitle() {
        getPresenter().getToolbarController().showToolbar(getString(R.string.appointment_call_center_title), false);
    }
}
