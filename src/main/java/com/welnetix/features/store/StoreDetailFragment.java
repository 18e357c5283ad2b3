/*
 * Detail page for one store, created with a page id and built around a view that is inflated once
 * and then reused. onCreate copies the arguments into storeId and storeAddress, onCreateView
 * inflates the layout, binds it and calls loadDetail once, and onActivityCreated shows the toolbar
 * for the page type.
 */
package com.welnetix.features.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.store.modules.StoreDetailVariable;

public class StoreDetailFragment extends StoreDetailVariable {

    /**
     * The id is stored under "page_id", which onCreate reads back into storeId. No "item_id" is
     * set here, so storeAddress is null for fragments made this way.
     */
    public static StoreDetailFragment newInstance(String pageId) {
        StoreDetailFragment fragment = new StoreDetailFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeId = getArguments().getString("page_id");
            storeAddress = getArguments().getString("item_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view destruction, so inflating and loadDetail happen only on the first
        // call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_detail, container, false);
            ButterKnife.inject(this, rootView);
            loadDetail();
        }
        // Injection runs on every call, binding the fields to the kept rootView again.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar is only changed when a page type is set.
        if (!TextUtils.isEmpty(getPageType())) {
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
