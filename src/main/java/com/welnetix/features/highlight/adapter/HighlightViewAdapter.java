/*
 * Feeds highlight tiles to a RecyclerView, sizing each image by the layout style string and the
 * position before binding the title, image and click. Horizontal styles give position 0 a large
 * banner and later items a short full-width strip. Grid styles give padded square thirds, and any
 * other style gives a banner first and square thirds after it. Every bind also passes the model's
 * id and layout id to the parent's sendTransaction.
 */
package com.welnetix.features.highlight.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.highlight.listener.HighlightClickListener;
import com.welnetix.features.highlight.viewholder.HighLightViewHolder;
import com.torbeza.model.highlight.HighLightResultModel;

import java.util.List;

import library.com.core23library.app.ScreenSize;

public class HighlightViewAdapter extends ResizableAdapter {

    private List<HighLightResultModel> items;
    private Activity activity;
    /**
     * The style is matched by substring and "_style_horizontal" is checked first, so a string
     * containing both markers takes the horizontal branch.
     */
    private String layoutStyle;
    HighlightClickListener clickListener;
    String pageId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HighLightViewHolder viewHolder = (HighLightViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HighlightViewAdapter( Activity activity,List<HighLightResultModel> items,String layoutStyle, String pageId) {
        super(pageId);
        this.activity=activity;
        this.items=items;
        this.layoutStyle=layoutStyle;
        this.pageId=pageId;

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

    public HighLightViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_highlight_view, parent, false);
        return new HighLightViewHolder(view);
    }

    public void bindHolder(HighLightViewHolder holder, int position){

        if(layoutStyle.contains("_style_horizontal")){
            // Both tests are true only at position 0.
            if(isFirstPosition(position) || position==0){
                holder.mImg.getLayoutParams().width=ScreenSize.screenWidth;
                // Example: on a 1080x1920 screen the first item is 1080 wide and (int)(1920*.42) =
                // 806 high, and later items are (int)(1920*.2) = 384 high.
                holder.mImg.getLayoutParams().height=(int)(ScreenSize.screenHeight*.42);
            }else{
                holder.mImg.getLayoutParams().width=ScreenSize.screenWidth;
                holder.mImg.getLayoutParams().height=(int)(ScreenSize.screenHeight*.2);
            }

        }else if(layoutStyle.contains("_style_grid")) {

            // Example: if the spacing integer were 30 on a 1080-wide screen, each tile would be
            // (1080-30)/3 = 350 pixels square; integer division drops any remainder.
            holder.mImg.getLayoutParams().width=(ScreenSize.screenWidth-activity.getResources().getInteger(R.integer.highlight_item_spacing))/3;
            // The height copies the width set just before it, which makes the tile square.
            holder.mImg.getLayoutParams().height=holder.mImg.getLayoutParams().width;

            // setPadding takes raw pixels, so this is 8 pixels, not 8 dp.
            holder.mFrameItem.setPadding(8,8,8,8);


        }else{
            if(isFirstPosition(position) || position==0){
                holder.mImg.getLayoutParams().width=ScreenSize.screenWidth;
                holder.mImg.getLayoutParams().height=(int)(ScreenSize.screenHeight*.42);
            }else{
                holder.mImg.getLayoutParams().width=(ScreenSize.screenWidth-activity.getResources().getInteger(R.integer.highlight_item_spacing))/3;
                holder.mImg.getLayoutParams().height=holder.mImg.getLayoutParams().width;
            }
        }

        final HighLightResultModel model = items.get(position);
        holder.mTitle.setText(model.getName());
        holder.mTitle.setTag(model.getName());
        ImageLoader.getInstance().displayImage(model.getImage().getUrl(), holder.mImg);

        holder.mFrameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sends the position captured at bind time, which can differ from the
                // current one if items move without a rebind; the listener must be set first.
                clickListener.onItemClick(position);
            }
        });
        applyModel(model);
    }



    /**
     * Any exception from the model or from sendTransaction is printed, and binding continues.
     */
    public void applyModel(HighLightResultModel model) {

        try {
            super.sendTransaction(model.getId(),model.getApplayout_id());
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    public boolean isFirstPosition(int pos){
        if(pos==0){
            return true;
        }
     return false;
    }

}
