/*
 * Shows a full-screen dialog with one drop-down list of filter values fetched from the network and
 * returns the picked value to a target fragment. newInstance stores an item id. onCreateView binds
 * the views, chooses labels from that id, and calls setupViews. setupViews builds the list URL,
 * disables the spinner and calls loadFilterData. When the response arrives, the parsed
 * batteryModel fills the spinner. A pick sets selectedFilter, and submitFilter passes it on
 * through the target's onActivityResult under the key "filter_by".
 */
package com.welnetix.features.product.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.spinner.SpinnerAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.DropDownAutoCompleteView;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.product.TyreSizeModel.BatteryTyreModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterCarDialog extends DialogFragment {
    protected View rootView;
    @InjectView(R.id.button_close)
    TextViewPtt buttonClose;
    @InjectView(R.id.button_submit)
    TextViewPtt buttonSubmit;
    @InjectView(com.torbeza.R.id.title)
    TextViewPtt title;
    @InjectView(R.id.add_new_car_width)
    TextViewPtt addNewCarWidth;
    @InjectView(R.id.add_new_car_width_value)
    BestSpinnerPtt addNewCarWidthValue;

    /**
     * This field is read from the arguments in onCreateView and used in setupViews, both to build
     * the list URL and to choose the labels.
     */
    private String itemId;
    private String listUrl;
    /**
     * Stays null until the user picks an entry; submitFilter does nothing while it is null.
     */
    private String selectedFilter;
    /**
     * Set by onResponse and read by onItemSelected, which maps a spinner position back to the
     * parsed list.
     */
    private BatteryTyreModel batteryModel;

    /**
     * A null id would make the equals call in onCreateView throw, so callers must pass a value.
     */
    public static FilterCarDialog newInstance(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        FilterCarDialog filterTireDialog = new FilterCarDialog();
        filterTireDialog.setArguments(bundle);
        return filterTireDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_booking_form);

        // Let the dialog draw behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.dialog_filter_car, container, false);
        ButterKnife.inject(this, rootView);

        itemId = getArguments().getString("item_id");
        // If the id equals the item_id_tyre_lubricant string, the title, label and hint use
        // filter_type_title and product_type. Any other id gets filter_mah_title and product_mah.
        if (itemId.equals(AppContext.getInstance().getContext().getResources().getString(R.string.item_id_tyre_lubricant))) {
            title.setText(AppContext.getInstance().getContext().getText(R.string.filter_type_title));
            addNewCarWidth.setText(AppContext.getInstance().getContext().getText(R.string.product_type));
            addNewCarWidthValue.setHint(AppContext.getInstance().getContext().getText(R.string.product_type));
        } else {
            title.setText(AppContext.getInstance().getContext().getText(R.string.filter_mah_title));
            addNewCarWidth.setText(AppContext.getInstance().getContext().getText(R.string.product_mah));
            addNewCarWidthValue.setHint(AppContext.getInstance().getContext().getText(R.string.product_mah));
        }

        // This must come after binding and after itemId is read, because setupViews uses both the
        // bound spinner and itemId.
        setupViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void setupViews() {
        listUrl = ListManager.getTyreListurl(AppContext.getInstance().getContext(), itemId);
        // The spinner stays disabled until onResponse gives it an adapter, so nothing can be
        // picked before data arrives.
        resetSpinner(addNewCarWidthValue);

        loadFilterData();

        buttonSubmit.setOnClickListener(this::onSubmitClicked);
        buttonClose.setOnClickListener(this::onCloseClicked);
    }

    private void onSubmitClicked(View v) {
        submitFilter();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }


    /**
     * Requires a target fragment set through setTargetFragment; without one, getTargetFragment
     * returns null. The result goes straight to the target's onActivityResult, not through the
     * activity.
     */
    public void submitFilter() {
        if (selectedFilter != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("filter_by", selectedFilter);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
            dismiss();
        }
    }

    /**
     * Clears the text and blocks click and long-click, but leaves any adapter and listener in
     * place.
     */
    private void resetSpinner(DropDownAutoCompleteView spinner) {
        spinner.setText("");
        spinner.setEnabled(false);
        spinner.setClickable(false);
        spinner.setLongClickable(false);
    }

    /**
     * Turns the three flags back on and keeps the current text.
     */
    private void enableSpinner(DropDownAutoCompleteView spinner) {
        spinner.setEnabled(true);
        spinner.setClickable(true);
        spinner.setLongClickable(true);
    }

    public void loadFilterData() {
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int reqId, BaseRequest request, String str) {
                // The model is kept in a field because onItemSelected needs the same list to turn
                // a position into a value.
                batteryModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(str, BatteryTyreModel.class);
                ArrayList<String> finalTyreSize = new ArrayList<>();
                // The counter runs from 1 to size and reads index i-1. For a list of 3 it copies
                // indexes 0, 1 and 2 in order. An empty list gives an empty adapter, but the
                // spinner is still enabled.
                for(int i = 1; i <= batteryModel.getResults().getProduct_filter_list().size(); i++ ) {
                    finalTyreSize.add(batteryModel.getResults().getProduct_filter_list().get(i-1));
                }
                enableSpinner(addNewCarWidthValue);
                addNewCarWidthValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), finalTyreSize));
                addNewCarWidthValue.setOnItemClickListener(this::onItemSelected);
            }

            // The adapter was built in list order, so position n in the spinner is entry n of
            // product_filter_list.
            private void onItemSelected(AdapterView adapterView, View view, int position, long l) {
                selectedFilter = batteryModel.getResults().getProduct_filter_list().get(position);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                // On error the spinner stays disabled, because enableSpinner is only called in
                // onResponse.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> params = new HashMap<String, String>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        // The request carries a single "key" parameter taken from CMSManager and is sent with the
        // application context.
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), listener, listUrl, FilterCarDialog.this.getClass(), params,  0, "none");
    }
}
