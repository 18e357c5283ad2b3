/*
 * Shows a user's courses as a RecyclerView list, one row per entry of the model's course list.
 * Each bind resizes the row through the ResizableAdapter base, starts an image load whose listener
 * hides the row spinner, fills in the name, expiry and remaining amount, and sets a click handler.
 * A click looks up a detail page key in ConfigStore using the course's applayout id and posts a
 * PageRequest on the EventBus. The model can be replaced with setCourseModel, and the caller then
 * refreshes the list.
 */
package com.welnetix.features.mycourse.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.DefaultImageHolder;
import com.torbeza.model.mycourse.MyCourseModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;
import library.com.core23library.utilities.DateUtils;

public class MyCourseAdapter extends ResizableAdapter{
    /**
     * Source of every row: getItemCount and each bind read the results' course list from it, so it
     * must be non-null and have results before the list is laid out.
     */
    protected MyCourseModel courseModel;
    /**
     * Scratch value written by each bind just before its image load starts, and only read within
     * that same bind.
     */
    private String imageUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a MyCourseViewHolder, so the cast holds.
        bindCourse((MyCourseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public MyCourseAdapter(MyCourseModel model,String screenKey) {
        super(screenKey);
        this.courseModel = model;
    }

    public MyCourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_course_list,parent, false);
        MyCourseViewHolder vh = new MyCourseViewHolder(v);
        return vh;
    }

    /**
     * Replaces the model without notifying RecyclerView, so call a notify method afterwards to
     * keep the count and rows in line with the new list.
     */
    public void setCourseModel(MyCourseModel courseModel) {
        this.courseModel = courseModel;
    }

    public  void bindCourse(final MyCourseViewHolder holder, final int position) {
        // Applies the base adapter's sizing before any content is set.
        resizeHolder(holder);
        // Uses the course's own image when its status flag is true, and otherwise the app's
        // default image URL.
        if(courseModel.getResults().getCourse_list().get(position).getImage().isStatus()) {
            imageUrl = courseModel.getResults().getCourse_list().get(position).getImage().getUrl();
        }else{
            imageUrl = DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext());
        }
        ImageLoader.getInstance().displayImage(imageUrl,holder.courseImage,new ImageLoadListener(holder));
        holder.nameView.setText(courseModel.getResults().getCourse_list().get(position).getName());
        // An empty or null expiry date shows "-", and any other value is rendered as dd/MM/yy.
        if(!TextUtils.isEmpty(courseModel.getResults().getCourse_list().get(position).getExpire_date()))
        holder.expireDateView.setText(DateUtils.formatDate(courseModel.getResults().getCourse_list().get(position).getExpire_date(),"dd/MM/yy"));
        else
        holder.expireDateView.setText("-");
        // Joins the remaining amount and the unit with a space, e.g. remaining 3 and unit "times"
        // gives "3 times".
        holder.dealDateView.setText(String.format("%s %s", courseModel.getResults().getCourse_list().get(position).getCourse_remain(),courseModel.getResults().getCourse_list().get(position).getUnit()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The position is read when the click happens, not at bind time, so a row that
                    // has moved since binding still opens its own course. The key is the config
                    // value stored under "course_mycourse_detail_page." plus the applayout id.
                    final String key = ConfigStore.getInstance().getValue("course_mycourse_detail_page." + courseModel.getResults().getCourse_list().get(holder.getAdapterPosition()).getApplayout_id());
                    PageRequest pageRequest = new PageRequest(key);
                    // The request's title is set to the customer course id.
                    pageRequest.setTitle(courseModel.getResults().getCourse_list().get(holder.getAdapterPosition()).getCustomer_course_id());
                    EventBus.getDefault().post(pageRequest);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseModel.getResults().getCourse_list().size();
    }

    /**
     * Finds the row's views once, when the row is inflated, so binds don't search the layout
     * again.
     */
    public class MyCourseViewHolder extends RecyclerView.ViewHolder{
        public ImageView courseImage;
        public TextView expireDateView;
        public TextView dealDateView;
        public TextView nameView;
        public ProgressBar loadingView;

        public RelativeLayout menuControl;

        public MyCourseViewHolder(View itemView) {
            super(itemView);
            loadingView = (ProgressBar) itemView.findViewById(R.id.loadingview);
            courseImage = (ImageView) itemView.findViewById(R.id.my_course_list_imag);
            menuControl = (RelativeLayout) itemView.findViewById(R.id.menu_control);
            expireDateView = (TextView) itemView.findViewById(R.id.my_course_list_expire_date_value);
            dealDateView = (TextView) itemView.findViewById(R.id.my_course_list_deal_date_value);
            nameView = (TextView) itemView.findViewById(R.id.my_course_list_name);
        }
    }
    /**
     * Hides the holder's loading spinner once the image load ends in success, failure or
     * cancellation; the start callback does nothing.
     */
    private class ImageLoadListener implements ImageLoadingListener {

        MyCourseViewHolder holder;

        private ImageLoadListener(MyCourseViewHolder viewHolder) {
            this.holder = viewHolder;
        }
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.loadingView.setVisibility(View.GONE);
        }
    }

}
