/*
 * Shows news items as cards with an image, a localized name and a "posted on" date.
 * createItemViewHolder inflates the card and works out, from the screen width, the image height
 * that setImage later applies. bindItem takes the item, calls setImage to load the first image
 * through Glide or show a default, and formats the UTC post time with formatPostDate. Its click
 * listener looks up the detail page name in ConfigStore, wraps a KnowledgeDetailFragment in a
 * FragmentEntry and posts it on the default EventBus.
 */
package com.welnetix.features.news.adapter;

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
import com.welnetix.features.knowledge2.KnowledgeDetailFragment;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.ConfigStore;
import de.greenrobot.event.EventBus;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NewsListAdapter extends RecyclerView.Adapter {

    final private String className = getClass().getSimpleName();

    protected ListModel listModel;
    protected String title;

    /**
     * postDate is shared by every bind call. bindItem resets it before use so one row's date never
     * shows up in another row.
     */
    private String postDate = "";
    private String subtitle = "";

    public NewsListAdapter(ListModel listModel, String title) {
        this.listModel = listModel;
        this.title = title;

    }

    public NewsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_promotion_catd, parent, false);
        // image height: 73% of (screen width - 40dp)
        int xPartial = 10 * 2 + (10 * 2);
        // Example: a screen 1080 px wide at density 3 gives 40 dp = 120 px, and (1080 - 120) *
        // 0.73 = 700.8, cast to 700. The value is recomputed each time a holder is created, and it
        // is stored in the shared itemWidth field.
        itemWidth = (int)((ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) - dpToPx(xPartial)) * 0.73);
        return new NewsListAdapter.NewsViewHolder(view);
    }

    /**
     * The cast truncates; at density 2.625, 40 dp is 105 px exactly, and 15 dp is 39.375, cast
     * down to 39.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Set by createItemViewHolder and read by setImage as the image height, so a holder must be
     * created before any bind.
     */
    int itemWidth;

    public void bindItem(NewsViewHolder holder, final int position) {
        // The item comes from getResultShoppening(), but getItemCount counts
        // getResults().getShoppening_list().
        ShoppeningListModel shoppeningListModel = listModel.getResultShoppening().get(position);
        setImage(holder,shoppeningListModel);

        // postDate is a field, cleared on each bind, so a row with an empty post_on shows no date.
        postDate = "";
        if (!TextUtils.isEmpty(shoppeningListModel.getPost_on())) {
            postDate = formatPostDate(shoppeningListModel.getPost_on());
        }

        // The result is the localized "post on" label, a space and the formatted date; for an
        // empty post_on it is the label followed by a single space.
        holder.date.setText(String.format("%s %s", AppContext.getInstance().getContext().getResources().getString(R.string.news_adapter_post_on), postDate));
        holder.name.setText(LanguageHelper.getLocalizedModelText(shoppeningListModel.getName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The key is the literal prefix plus the applayout id; an applayout id of 2
                    // reads "news_press_detail_page.2".
                    String pageNameFromConfig = ConfigStore.getInstance().getValue("news_press_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    FragmentEntry entry = new FragmentEntry();
                    entry.setFragment(KnowledgeDetailFragment.newInstanceWithItem(pageNameFromConfig, listModel.getResultShoppening().get(holder.getAdapterPosition()).getId()));
                    // The adapter does no navigation itself. Whatever subscriber handles
                    // FragmentEntry on the default EventBus receives the new fragment.
                    EventBus.getDefault().post(entry);

                } catch (Exception e) {
                    // A lookup failure or an out-of-range adapter position is printed and the
                    // click is dropped.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setImage(NewsViewHolder holder, ShoppeningListModel shoppeningListModel){
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        // The image is given a height equal to itemWidth, so every card image is the same height.
        lp.height = itemWidth;
        holder.image.setLayoutParams(lp);
        List<ImageUrlModel> imageUrlModelArrayList = shoppeningListModel.getImage_list();
        // Only the status of the first entry decides validity, and an empty list counts as
        // invalid.
        boolean isValid = !imageUrlModelArrayList.isEmpty() && imageUrlModelArrayList.get(0).isStatus();
        if (isValid){
            // The default image stays as a placeholder while loading, and the listener hides the
            // progress bar whether the load succeeds or fails.
            Glide.with(AppContext.getInstance().getContext()).load(shoppeningListModel.getImageUrl()).placeholder(R.drawable.default_image).listener(createImageListener(holder)).into(holder.image);
        } else {
            // Clearing cancels any pending Glide request on this recycled view, so an earlier load
            // cannot later overwrite the default image.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.default_image);
            holder.progress.setVisibility(View.GONE);
        }
    }

    private static String formatPostDate(String postDate){
        // The input must match "yyyy-MM-dd HH:mm:ss" and is read as UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            // date is set to now before parsing, so if parsing fails the row shows the current
            // date rather than nothing.
            date = new Date();
            date = sdf.parse(postDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String newFormat = null;
        try {
            // This formatter uses the device's default time zone and locale, so a stored time of
            // 18:30 UTC in a zone seven hours ahead falls on the next calendar day.
            newFormat = new SimpleDateFormat("dd MMM yy").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newFormat;
    }

    private RequestListener<String, GlideDrawable> createImageListener(final NewsViewHolder holder) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.progress.setVisibility(View.GONE);
                // Returning false in both callbacks leaves Glide's own handling of the target in
                // place; the listener only hides the progress bar.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable>
                    target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.progress.setVisibility(View.GONE);
                return false;
            }
        };
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createItemViewHolder only returns NewsViewHolder, so this cast holds.
        bindItem((NewsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    /**
     * The holder is an inner class tied to this adapter instance; its fields are looked up once,
     * when the card is inflated.
     */
    protected class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView date;
        public ProgressBar progress;

        public NewsViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.adapter_promotion_image);
            name = (TextView) view.findViewById(R.id.adapter_promotion_name);
            // The date text goes into the view with the desc id, and the name goes into the name
            // view.
            date = (TextView) view.findViewById(R.id.adapter_promotion_desc);
            progress = (ProgressBar) view.findViewById(R.id.loadingview);
        }
    }
}
