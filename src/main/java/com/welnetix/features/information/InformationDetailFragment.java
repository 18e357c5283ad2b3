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

/**
 * Shows the detail of one information item in a WebView, loaded by item id.
 */
public class InformationDetailFragment extends InformationVariableModule {
    public static InformationDetailFragment newInstance() {
        return new InformationDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpers = new InformationHelpers(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and the request is sent only on the first onCreateView; later view
        // recreation reuses contentView.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_information_detail, container, false);
            ButterKnife.inject(this, contentView);
            initView();
        }
        return contentView;
    }

    /**
     * The WebView is set up before arguments are read, and the request is sent before the
     * presenter is attached.
     */
    private void initView() {
        WebViewHelper.setupWebView(mWebview, getContext());
        readArguments();
        loadDetailUrl();
        attachView(this);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Each first view creation appends the id, so itemIds can accumulate duplicates if the
        // fragment instance is reused.
        itemId = bundle.getString("item_id");
        itemIds.add(itemId);
        setPageId(bundle.getString("page_id"));
        try {
            // Failures in initData are printed and ignored, so the URL is still built.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getDestroyablePresenters().register(getPageType(), true);
    }

    public void loadDetailUrl() {
        detailUrl = DetailManager.getDetailItemUrl(getContext(), itemIds);
        NetworkRequests.enqueueRequest(getContext(), getNetworkComponent().getClient().getRequestQueue(), detailUrl, true, this.getClass(), 0, "none");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after the initial request.
        refreshView();
    }
}
