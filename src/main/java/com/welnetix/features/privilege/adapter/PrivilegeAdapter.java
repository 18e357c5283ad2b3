/*
 * Shows a list of reward items as cards in a RecyclerView, each with a Glide-loaded image, a
 * localized name and a date range built from the item's start and end strings. createHolder
 * inflates a card and computes the image height that bindItem later applies, and RecyclerView
 * always creates a holder before binding it. Tapping a card looks up a detail page id in
 * ConfigStore from the item's applayout id and posts a PageRequest on the default EventBus.
 */
package com.welnetix.features.privilege.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.ConfigStore;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrivilegeAdapter extends RecyclerView.Adapter {

    private final String tag = getClass().getSimpleName();

    protected ListModel listModel;
    protected String appLayoutId;
    /**
     * start_date and end_date are shared by every row and cleared on each bind, so a row whose
     * model has no start or end shows a blank value.
     */
    private String start_date = "";
    private String end_date = "";
    /**
     * Pixel height given to every card image; createHolder computes it each time a card is
     * inflated and bindItem reads it.
     */
    int itemWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PrivilegeAdapter(ListModel model, String appLayoutId) {
        this.listModel = model;
        this.appLayoutId = appLayoutId;
    }

    /**
     * Inflates one card and refreshes itemWidth from the current screen width. For example, on a
     * 1080px-wide screen at density 3, 40dp is 120px, so itemWidth = (1080 - 120) * 0.73 = 700.8,
     * truncated to 700px.
     */
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.pttdigital.fitauto.R.layout.adapter_promotion_catd, parent, false);
        // Image height: 73% of the screen width less 40dp of margins
        itemWidth = (int) ((ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) - dpToPx(40)) * 0.73);
        return new ItemHolder(view);
    }

    /**
     * Multiplies by the system display density and truncates the product, so 40dp at density 2.625
     * gives 105px and any fractional pixel is dropped.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Sets the image, the three texts and the click listener again for a recycled holder. The
     * entry at position must be a ShoppeningListModel, or the cast throws ClassCastException.
     */
    public void bindItem(final ItemHolder holder, int position) {
        final ShoppeningListModel model = (ShoppeningListModel) listModel.getResultShoppening().get(position);
        android.view.ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Only the height is forced, to the precomputed itemWidth; the width stays as the layout
        // defines it.
        params.height = itemWidth;
        holder.image.setLayoutParams(params);
        // Glide shows the placeholder until the URL loads, and the holder's listener hides its
        // progress bar on success or on error.
        Glide.with(AppContext.getInstance().getContext())
                .load(model.getImage().getUrl())
                .placeholder(com.pttdigital.fitauto.R.drawable.default_image)
                .listener(createImageListener(holder))
                .into(holder.image);

        start_date = "";
        end_date = "";
        if (!TextUtils.isEmpty(model.getStart())) {
            start_date = formatDate(model.getStart());
        }
        if (!TextUtils.isEmpty(model.getEnd())) {
            end_date = formatDate(model.getEnd());
        }

        String promotionDatePrefix = AppContext.getInstance().getContext().getResources().getString(com.pttdigital.fitauto.R.string.promotion_date);
        // Reads as the localized prefix, then the start and end joined by " - ". With both dates
        // empty it still shows the prefix and a bare " - ".
        holder.desc.setText(String.format("%s %s - %s", promotionDatePrefix, start_date, end_date));
        holder.readLabel.setText(AppContext.getInstance().getContext().getText(com.pttdigital.fitauto.R.string.privilege_adapter_redeem));
        holder.name.setText(LanguageHelper.getLocalizedModelText(model.getName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The item is read again through holder.getAdapterPosition() at click time,
                    // not the bound position, so a row that has moved since binding opens its
                    // current item. The config key is "reward_detail_page." followed by that
                    // item's applayout id.
                    String applayoutId = ConfigStore.getInstance().getValue("reward_detail_page." + ((ShoppeningListModel) listModel.getResultShoppening().get(holder.getAdapterPosition())).getApplayout_id());

                    PageRequest pageRequest = new PageRequest(applayoutId);
                    // The item id travels as the request's title.
                    pageRequest.setTitle(((ShoppeningListModel) listModel.getResultShoppening().get(holder.getAdapterPosition())).getId());
                    EventBus.getDefault().post(pageRequest);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp and renders it as "dd MMM yy", both with a Locale
     * built from the device language that CMSManager reports, so the month abbreviation follows
     * that language. It returns null if formatting throws.
     */
    private static String formatDate(String input) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(CMSManager.getInstance().getLanguageDevice()));
        Date returnDate = null;

        try {
            returnDate = new Date();
            returnDate = sdf.parse(input);
        } catch (ParseException p) {
            p.printStackTrace();
        }

        SimpleDateFormat output = null;
        try {
            output = new SimpleDateFormat("dd MMM yy", new Locale(CMSManager.getInstance().getLanguageDevice()));
            return output.format(returnDate);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Builds a listener bound to one holder that hides that holder's progress bar when Glide
     * finishes. Returning false in both callbacks leaves Glide's normal handling in place, so the
     * loaded image or the error result still reaches the target.
     */
    private RequestListener<String, GlideDrawable> createImageListener(final ItemHolder holder) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                           boolean isFirstResource) {
                holder.loading.setVisibility(View.GONE);
                return false;

            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model,
                                              Target<GlideDrawable> target, boolean isFromMemoryCache,
                                              boolean isFirstResource) {
                holder.loading.setVisibility(View.GONE);
                return false;
            }
        };
    }

    @Override
    public int getItemCount() {
        // The count comes from getResults().getShoppening_list(), while bindItem indexes
        // getResultShoppening(). Every position below this count must therefore exist in the list
        // that bindItem reads.
        return listModel.getResults().getShoppening_list().size();
    }

    /**
     * Holds one card's views, looked up once per inflated card so that binding avoids repeated
     * findViewById calls. readLabel is private but still reachable from the enclosing adapter.
     */
    protected class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, desc;
        public ProgressBar loading;
        private TextView readLabel;

        public ItemHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(com.pttdigital.fitauto.R.id.adapter_promotion_image);
            name = (TextView) itemView.findViewById(com.pttdigital.fitauto.R.id.adapter_promotion_name);
            desc = (TextView) itemView.findViewById(com.pttdigital.fitauto.R.id.adapter_promotion_desc);
            loading = (ProgressBar) itemView.findViewById(com.pttdigital.fitauto.R.id.loadingview);
            readLabel = (TextView) itemView.findViewById(com.pttdigital.fitauto.R.id.knowledge_read);
        }

    }
}
