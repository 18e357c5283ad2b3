/*
 * Shows the maintenance records of one car, chosen by register number. newInstance puts the car id
 * and register number into the arguments. Each onCreateView runs initViews, which reads those
 * arguments, writes the subtitle, wires pull-to-refresh and requests the list. A response with
 * error code "0" either installs a new MaintenanceListAdapter over the returned list or shows the
 * empty view. A tap on a row comes back through onProgress, which opens MaintenanceDetailFragment
 * with the id of the tapped item in the stored model.
 */
package com.welnetix.features.manage.maintenance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.listener.ProgressListener;
import com.welnetix.binding.TitledRecyclerBindingBase;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.features.maintenance.MaintenanceDetailFragment;
import com.welnetix.features.maintenance.list.MaintenanceListAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.Maintenance.MaintenanceModel;
import com.velvedex.parser.GsonProvider;

import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

public class MaintenanceListFragment extends BaseFragment implements ProgressListener {

    /**
     * Inflated only while null, so a later onCreateView returns the same view tree with its
     * adapter and state.
     */
    TitledRecyclerBindingBase binding;
    private String carId;
    private String registerNumber;
    private MaintenanceListAdapter adapter;
    /**
     * The last successful response; onProgress indexes into its list, which is the same list the
     * current adapter was built from.
     */
    private MaintenanceModel maintenanceModel;
    private LinearLayoutManager layoutManager;
    private String maintenanceListUrl;

    /**
     * The argument keys must match the ones read in initViews.
     */
    public static MaintenanceListFragment newInstance(String carId, String registerNumber) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("register_number", registerNumber);
        MaintenanceListFragment fragment = new MaintenanceListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_list, container, false);
        }

        // Runs on every view creation, so each time the view is built, a new list request is sent.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the toolbar with an empty title.
        getPresenter().getToolbarController().showToolbar("",false);
    }
     /*
    @Description
        Init screen header, layout manager and load maintenance list
    */

    private void initViews() {
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        Bundle args = getArguments();
        // Without arguments, as for an instance made without newInstance, carId and registerNumber
        // stay null, and the null register number goes into the subtitle and the request header.
        if (args != null) {
            carId = args.getString("carId");
            registerNumber = args.getString("register_number");
        }

        binding.subTitleText.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_sub_title),
                CarNumberFormatter.format(registerNumber)));

        //Pull to refresh service list
        setupRefresh();
        // The list is loaded right after the refresh listener is wired, so a pull during the first
        // request starts a second one.
        loadMaintenanceList();
    }

    /*
    @Description
        Refresh maintenance list
    */

    private void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMaintenanceList();
            }
        });
    }

    public void loadMaintenanceList() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestType, BaseRequest request, String response) {
                // The spinner is stopped before parsing, so it also stops when the response
                // reports an error code.
                binding.swipeRefreshLayout.setRefreshing(false);

                MaintenanceModel model = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MaintenanceModel.class);

                // Any code other than "0" leaves the model, adapter and views as they were.
                if (model.getError_code().equals("0")) {
                    maintenanceModel = model;
                    if (maintenanceModel.getResults().getMaintenance_list().size() > 0) {
                        binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                        binding.emptyView.setVisibility(View.GONE);
                        // A fresh adapter per response, rather than changing the old one's list,
                        // makes the RecyclerView rebind every row from the new data.
                        adapter = new MaintenanceListAdapter(maintenanceModel.getResults().getMaintenance_list());
                        adapter.setListener(MaintenanceListFragment.this);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        // An empty list hides the refresh layout, and the empty view stands in its
                        // place.
                        binding.swipeRefreshLayout.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int requestType, BaseRequest request, Exception ex) {
                // Only onError changes the empty state and stops the refresh spinner.
                binding.swipeRefreshLayout.setRefreshing(false);
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int responseCode, Exception responseError) {

            }
        };

        // The URL is rebuilt for each request from the current context.
        maintenanceListUrl = ListManager.getMaintenanceList(AppContext.getInstance().getContext());

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        headers.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        // The register number goes as a header; carId is not sent with this request.
        headers.put("register_number", registerNumber);

        // Results come back through requestListener, whose callbacks update the views.
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(),
                requestListener,
                maintenanceListUrl,
                this.getClass(),
                headers,
                0,
                "none");
    }

    @Override
    public void onProgress(int position) {
        // position comes from MaintenanceListAdapter's click, so it indexes the same list the
        // adapter shows; the detail fragment gets that item's id.
        replaceFragment(MaintenanceDetailFragment.newInstanceForItem(maintenanceModel.getResults()
                .getMaintenance_list().get(position).getId()));
    }
}
