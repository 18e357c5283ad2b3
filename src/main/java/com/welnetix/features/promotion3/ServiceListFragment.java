/*
 * Shows a horizontal list of services for the page whose id comes from the "page_id" argument,
 * with a link that opens a knowledge page. The view is built once, and initViews styles the page
 * indicator, loads the page config, sets up the list and sends the first list request.
 * ListCallback parses the response into listModel and sets the list adapter when the error code is
 * "0". Becoming visible sends the request again only while no response has been parsed.
 */
package com.welnetix.features.promotion3;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.CarouselSectionBinding;
import com.welnetix.features.knowledge2.KnowledgeListFragment;
import com.welnetix.features.servicelist.adapter.ServiceListAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.entry.FragmentEntry;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class ServiceListFragment extends BaseFragment
{
    CarouselSectionBinding binding;
    private ServiceListAdapter adapter;
    private String listUrl;
    /**
     * Stays null until a response is parsed; setUserVisibleHint uses this to decide whether to
     * request the list again.
     */
    private ListModel listModel;
    private LinearLayoutManager layoutManager;

    public static ServiceListFragment newInstance(String pageId)
    {
        Bundle args = new Bundle();

        args.putString("page_id", pageId);
        ServiceListFragment fragment = new ServiceListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState)
    {
        // The binding, and with it the list and its adapter, is kept when the view is recreated,
        // so initViews and its request run once per instance.
        if(binding == null)
        {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_list, parent, false);
            initViews();
        }

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            // A response with a non-zero error code still sets listModel, so it also stops further
            // requests from here.
            if (listModel == null)
                loadList();
        }
    }

    private void initViews()
    {
        binding.subText.setOnClickListener(v -> openKnowledgePage(v));
        binding.pageIndicator.setFillColor(getContext().getResources().getColor(R.color.fit_auto_color1));
        binding.pageIndicator.setStrokeColor(0xFFFFFF);
        binding.pageIndicator.setPageColor(getContext().getResources().getColor(R.color.fit_auto_color16));

        // The page config must be loaded before loadList runs, because loadList takes the layout
        // id from it.
        loadPageConfig(getArguments().getString("page_id"));
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.itemList.setLayoutManager(layoutManager);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The padding leaves a content area of dpToPx(205) - dpToPx(30) pixels on any screen
        // width; for example, values 90 and 615 on a 1080 px screen give 1080 - 90 - 465 = 525 px.
        binding.pager.setPadding(dpToPx(30), 0, width - dpToPx(205), 0);

        loadList();

    }

    /**
     * The clicked view is not used; navigation works by posting a FragmentEntry carrying a
     * KnowledgeListFragment for the knowledge page id on the default EventBus, and any exception
     * is printed and swallowed.
     */
    private static void openKnowledgePage(View v)
    {
        try
        {
            FragmentEntry fte = new FragmentEntry();
            fte.setFragment(KnowledgeListFragment.newInstance(AppContext.getInstance().getContext().getResources()
                    .getString(R.string.knowledge_page_id)));
            EventBus.getDefault().post(fte);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void loadList()
    {
        String fields = EntityFieldConfigs.eventFields;
        // The list is requested for the layout id taken from the page config, using the event
        // field set.
        listUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), getPageConfig().getApplayoutId(), fields, null, null, null);
        NetworkRequests.enqueueRequest(getContext(), new ListCallback(), listUrl, true, getClass(), 0, "none");
    }


    public class ListCallback implements RequestListener {
        @Override
        public void onResponse(int i, BaseRequest baseRequest, String s) {
            listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, ListModel.class);

            // Only error code "0" fills the list; errors and failures are ignored and leave the
            // list without an adapter.
            if (listModel.getErrorcode().equals("0"))
            {
                // successfully
                adapter = new ServiceListAdapter(listModel.getResultShoppening(), AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
               binding.itemList.setAdapter(adapter);
            }
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {
        }
    }
}
