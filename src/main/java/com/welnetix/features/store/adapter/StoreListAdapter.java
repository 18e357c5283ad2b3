/*
 * Binds a list of store models to rows that show the localized store name, one tappable text per
 * comma-separated phone number, and a map pin when the store has coordinates. The list and the
 * selected index are held by reference and replaced through updateStores, which does not notify,
 * so the caller must then trigger a redraw. A row tap posts a page-navigation request on EventBus.
 * Phone and pin taps go to an OnStoreItemListener that the owner sets with setListener.
 */
package com.welnetix.features.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.storelocation.StoreListModel;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.util.List;

public class StoreListAdapter extends ResizableAdapter {

    OnStoreItemListener listener;
    private List<StoreListModel> stores;
    /**
     * Index whose pin is drawn blue; every other pin with coordinates is drawn red.
     */
    int selectedPosition = 0;
    private Context context;
    private ComponentConfig config;

    public StoreListAdapter(Context context, ComponentConfig parse, List<StoreListModel> list,
                            String pageTitle) {
        super(pageTitle);
        init(context, parse, list);
    }

    public void setListener(OnStoreItemListener listener){
        this.listener = listener;
    }

    public void init(Context context, ComponentConfig parse,
                     List<StoreListModel> stores){
        this.context = context;
        this.stores = stores;
        this.config = parse;
    }

    /**
     * Only swaps the references; notifyDataSetChanged must follow for the rows to show the new
     * data.
     */
    public void updateStores(List<StoreListModel> stores, int selectedPosition){
        this.stores = stores;
        this.selectedPosition = selectedPosition;
    }

    public StoreViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_store_list, viewGroup, false);
        return new StoreViewHolder(view, context, config);
    }

    public void bindHolder(StoreViewHolder holder, int i) {

        // Any exception during binding, such as a null phone string, is printed and ends binding
        // of this row, and the steps already done stay in place.
        try {
            holder.container.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The detail page id is looked up per app layout first, under the key
                        // prefix plus the layout id. The app-wide detail page id is used only when
                        // that lookup yields null.
                        String page = ConfigStore.getInstance().getValue("brand_branch_detail_page."
                                + config.getApplayoutId());

                        if(page == null){
                            page = AppConfigStore.getInstance()
                                    .getBrandBranchDetailPageId(context);
                        }

                        PageRequest nextPage = new PageRequest(page);

                        // The store id is carried as the page title. It is read at click time
                        // through getAdapterPosition, so it matches the row's current position
                        // rather than the bind-time index.
                        nextPage.setTitle(stores.get(
                                holder.getAdapterPosition()).getId());
                        de.greenrobot.event.EventBus.getDefault().post(nextPage);

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

            holder.nameText.setText(LanguageHelper.getLocalizedModelText(
                    stores.get(i).getName()));

            // This colour replaces the one the holder applied when it was built.
            holder.nameText.setTextColor(IntervalConfig.getPrimaryInterval());

            // Splitting on commas turns "111,222" into two entries, and every entry, empty or not,
            // becomes a text view below.
            final String[] tels = stores.get(i).getTel().split(",");
            String showTels = "";

            for (int v = 0; v < tels.length; v++) {
                if (TextUtils.isEmpty(tels[v]))
                    continue;
                if ((v) == tels.length - 1)
                    showTels += tels[v];
                else
                    showTels += tels[v] + " ,";
            }

            if (tels.length > 0) {
                // Holders are recycled, so views left from an earlier binding are removed before
                // the numbers are added again.
                holder.telLayout.removeAllViews();
                for (int t = 0; t < tels.length; t++) {
                    TextView textView = new TextView(context);
                    // The first number is shown bare and later ones get a " , " prefix, so
                    // "111,222" reads as "111" followed by " , 222".
                    if (t == 0) textView.setText(tels[t]);
                    else textView.setText(" , " + tels[t]);
                    textView.setClickable(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(R.dimen.text_brand_size));
                    textView.setTextColor(ConfigStore.getInstance().getCode(4));
                    // The loop index is copied to a final local so the click handler can pick
                    // tels[position] later.
                    final int position = t;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the row's current position and only the tapped number, not
                            // the whole phone string.
                            listener.onItemCall(holder.getAdapterPosition(), tels[position]);
                        }
                    });
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.telLayout.addView(textView);
                }
            }

            // The pin is shown and wired only when both coordinates are non-null; otherwise it is
            // hidden with GONE and takes no space.
            if (stores.get(i).getLat() != null
                    && stores.get(i).getLng() != null) {
                holder.pinImage.setVisibility(View.VISIBLE);
                holder.pinImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null)
                            listener.onItemSelected(holder.getAdapterPosition());
                    }
                });

                // The pin colour is compared against the bind index i, so the blue pin moves only
                // when a redraw follows updateStores.
                if (selectedPosition == i) {
                    holder.pinImage.setImageResource(R.drawable.pin_blue);
                } else {
                    holder.pinImage.setImageResource(R.drawable.pin_red);
                }
            } else {
                holder.pinImage.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StoreViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * onItemSelected receives the row position when its pin is tapped, and onItemCall receives the
     * row position together with the one number that was tapped.
     */
    public interface OnStoreItemListener {
        void onItemSelected(int position);
        void onItemCall(int position, String tel);
    }
}
