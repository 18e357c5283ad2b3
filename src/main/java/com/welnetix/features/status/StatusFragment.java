/*
 * Fragment listing the user's status entries for a named page. newInstance stores the page name in
 * the arguments, onCreate reads it back and loads the page config, and onCreateView inflates the
 * view once and reuses it. Each onResume checks login: a logged-in user gets the list, the
 * call-center row and a fresh status request, while others see only the login prompt. The
 * request's callback parses the JSON into a StatusModel and fills the RecyclerView or shows the
 * empty view, and pull-to-refresh repeats the same request.
 */
package com.welnetix.features.status;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.appointment.callcenter.CallCenterFragment;
import com.welnetix.features.status.adapter.StatusAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.entry.FragmentEntry;
import com.velvedex.parser.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.status.StatusModel;

import de.greenrobot.event.EventBus;

import library.com.core23library.utilities.AppContext;
import library.com.core23library.utilities.TextViewPlus;

public class StatusFragment extends BaseFragment {

	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;

	@InjectView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@InjectView(R.id.text_call_list)
	TextViewPlus textCallList;

	@InjectView(R.id.call_img_list)
	ImageView callImgList;

	@InjectView(R.id.call_center_control_list)
	RelativeLayout callCenterControlList;

	@InjectView(R.id.empty_title)
	TextViewPlus emptyTitle;

	@InjectView(R.id.text_login)
	TextViewPlus textLogin;

	@InjectView(R.id.login_favorite)
	TextViewPlus loginFavorite;

	@InjectView(R.id.login_menu_layout)
	RelativeLayout loginMenuLayout;

	@InjectView(R.id.empty_list)
	LinearLayout emptyList;

	private View rootView;
	private StatusAdapter statusAdapter;
	private StatusModel statusModel;
	private String statusUrl;

	/**
	 * The "page_id" key written here is the one onCreate reads, so the fragment is meant to be
	 * built through this factory.
	 */
	public static StatusFragment newInstance(String pageName) {
		Bundle args = new Bundle();
		args.putString("page_id", pageName);

		StatusFragment fragment = new StatusFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments is dereferenced directly, so a fragment created without the factory's
		// Bundle would fail here.
		pageName = getArguments().getString("page_id");
		loadPageConfig(pageName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached and returned again when the view is recreated, keeping its
		// state.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_status, container, false);
			ButterKnife.inject(this, rootView);
		}
		// Runs on every call, so on first creation injection happens twice; on later calls it
		// rebinds the fields to the cached view.
		ButterKnife.inject(this, rootView);

		setupRefresh();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		if (CMSManager.getInstance().isLogin(getContext())) {
			// Called on every resume, so returning to the screen always sets a new layout manager
			// and queues a new request.
			setupList();
			swipeRefreshLayout.setVisibility(View.VISIBLE);
			callCenterControlList.setVisibility(View.VISIBLE);
			loginMenuLayout.setVisibility(View.GONE);

		} else {
			swipeRefreshLayout.setVisibility(View.GONE);
			callCenterControlList.setVisibility(View.GONE);
			loginMenuLayout.setVisibility(View.VISIBLE);

			// A new listener replaces the previous one on each resume while logged out.
			loginMenuLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openLoginScreen();
				}
			});
		}

		getPresenter().getToolbarController().showToolbar(getPageType(), false);
	}

	private void setupList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
		recyclerView.setLayoutManager(linearLayoutManager);

		callCenterControlList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                try{
                    FragmentEntry fragmentEntry = new FragmentEntry();
                    fragmentEntry.setFragment(CallCenterFragment.newInstance(getPageName()));
                    // Navigation is requested by posting a FragmentEntry on the default EventBus;
                    // any exception is only printed, so the tap does nothing visible.
                    EventBus.getDefault().post(fragmentEntry);
                }catch (Exception e){
                    e.printStackTrace();
                }
			}
		});

		loadStatusList();
	}

	private void setupRefresh() {
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadStatusList();
			}
		});
	}

	private void loadStatusList() {
		// The URL is rebuilt from the page name on every load, and the last one is kept in
		// statusUrl.
		statusUrl = ListManager.getStatusList(getContext(), getPageName());
		NetworkRequests.enqueueRequest(getContext(), new StatusResponseCallback(), statusUrl, true,
				getClass(), 0, "none");
	}

	protected class StatusResponseCallback implements RequestListener {

		@Override
		public void onResponse(int requestCode, BaseRequest request, String responseJson) {
			// The refresh spinner is stopped before parsing, so it stops even if the body is
			// rejected below.
			swipeRefreshLayout.setRefreshing(false);

			statusModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseJson, StatusModel.class);
			// Only error code "0" updates the views; any other code leaves the screen as it was.
			if (statusModel.getError_code().equals("0")) {
				// With entries, the title is hidden and a new adapter replaces the old one, e.g. a
				// three-item status_list gives three rows.
				if (statusModel.getResults().status_list.size() > 0) {
					emptyTitle.setVisibility(View.GONE);
					statusAdapter = new StatusAdapter(statusModel.getResults().getStatus_list(), getPageName());
					recyclerView.setAdapter(statusAdapter);
				} else {
					// With an empty list only emptyList is shown; emptyTitle's visibility is not
					// changed on this path.
					emptyList.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onError(int requestCode, BaseRequest request, Exception exception) {
			// An error only stops the spinner; the list shown before stays in place.
			swipeRefreshLayout.setRefreshing(false);
		}

		/**
		 * No action at all here, so the refresh indicator is not reset on this path.
		 */
		@Override
		public void onFailure(BaseRequest request, int errorCode, Exception exception) {

		}
	}

}
