/*
 * Shows a titled list of regions, provinces or areas in a dialog and reports the tapped choice to
 * the fragment that opened it. The caller must pass the data through setLocationData and have set
 * a target fragment before the dialog is shown, because onActivityCreated reads those fields to
 * pick one of three adapters by mode. Each adapter calls back onProgress with the tapped row.
 * onProgress turns that row into an id and a display name, hands them to the target fragment's
 * onActivityResult with RESULT_OK, and dismisses the dialog. Row 0 maps to id "1" with the
 * matching all label in every mode.
 */
package com.welnetix.features.booking.location_map.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.listener.ProgressListener;
import com.welnetix.features.booking.location_map.dialog.adapters.AreaAdapter;
import com.welnetix.features.booking.location_map.dialog.adapters.ProvinceAdapter;
import com.welnetix.features.booking.location_map.dialog.adapters.RegionAdapter;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.CMSManager;
import com.torbeza.model.location_dropdown.LocationDropdownModel;

import library.com.core23library.utilities.AppContext;

public class LocationMapDialog extends AppCompatDialogFragment implements ProgressListener {
    @InjectView(R.id.list)
    RecyclerView list;
    @InjectView(com.torbeza.R.id.title)
    TextViewPtt title;

    private LinearLayoutManager layoutManager;

    /**
     * Location data behind the list; when it is null the title is still shown but no adapter is
     * attached.
     */
    private LocationDropdownModel dropdown;
    /**
     * titleText fills the header; selectedId is the current choice, passed to the adapter so it
     * can highlight the matching row, with "1" meaning the all entry.
     */
    private String titleText, selectedId;
    /**
     * Selects the list kind: 1 region, 2 province, 3 area; any other value attaches no adapter and
     * makes onProgress do nothing.
     */
    private int mode = 0;

    /**
     * The arguments bundle is empty; all data arrives through setLocationData and lives only in
     * fields, not in the arguments.
     */
    public static LocationMapDialog newInstance() {
        Bundle args = new Bundle();
        LocationMapDialog fragment = new LocationMapDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setLocationData(LocationDropdownModel dropdown, int mode, String titleText, String selectedId) {
        this.dropdown = dropdown;
        this.mode = mode;
        this.titleText = titleText;
        this.selectedId = selectedId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_location_map, container, false);

        // The title bar is removed before the window content is set, since requestFeature has to
        // run before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default dialog window background with the app's own drawable.
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_note_staff));

        // Fills list and title from the inflated view; onActivityCreated uses both, so this has to
        // happen first.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is 90 percent of the screen width, for example 1080 pixels gives 972; the height
        // wraps the content.
        double sw = 0.9 * metrics.widthPixels;

        getDialog().getWindow().setLayout((int)sw, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A vertical linear layout for the single column of location rows.
        layoutManager = new LinearLayoutManager(
                AppContext.getInstance().getContext());

        title.setText(titleText);
        list.setLayoutManager(layoutManager);
        if(dropdown != null) {
            switch(mode) {
                case 1:
                    RegionAdapter regionAdapter =
                            new RegionAdapter(dropdown.getResults().getAddress_list(), selectedId);
                    regionAdapter.setListener(this);
                    list.setAdapter(regionAdapter);
                    break;
                case 2:
                    ProvinceAdapter provinceAdapter =
                            new ProvinceAdapter(dropdown.getResults().getAddress_list(), selectedId);
                    provinceAdapter.setListener(this);
                    list.setAdapter(provinceAdapter);
                    break;
                case 3:
                    AreaAdapter areaAdapter =
                            new AreaAdapter(dropdown.getResults().getAddress_list(), selectedId);
                    areaAdapter.setListener(this);
                    list.setAdapter(areaAdapter);
                    break;
            }
        }
    }

    // Position 0 is the "all" entry; address items start at position 1.
    @Override
    public void onProgress(int progress) {
        switch(mode) {
            case 1:
                Intent region = new Intent();
                // Row 0 has no address behind it, so a fixed id "1" and the localized all label
                // are sent.
                if(progress == 0) {
                    region.putExtra("regionId", "1");
                    region.putExtra("region", AppContext.getInstance().getContext().getResources().getString(R.string.region_all));
                }
                else {
                    // Address rows are shifted by one: row 3 reads address_list index 2. Region
                    // mode reports getSection_id under the key regionId.
                    region.putExtra("regionId", dropdown.getResults().getAddress_list().get(progress - 1).getSection_id());
                    // The name follows the device language, as in the adapter: a language string
                    // containing "en" picks getEn, otherwise getTh.
                    if(CMSManager.getInstance().getLanguageDevice().contains("en"))
                        region.putExtra("region", dropdown.getResults().getAddress_list().get(progress - 1).getEn());
                    else
                        region.putExtra("region", dropdown.getResults().getAddress_list().get(progress - 1).getTh());
                }

                // The result goes straight to the target fragment's onActivityResult with the
                // target request code, then the dialog closes.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, region);
                dismiss();
                break;
            case 2:
                Intent province = new Intent();
                if(progress == 0) {
                    province.putExtra("provinceId", "1");
                    province.putExtra("province", AppContext.getInstance().getContext().getResources().getString(R.string.province_all));
                }
                else {
                    // Province mode reports getProvince_id under provinceId and the name under
                    // province.
                    province.putExtra("provinceId", dropdown.getResults().getAddress_list().get(progress - 1).getProvince_id());
                    if(CMSManager.getInstance().getLanguageDevice().contains("en"))
                        province.putExtra("province", dropdown.getResults().getAddress_list().get(progress - 1).getEn());
                    else
                        province.putExtra("province", dropdown.getResults().getAddress_list().get(progress - 1).getTh());
                }

                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, province);
                dismiss();
                break;
            case 3:
                Intent area = new Intent();
                if(progress == 0) {
                    area.putExtra("areaId", "1");
                    area.putExtra("area", AppContext.getInstance().getContext().getResources().getString(R.string.area_all));
                }
                else {
                    // Area mode reports getAmphur_id under areaId and the name under area.
                    area.putExtra("areaId", dropdown.getResults().getAddress_list().get(progress - 1).getAmphur_id());
                    if(CMSManager.getInstance().getLanguageDevice().contains("en"))
                        area.putExtra("area", dropdown.getResults().getAddress_list().get(progress - 1).getEn());
                    else
                        area.putExtra("area", dropdown.getResults().getAddress_list().get(progress - 1).getTh());
                }

                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, area);
                dismiss();
                break;
        }
    }
}
