/*
 * Feeds highlight cards to a RecyclerView from a list of result models. Each bind sizes the image
 * to a ratio height and sets the title. It then loads the image asynchronously and hides the
 * progress bar when the image arrives. It picks dark or light colours from the theme flag and
 * forwards clicks to the listener by adapter position. Every bind also passes the model's id and
 * layout id to the parent's sendTransaction.
 */
package com.welnetix.features.highlight.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.highlight.listener.HighlightClickListener;
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.SelectableRoundedImageView;
import com.torbeza.model.highlight.HighLightResultModel;

import java.util.List;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.TextViewPlus;

public class HighlightCardAdapter extends ResizableAdapter {

    /**
     * The list is held by reference and setItems only swaps it, so changes show only after the
     * caller notifies the adapter.
     */
    private List<HighLightResultModel> items;
    /**
     * This must be set before the first click, because the click handler calls it without a null
     * check.
     */
    HighlightClickListener clickListener;
    String pageId;
    /**
     * False gives the dark gradient with white title text; true gives the white gradient with
     * black text.
     */
    boolean lightTheme;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HighlightCardAdapter(List<HighLightResultModel> items, String pageId, boolean lightTheme) {
        super(pageId);
        this.items=items;
        this.pageId=pageId;
        this.lightTheme=lightTheme;

    }

    public void setItems(List<HighLightResultModel> items) {
        this.items = items;
    }

    public void setClickListener(HighlightClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public HighlightCardAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_highlight_card, parent, false);
        return new ViewHolder(view);
    }


    public void bindHolder(ViewHolder holder, int position){
        final HighLightResultModel model = items.get(position);
        // This runs first, so the image has its ratio height before any bitmap is applied.
        resizeHolder(holder);
        holder.mHighlight.setText(model.getName());
        // The callback uses the holder captured at bind time, so it only applies the bitmap when
        // the holder is still bound to the same image url.
        final String imageUrl = model.getImage().getUrl();
        holder.mImage.setTag(imageUrl);
        ImageLoader.getInstance().loadImage(imageUrl, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (holder.mImage.getTag() != imageUrl) {
                    return;
                }
                holder.mImage.setImageBitmap(bitmap);
                ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) holder.mImage.getLayoutParams();
               // Example: on a screen 1920 pixels high this is (int)(1920*.35) = 672, written into
               // the params object after resizeHolder set the ratio height.
               lp.height = (int)(ScreenSize.screenHeight*.35);
                // The progress bar stays visible on failure or cancel, because only the completion
                // callback hides it.
                holder.mProgressCard.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingStarted(String s, View view) {

            }
        });

        if(!lightTheme){
            holder.mCardBottomView.setBackgroundResource(R.drawable.highlight_card_gradiant);
            holder.mHighlight.setTextColor(Color.WHITE);
        }else{
            holder.mCardBottomView.setBackgroundResource(R.drawable.highlight_card_gradiant_white);
            holder.mHighlight.setTextColor(Color.BLACK);
        }
        holder.mRelativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The handler uses the holder's current adapter position, not the position at
                    // bind time, so clicks follow items that move; the value is NO_POSITION (-1)
                    // once the holder no longer maps to data.
                    clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        applyModel(holder, model);
    }



    /**
     * The holder is not used; any exception from the model or from sendTransaction is printed and
     * binding carries on.
     */
    public void applyModel(ViewHolder holder, HighLightResultModel model) {

        try {
            super.sendTransaction(model.getId(),model.getApplayout_id());
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * The cast to RelativeLayout params requires the image to sit directly in a RelativeLayout;
     * setLayoutParams is called so the new height takes effect.
     */
    private void resizeHolder(HighlightCardAdapter.ViewHolder holder) {
        int ratioHeight = ItemSizeCalculator.getRatioHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.mImage.getLayoutParams();
        layoutParams.height=ratioHeight;
        holder.mImage.setLayoutParams(layoutParams);
    }

    /**
     * Holds the card's title, image, bottom view, progress bar and clickable detail area;
     * ButterKnife fills these fields from the annotated ids in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.highlight_card_title)
        public TextViewPlus mHighlight;
        @InjectView(R.id.image_highlight)
        public SelectableRoundedImageView mImage;
        @InjectView(R.id.card_bottom_view)
        public RelativeLayout mCardBottomView;
        @InjectView(R.id.progressbar_highlight_card)
        public ProgressBar mProgressCard;
        @InjectView(R.id.card_detail_highlight)
        public RelativeLayout mRelativeView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


}
