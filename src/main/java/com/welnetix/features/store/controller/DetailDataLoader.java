/*
 * Fetches one store's detail from the network and applies it to the detail screen: map marker,
 * opening hours, names, colours, HTML description and an analytics screen name. loadDetail sends
 * the request, and the inner callback parses the JSON and writes the results through the shared
 * StoreDetailBaseVariable. DetailMapController calls loadDetail only after the map is set up, and
 * the marker code relies on that because it uses the stored map.
 */
package com.welnetix.features.store.controller;

import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.pttdigital.fitauto.R;
import com.welnetix.features.store.modules.StoreDetailBaseVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.storelocation.StoreDetailResponseModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.ColorParser;
import com.velvedex.parser.GsonProvider;

import java.util.ArrayList;
import java.util.Collections;

import library.com.core23library.utilities.AppContext;

public class DetailDataLoader {

    private DetailResponseCallback responseCallback;
    private StoreDetailBaseVariable variables;

    public DetailDataLoader(StoreDetailBaseVariable variables){
        this.variables = variables;
        responseCallback = new DetailResponseCallback();
    }
    public void loadDetail(){
        // The store address is the only item in the list passed to the URL builder.
        String detailUrl = DetailManager.getDetailItemUrl(variables.getContext(),
                new ArrayList<>(Collections.singletonList(variables.getStoreAddress())));

        NetworkRequests.enqueueRequest(variables.getContext(), responseCallback,
                detailUrl, true , variables.getClass(), 0, "none");
    }

    private class DetailResponseCallback implements com.e.network.request.RequestListener {

        @Override
        public void onResponse(int requestId, com.e.network.request.BaseRequest requestObject, String jsonResponse) {
            // Skip parsing when the response has not changed
            if (!variables.getDescription().equals(jsonResponse)) {
                // The equals check above needs a non-null description before the first response
                // arrives. The raw JSON is stored here, before parsing.
                variables.setDescription(jsonResponse);
                StoreDetailResponseModel response = GsonProvider.getInstance().getGsonBuilder().create().fromJson(jsonResponse, StoreDetailResponseModel.class);

                // Only the first result is used; an empty result list shows a "No data" toast
                // instead.
                if (response.getResults().size() > 0) {
                    variables.setDetail(response.getResults().get(0));
                    if (variables.getDetail().getLat() != null && variables.getDetail().getLng() != null) {
                        // The coordinates arrive as strings and are parsed to doubles. The marker
                        // gets the localized store name as its title and a red pin icon.
                        LatLng latLng = new LatLng(Double.parseDouble(variables.getDetail().getLat()),
                                Double.parseDouble(variables.getDetail().getLng()));
                        variables.setSelectedMarker(variables.getMap().addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                                .position(latLng)
                                .title(LanguageHelper.getLocalizedModelText(variables.getDetail().getName()))
                                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.pin_red))
                        ));

                        // The camera centres on the store at zoom level 15, and the info window
                        // opens at once so the title shows without a tap.
                        variables.getMap().moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
                        variables.getSelectedMarker().showInfoWindow();
                    }

                    // The opening and closing times are joined with " - ", so "08:00" and "20:00"
                    // read as "08:00 - 20:00".
                    variables.getTime().setText(variables.getDetail().getOpen_time() + " - " + variables.getDetail().getClose_time());
                    variables.getLocationNameTextView().setText(LanguageHelper.getLocalizedModelText(variables.getDetail().getName()));
                    variables.getBrandNameTextView().setText(variables.getDetail().getBrand_name());

                    try {
                        // The heading colours come from the page config of the ConfigStore item
                        // keyed by the store id.
                        String textColor = ConfigStore.getInstance().getItem(variables.getStoreId()).getMyPageConfig().colorTextH1;
                        String brandColor = ConfigStore.getInstance().getItem(variables.getStoreId()).getMyPageConfig().colorTextH2;

                        // A value longer than two characters, such as "#1A2B3C", is parsed as a
                        // hex colour, and shorter values fall back to colour codes 1 and 7. A null
                        // value throws and is printed, and only the colours set before it remain.
                        if (textColor.length() > 2) {
                            variables.getLocationNameTextView().setTextColor(ColorParser.parseHexColor(textColor));
                        } else {
                            variables.getLocationNameTextView().setTextColor(ConfigStore.getInstance().getCode(1));
                        }

                        if (brandColor.length() > 2) {
                            variables.getBrandNameTextView().setTextColor(ColorParser.parseHexColor(brandColor));
                        } else {
                            variables.getBrandNameTextView().setTextColor(ConfigStore.getInstance().getCode(7));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The WebView is configured before loading. The localized HTML is then loaded
                    // with no base URL and with UTF-8 encoding.
                    WebViewHelper.setupWebView(variables.getDescriptionWebview(),variables.getParentActivity());
                    variables.getDescriptionWebview().loadDataWithBaseURL(null, LanguageHelper.getLocalizedModelText(variables.getDetail().getHtml()), "text/html", "UTF-8",null);

                    // The screen name is the page type followed directly by the localized store
                    // name.
                    AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(),
                            variables.getActivity(),
                            variables.getPageType() +
                                    "" + LanguageHelper.getLocalizedModelText(variables.getDetail().getName()));

                } else {
                    Toast.makeText(AppContext.getInstance().getContext(), "No data", Toast.LENGTH_SHORT).show();
                }
            }
        }
        /**
         * Failures and errors are ignored, so the screen stays as it was.
         */
        @Override
        public void onFailure(com.e.network.request.BaseRequest requestObject, int statusCode, Exception exception) {

        }
        @Override
        public void onError(int requestId, com.e.network.request.BaseRequest requestObject, Exception e) {

        }
    }
}
