/*
 * Shows one information item in a web view and requests its detail from the network. onCreate sets
 * up the InformationHelpers presenter before any view callback runs. On the first view creation,
 * initView sets up the web view and reads the item and page ids from the arguments, recording a
 * transaction. It then builds the detail URL from pendingItems, enqueues the request and posts the
 * fragment as an event. onResume calls refreshIfLoggedIn every time the fragment resumes.
 */
package com.welnetix.features.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.information.helper.InformationHelpers;
import com.welnetix.features.information.modules.InformationVariableModule;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.torbeza.generateUrl.DetailManager;

public class InformationDetailFragment extends InformationVariableModule {
    public static InformationDetailFragment newInstance() {
        return new InformationDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InformationHelpers(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and the request is sent only on the first onCreateView; later view
        // recreation reuses rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_information_detail, container, false);
            ButterKnife.inject(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        WebViewHelper.setupWebView(mWebview, getContext());
        readArguments();
        loadDetailUrl();
        postFragmentEvent(this);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Each first view creation appends the id, so pendingItems can accumulate duplicates if the
        // fragment instance is reused.
        itemId = bundle.getString("item_id");
        pendingItems.add(itemId);
        loadPageConfig(bundle.getString("page_id"));
        try {
            // A failure while recording is printed and swallowed, so the detail request still goes
            // out.
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar(getPageType(), true);
    }

    public void loadDetailUrl() {
        // The URL is built from the whole pendingItems list, not just the current itemId, and is
        // kept in couponCode.
        couponCode = DetailManager.getDetailItemUrl(getContext(), pendingItems);
        // The response goes to the loader's callback, and this fragment's class is passed with the
        // request.
        NetworkRequests.enqueueRequest(getContext(), getHelpers().getLoader().getCallback(), couponCode, true, this.getClass(), 0, "none");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfLoggedIn();
    }
}
