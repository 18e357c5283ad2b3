/*
 * Turns a JSON response into the fragment's highlight list. ResponseCallback parses the text with
 * Gson into a HighLightModel and stores it on the shared fragment. Only when error_code is "0"
 * does applyResults copy the shopping list into results. It then either shows the list and
 * refreshes its adapter through AdapterBinder, or shows the no-item layout when the list is empty.
 */
package com.welnetix.features.highlight.controllers;

import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.model.highlight.HighLightModel;
import com.velvedex.parser.GsonProvider;

public class DataLoader {

    private HighlighBaseVariable variable = null;

    public DataLoader(HighlighBaseVariable var) {
        this.variable = var;
        // One callback per DataLoader; getCallback always returns this same instance.
        this.callback = new DataLoader.ResponseCallback();
    }

    private ResponseCallback callback;

    public ResponseCallback getCallback() {
        return this.callback;
    }

    private void applyResults() {
        variable.setResults(variable.getHighlightModel().results.getShoppening_list());
        // A null list from the model throws here; onResponse catches it and still hides the
        // progress and refresh indicators.
        if (variable.getResults().size() > 0) {
            variable.getRecyclerView().setVisibility(View.VISIBLE);
            variable.getNoItemLayout().setVisibility(View.GONE);
            variable.getControllers().getAdapterBinder().updateAdapter();
        } else {
            variable.getRecyclerView().setVisibility(View.GONE);
            variable.getNoItemLayout().setVisibility(View.VISIBLE);
        }
    }

    public class ResponseCallback implements RequestListener {
        @Override
        public void onResponse(int requestId, BaseRequest request, String data) {
            try {
                variable.setHighlightModel(GsonProvider.getInstance().getGsonBuilder().create().fromJson(data, HighLightModel.class));
                // An error_code other than "0" keeps the previous results and views; a null
                // error_code throws and is caught below.
                if(variable.getHighlightModel().error_code.equals("0")) {
                    applyResults();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // These run whether or not parsing and result handling succeed.
                variable.getLoadingProgress().setVisibility(View.GONE);
                variable.getSwipeRefreshLayout().setRefreshing(false);
            }
        }

        @Override
        public void onError(int requestId, BaseRequest request, Exception ex) {
            // Request id 1002 with no model stored yet shows the empty state. Once a model exists,
            // the old list stays and only EmptyHelper.onToggle(false) runs. Other ids just stop
            // the refresh indicator.
            if (variable.getHighlightModel() == null && requestId == 1002) {
                variable.getNoItemLayout().setVisibility(View.VISIBLE);
                variable.getLoadingProgress().setVisibility(View.GONE);
            } else if (requestId == 1002) {
                EmptyHelper.onToggle(false);
            }
            variable.getSwipeRefreshLayout().setRefreshing(false);
        }

        /**
         * Does nothing, so the loading progress and the refresh indicator keep their state.
         */
        @Override
        public void onFailure(BaseRequest request, int requestId, Exception ex) {

        }
    }

}
