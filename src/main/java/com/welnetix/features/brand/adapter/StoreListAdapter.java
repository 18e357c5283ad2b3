/*
 * RecyclerView adapter for a list of store locations. Each row shows the location name, hides the
 * pin image and splits the comma-separated phone string into separate tappable numbers. Tapping a
 * number posts a LabelValuePair of the location name and that number on the EventBus. Tapping the
 * row posts a PageRequest for the page configured under "brand_branch_detail_page." plus the
 * adapter's pageId, with the location id as title. The holder views are null-checked, so a row
 * layout may omit the pin, name or phone views.
 */
package com.welnetix.features.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.navigation.LabelValuePair;
import com.welnetix.structure.routing.PageRequest;
import com.torbeza.model.utilities.LocationList;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends ResizableAdapter {

	protected String pageId;
	/**
	 * Replaced by the caller's list in the constructor; the adapter keeps that list reference, so
	 * the caller's changes show after a notify call.
	 */
	private List<LocationList> locations = new ArrayList<>();
	private String listKey;
	private Activity activity;

	// View Holder
	public class StoreViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout container;
		public ImageView pinImage;
		public TextView nameView;
		public LinearLayout telLayout;

		public StoreViewHolder(View itemView) {
			super(itemView);
			container = (RelativeLayout) itemView.findViewById(R.id.adapter_container);
			pinImage = (ImageView) itemView.findViewById(R.id.pin_image);
			nameView = (TextView) itemView.findViewById(R.id.name);
			telLayout = (LinearLayout) itemView.findViewById(R.id.tel_layout);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder storeViewHolder, int position) {
		bindStore((StoreViewHolder) storeViewHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		return createStoreViewHolder(viewGroup, position);
	}

	// Constructor
	public StoreListAdapter(Activity activity, List<LocationList> locations, String pageId, String listKey) {
		// listKey is handed to ResizableAdapter; pageId selects the one detail page that every row
		// opens.
		super(listKey);
		this.activity = activity;
		this.locations = locations;
		this.pageId = pageId;
		this.listKey = listKey;
	}

	// Create StoreViewHolder
	public StoreViewHolder createStoreViewHolder(ViewGroup viewGroup, int position) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_store_list, viewGroup, false);
		return new StoreViewHolder(view);
	}

	// Onbind
	public void bindStore(StoreViewHolder storeViewHolder, final int position) {
		// The pin is hidden on every bind, so recycled rows never show it.
		if(storeViewHolder.pinImage!=null)
			storeViewHolder.pinImage.setVisibility(View.GONE);
		if(storeViewHolder.nameView!=null)
			storeViewHolder.nameView.setText(locations.get(position).getName());
		// Splitting "111,222" gives "111" and "222"; text around the commas is kept untrimmed, and
		// trailing empty pieces are dropped by split.
		String[] tel = locations.get(position).getTel().split(",");
		String telString = "";
		for(int i=0; i<tel.length; i++) {
			if(!tel[i].isEmpty() && !tel[i].equals("")) {
				if (i == tel.length - 1) {
					telString = telString + tel[i];
				} else {
					telString = telString + tel[i] + " ,";
				}
			}
		}
		if (tel.length > 0 && storeViewHolder.telLayout!=null) {
			// Holders are recycled, so earlier numbers are removed first; without this each rebind
			// would append another set.
			storeViewHolder.telLayout.removeAllViews();
			// For "111,222" this adds views showing "111" and " , 222", laid out side by side at
			// wrap size and 14 sp text.
			for (int i = 0; i < tel.length; i++) {
				final TextView telView = new TextView(activity);
				// Captured per iteration so each view's listener posts its own number.
				final String number = tel[i];
				if (i == 0) {
					telView.setText(tel[i]);
				} else {
					telView.setText(" , " + tel[i]);
				}
				telView.setClickable(true);
				telView.setTextSize(14);
				telView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Posts the row name and the tapped number, without the " , " display
						// prefix.
						EventBus.getDefault().post(new LabelValuePair(locations.get(position).getName(), number));
					}
				});
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
						.WRAP_CONTENT);
				telView.setLayoutParams(params);
				storeViewHolder.telLayout.addView(telView);
			}
		}

		// Every row opens the same configured page; only the posted title, the tapped location's
		// id, tells them apart; a missing key is caught and printed.
		storeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view1) {
				try {
					String detailPage = ConfigStore.getInstance().getValue("brand_branch_detail_page." + pageId);
					PageRequest pageRequest = new PageRequest(detailPage);
					pageRequest.setTitle(locations.get(position).getId());
					EventBus.getDefault().post(pageRequest);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return locations.size();
	}
}
