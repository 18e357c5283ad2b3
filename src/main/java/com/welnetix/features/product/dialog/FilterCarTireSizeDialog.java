/*
 * Shows a full-screen dialog with three dependent drop-down lists (width, then ratio, then
 * diameter) built from one tyre size response, and returns a filter value to a target fragment.
 * setupViews disables all three spinners and calls loadFilterData. onResponse parses tyreModel and
 * fills only the width spinner. Each pick fills the next level from the chosen entry and resets
 * the levels below it. selectedFilter is overwritten at every level, so submitFilter sends the
 * filter_by of the last level picked.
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
import com.torbeza.model.product.TyreSizeModel.TyreModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterCarTireSizeDialog extends DialogFragment {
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

    @InjectView(R.id.add_new_car_ratio)
    TextViewPtt addNewCarRatio;
    @InjectView(R.id.add_new_car_ratio_value)
    BestSpinnerPtt addNewCarRatioValue;

    @InjectView(R.id.add_new_car_diameter)
    TextViewPtt addNewCarDiameter;
    @InjectView(R.id.add_new_car_diameter_value)
    BestSpinnerPtt addNewCarDiameterValue;

    private String listUrl;
    /**
     * Holds the filter_by of the most recent pick at any level. Picking a new width replaces a
     * value that came from a ratio or diameter.
     */
    private String selectedFilter;
    /**
     * Shared by onResponse and all the selection handlers, which index into it with the positions
     * they are passed.
     */
    private TyreModel tyreModel;

    /**
     * The Bundle is empty; setupViews takes the item id from the item_id_tyre_tire string resource
     * instead.
     */
    public static FilterCarTireSizeDialog newInstance() {
        Bundle bundle = new Bundle();
        FilterCarTireSizeDialog filterTireDialog = new FilterCarTireSizeDialog();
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
        rootView = inflater.inflate(R.layout.dialog_filter_car_tire_size, container, false);
        ButterKnife.inject(this, rootView);

        setupViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void setupViews() {
        listUrl = ListManager.getTyreSizeListurl(AppContext.getInstance().getContext(), AppContext.getInstance().getContext().getString(R.string.item_id_tyre_tire));
        // All three levels start disabled. Only width is enabled by onResponse; ratio and diameter
        // wait for a choice in the level above.
        resetSpinner(addNewCarWidthValue);
        resetSpinner(addNewCarRatioValue);
        resetSpinner(addNewCarDiameterValue);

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
     * Sends whichever level was picked last. For example, with only a width chosen, that width's
     * filter_by is sent. A target fragment must have been set, or getTargetFragment returns null.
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
     * Clears the text and disables clicks, but keeps the adapter and listener until a populate
     * method replaces them.
     */
    private void resetSpinner(DropDownAutoCompleteView spinner) {
        spinner.setText("");
        spinner.setEnabled(false);
        spinner.setClickable(false);
        spinner.setLongClickable(false);
    }

    private void enableSpinner(DropDownAutoCompleteView spinner) {
        spinner.setEnabled(true);
        spinner.setClickable(true);
        spinner.setLongClickable(true);
    }

    public void loadFilterData() {
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int reqId, BaseRequest request, String str) {
                tyreModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(str, TyreModel.class);
                ArrayList<String> finalTyreSize = new ArrayList<>();
                // Copies each width in order, reading index i-1 as i runs from 1 to size. For 3
                // entries that is indexes 0, 1 and 2, so spinner positions match list indexes.
                for(int i = 1; i <= tyreModel.getResults().getProduct_filter_list().size(); i++ ) {
                    finalTyreSize.add(tyreModel.getResults().getProduct_filter_list().get(i-1).getWidth());
                }
                enableSpinner(addNewCarWidthValue);
                addNewCarWidthValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), finalTyreSize));
                addNewCarWidthValue.setOnItemClickListener(this::onItemSelected);
            }

            private void onItemSelected(AdapterView adapterView, View view, int position, long l) {
                // Takes the width entry's filter_by, so submitting right away filters by width
                // alone.
                selectedFilter = tyreModel.getResults().getProduct_filter_list().get(position).getFilter_by();
                // A new width invalidates the ratio and diameter choices
                resetSpinner(addNewCarRatioValue);
                // The diameter spinner is reset too, because its rims belonged to the previous
                // width and sidewall.
                resetSpinner(addNewCarDiameterValue);
                populateSidewalls(position);
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Map<String, String> params = new HashMap<String, String>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), listener, listUrl, FilterCarTireSizeDialog.this.getClass(), params,  0, "none");
    }

    /**
     * Builds the ratio list from the sidewall_list of the width at parentPosition. The listener it
     * installs keeps that position so later picks look up the same width.
     */
    private void populateSidewalls(int parentPosition) {
        ArrayList<String> sidewalls = new ArrayList<>();
        for (int i1 = 1; i1 <= tyreModel.getResults().getProduct_filter_list().get(parentPosition).getSidewall_list().size(); i1++) {
            sidewalls.add(tyreModel.getResults().getProduct_filter_list().get(parentPosition).getSidewall_list().get(i1 - 1).getSidewall());
        }

        enableSpinner(addNewCarRatioValue);
        addNewCarRatioValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), sidewalls));
        // The lambda captures parentPosition. If width 2 is chosen, a later ratio pick at position
        // 0 reads product_filter_list[2].sidewall_list[0].
        addNewCarRatioValue.setOnItemClickListener((parent, v, position, id) -> FilterCarTireSizeDialog.this.onSidewallSelected(parentPosition, parent, v, position, id));
    }

    private void onSidewallSelected(int parentPosition, AdapterView parent, View v, int position, long id) {
        // Replaces the width's filter_by with the sidewall's own filter_by.
        selectedFilter = tyreModel.getResults().getProduct_filter_list().get(parentPosition).getSidewall_list().get(position).getFilter_by();
        resetSpinner(addNewCarDiameterValue);
        populateRims(parentPosition, position);
    }

    /**
     * Fills the diameter spinner from the rim_list of the chosen width and sidewall, copying
     * indexes 0 to size-1 in order.
     */
    private void populateRims(int parentPosition, int position) {
        ArrayList<String> rimList = new ArrayList<>();
        for (int i2 = 1; i2 <= tyreModel.getResults().getProduct_filter_list().get(parentPosition).getSidewall_list().get(position).getRim_list().size(); i2++) {
            rimList.add(tyreModel.getResults().getProduct_filter_list().get(parentPosition).getSidewall_list().get(position).getRim_list().get(i2 - 1).getRim());
        }
        enableSpinner(addNewCarDiameterValue);
        addNewCarDiameterValue.setAdapter(new SpinnerAdapter(AppContext.getInstance().getContext(), rimList));
        // Both earlier positions are captured. With width 2 and ratio 0, a diameter pick at 1 is
        // resolved as product_filter_list[2].sidewall_list[0].rim_list[1].
        addNewCarDiameterValue.setOnItemClickListener((parent, v, newPosition, id) -> FilterCarTireSizeDialog.this.onRimSelected(parentPosition, position, parent, v, newPosition, id));
    }

    /**
     * The deepest level; it sets selectedFilter without resetting or filling any other spinner.
     */
    private void onRimSelected(int parentPosition, int position, AdapterView parent, View v, int newPosition, long id) {
        selectedFilter = tyreModel.getResults().getProduct_filter_list().get(parentPosition).getSidewall_list().get(position).getRim_list().get(newPosition).getFilter_by();
    }
}
