package com.welnetix.features.promotion.adapter;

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
import com.pttdigital.fitauto.R;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.LanguageHelper;
import com.velvedex.ConfigStore;
import com.torbeza.CMSManager;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import de.greenrobot.event.EventBus;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

/**
 * Shows promotions from a ListModel as image cards, each with a localized name and a start-to-end
 * date line, and opens the promotion's detail page when tapped.
 */
public class PromotionCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tag = this.getClass().getSimpleName();
    protected String title;
    protected ListModel listModel;

    public PromotionCardAdapter(ListModel list, String title) {
        this.listModel = list;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((PromotionViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    /**
     * Inflates the view with the layout in order to hold the render of the item.
     *
     * @param viewGroup A {@code ViewGroup} in which the generated {@code View} will be attached.
     * @param i         The view type of the new {@code View}.
     * @return The new holder for the inflated {@code View}.
     */
    public PromotionViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_promotion_catd, viewGroup, false);
        // The locale is refreshed on every inflate so the dates in formatDate follow the current
        // CMS device language.
        locale = new Locale(CMSManager.getInstance().getLanguageDevice());
        int itemOuterPadding = 40;

        // Example: on a 1080 px wide screen at density 3.0, the 40 dp padding is 120 px, giving a
        // card width of 960 px and a height of 700 px.
        int cardWidth = ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) - PromotionCardAdapter.dpToPx(itemOuterPadding);
        // The card image is 73% as high as it is wide.
        cardHeight = (int) (cardWidth * 0.73);

        return new PromotionViewHolder(v);
    }

    /**
     * Set in inflateViewHolder and read in bindItem, so a holder must be inflated before any
     * binding uses this height.
     */
    int cardHeight;

    /**
     * Converts a dp value to a pixel value.
     *
     * @param dp The {@code Integer} to be converted to pixel.
     * @return The given value multiplied by the screen density.
     */
    public static int
    dpToPx(int dp) {
        // The system display density is used, so the result is the same for every context; the
        // fraction is truncated, so 1 dp at density 1.5 gives 1 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Binds data to the element which are going to be displayed.
     *
     * @param holder   The holder which contains the elements to be filled.
     * @param position The {@code Integer} which represents the {@code View} in the data set to be filled.
     */
    public void bindItem(final PromotionViewHolder holder, int position) {
        // Items are read through getResultShoppening here, while getItemCount counts
        // getResults().getShoppening_list(); both must give the same list for positions to match.
        ShoppeningListModel shoppeningListModel = listModel.getResultShoppening().get(position);

        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        // Every card gets the same computed height, whatever the aspect ratio of its image.
        layoutParams.height = cardHeight;
        holder.image.setLayoutParams(layoutParams);

        // An image is loaded only when the item has at least one image and the first one has its
        // status set; otherwise the default image is shown and the spinner is hidden.
        if (shoppeningListModel.getImage_list().size() > 0 && shoppeningListModel.getImage_list().get(0).isStatus()) {
                String imageUrl = shoppeningListModel.getImageUrl();
                Glide.with(AppContext.getInstance().getContext()).load(imageUrl).placeholder(R.drawable.default_image).listener(imageListener(holder)).into(holder.image);
        } else {
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.default_image);
            holder.loadingView.setVisibility(View.GONE);
        }

        // startDate and endDate are adapter fields, not locals. They are reset on every binding, so
        // an item with an empty start or end shows "" for it.
        startDate = "";
        endDate = "";
        if (!TextUtils.isEmpty(shoppeningListModel.getStart())) {
            startDate = formatDate(shoppeningListModel.getStart());
        }

        if (!TextUtils.isEmpty(shoppeningListModel.getEnd())) {
            endDate = formatDate(shoppeningListModel.getEnd());
        }

        String stringDate = String.format(
                "%s %s - %s",
                AppContext.getInstance().getContext().getResources().getString(R.string.promotion_date),
                startDate,
                endDate
        );
        holder.desc.setText(stringDate);

        holder.name.setText(LanguageHelper.getLocalizedModelText(shoppeningListModel.getName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read again at click time so the current item is used even if the
                // list has changed since binding; any failure is dropped without a message.
                try {
                    String category = ConfigStore.getInstance().getValue("news_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    PageRequest request = new PageRequest(category);
                    request.setTitle(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(request);
                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * Shared by all bindings; see bindItem for how they are reset for each item.
     */
    private String startDate = "";
    private String endDate = "";
    private Locale locale;

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as UTC, then formats it as "dd MMM yy" in the device's default
     * time zone. Example: "2020-01-05 18:00:00" gives "05 Jan 20" in English.
     */
    private String formatDate(String date) {
        SimpleDateFormat datetimeFormatUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        datetimeFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateUTC = null;
        try {
            dateUTC = new Date();
            // If parsing fails, dateUTC keeps the current time set just above, so the current date
            // is shown.
            dateUTC = datetimeFormatUTC.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formatted = null;
        try {
            formatted = new SimpleDateFormat("dd MMM yy", locale).format(dateUTC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted;
    }
    protected class PromotionViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name, desc;
        public ProgressBar loadingView ;

        /**
         * Initializes the holder with the views of the item layout.
         * @param view  The item {@code View} that contains the elements to be filled.
         */
        public PromotionViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.adapter_promotion_image);
            name = (TextView) view.findViewById(R.id.adapter_promotion_name);
            desc = (TextView) view.findViewById(R.id.adapter_promotion_desc);
            loadingView = (ProgressBar) view.findViewById(R.id.loadingview);
        }
    }

    /**
     * Both outcomes hide the spinner. Returning false lets Glide go on to set the loaded image, or
     * the error drawable, itself.
     */
    private RequestListener<String, GlideDrawable> imageListener(final PromotionViewHolder holder) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.loadingView.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.loadingView.setVisibility(View.GONE);
                return false;
            }
        };
    }




}
