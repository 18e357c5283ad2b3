/*
 * Turns a list of shopping items into image cards in a RecyclerView, each showing a picture, a
 * localized name and an HTML description, and posts a page request on the event bus when a card is
 * tapped. createHolder inflates the card and recomputes the shared cardWidth field on every call,
 * and bindViewHolder applies that field as the image height of every card. An item's picture loads
 * through Glide only when the first entry of its image list reports a true status; otherwise the
 * default image is shown. Each path hides the card's loading spinner once the outcome is known.
 */
package com.welnetix.features.reward.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

public class PromotionAdapter extends RecyclerView.Adapter {

    private final String tag = getClass().getSimpleName();

    /**
     * Image height in pixels, shared by all cards; it stays 0 until createHolder has run once.
     */
    int cardWidth;
    protected ListModel listModel;
    protected String section;

    public PromotionAdapter(ListModel listModel, String section) {
        this.listModel = listModel;
        this.section = section;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PromotionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Returns the concrete holder type so bindViewHolder can read its views without a further
     * cast.
     */
    public PromotionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_promotion_catd, parent, false);

        // image height: 73% of the screen width minus 40dp
        double screenWidth = ScreenSize.screenWidth;
        screenWidth = screenWidth * 0.73;
        // Worked example: a 1080 px wide screen at density 3 gives 1080 * 0.73 = 788.4, truncated
        // to 788, minus 120 px, which is 668 px.
        cardWidth = (int)screenWidth - dpToPx(40);

        PromotionViewHolder holder = new PromotionViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count is the size of getResults().getShoppening_list(), so a null results object or
        // list throws here.
        return listModel.getResults().getShoppening_list().size();
    }

    public void bindViewHolder(final PromotionViewHolder holder, int position) {
        // The item list must hold ShoppeningListModel entries, or this cast throws
        // ClassCastException.
        final ShoppeningListModel model = (ShoppeningListModel) listModel.getResultShoppening().get(position);
        ViewGroup.LayoutParams viewGroup = holder.image.getLayoutParams();
        viewGroup.height = cardWidth;
        holder.image.setLayoutParams(viewGroup);
        // Only the first image's status is checked, so every item's image list needs at least one
        // entry.
        if (((ImageUrlModel) model.getImage_list().get(0)).isStatus()) {
            Glide.with(AppContext.getInstance().getContext())
                    .load(model.getImageUrl())
                    .placeholder(R.drawable.default_image)
                    .listener(loadImageListener(holder))
                    .into(holder.image);
        } else {
            // Clearing cancels any Glide load still pending for this recycled ImageView, so a late
            // result cannot overwrite the default image set next.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.default_image);
            holder.loading.setVisibility(View.GONE);
        }

        holder.name.setText(LanguageHelper.getLocalizedModelText(model.getName()));
        holder.desc.setText(Html.fromHtml(LanguageHelper.getLocalizedModelText(model.getDesc())));

        // The click handler looks up the position again at tap time through getAdapterPosition, so
        // it follows items that moved after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The config key is "news_press_detail_page." plus the item's layout id, and
                    // its value becomes the PageRequest's config group.
                    String configGroup = ConfigStore.getInstance().getValue("news_press_detail_page." + ((ShoppeningListModel) listModel.getResultShoppening().get(holder.getAdapterPosition())).getApplayout_id());
                    PageRequest request = new PageRequest(configGroup);
                    request.setTitle(((ShoppeningListModel) listModel.getResultShoppening().get(holder.getAdapterPosition())).getId());
                    EventBus.getDefault().post(request);
                } catch (Exception e) {

                }
            }
        });



    }

    /**
     * Both callbacks return false so Glide still applies its own handling to the target, and the
     * listener only hides the spinner.
     */
    private RequestListener<String, GlideDrawable> loadImageListener(final PromotionViewHolder holder) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.loading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.loading.setVisibility(View.GONE);
                return false;
            }
        };
    }

    /**
     * Truncates toward zero using the system display density; for example 40 dp at density 2.625
     * is exactly 105 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }



    /**
     * Finds its views once at construction so binding does not repeat findViewById on every
     * recycle.
     */
    protected class PromotionViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        public TextView desc;
        public ProgressBar loading;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.adapter_promotion_image);
            name = (TextView) itemView.findViewById(R.id.adapter_promotion_name);
            desc = (TextView) itemView.findViewById(R.id.adapter_promotion_desc);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
        }
    }
}
