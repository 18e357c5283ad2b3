/*
 * Shows a list of courses from a CourseModel, one row per course with a square image, a loading
 * spinner and a title. Creation and binding go through createCourseViewHolder and bindViewHolder.
 * Binding sizes the image, picks its URL, and starts the load with an ImageLoadListener that hides
 * the spinner when the load ends. It also sets a click listener. A click looks up a detail page id
 * in ConfigStore from the course's layout id and posts a PageRequest with the course id on the
 * default EventBus.
 */
package com.welnetix.features.course.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.ItemSizeCalculator;
import com.torbeza.model.course.CourseModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class CourseListAdapter extends ResizableAdapter{

    private CourseModel courseModel;
    /**
     * Scratch value set on each bind to the course image URL or the default one; it carries
     * nothing between rows.
     */
    private String imageUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CourseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public CourseListAdapter(CourseModel courseModel, String pageId) {
        super(pageId);
        this.courseModel = courseModel;
    }
    /**
     * The second argument is the view type from onCreateViewHolder; it is unused, as every row
     * uses default_left_adapter.
     */
    public CourseViewHolder createCourseViewHolder( final ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        imageUrl = DefaultImageHolder.getDefaultImageUrl(parent.getContext()) ;
        CourseViewHolder vh = new CourseViewHolder(itemView);
        return vh;
    }
    public void bindViewHolder( final CourseViewHolder holder, final int position) {
        resizeImage(holder);
        // A course image whose status is false falls back to the default image URL for this
        // context.
        if (courseModel.getResults().getCourse_list().get(position).getImg().isStatus()) {
            imageUrl = courseModel.getResults().getCourse_list().get(position).getImg().getUrl();
        } else {
            imageUrl = DefaultImageHolder.getDefaultImageUrl(holder.itemView.getContext());
        }

        // The listener keeps this holder, so it hides the spinner of the row this load was started
        // for.
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new ImageLoadListener(holder));
        holder.title.setText(courseModel.getResults().getCourse_list().get(position).getName());
        // The description view is hidden on every row, leaving only the image and the title.
        holder.title.setTextColor(IntervalConfig.getPrimaryInterval());
        holder.desc.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The key is "course_detail_page." plus the course's layout id. Both lookups
                    // use the holder's position at click time, so a row that has moved still opens
                    // its current course. Any exception is printed and nothing is posted. One case
                    // is a removed row, where the position is -1 and get throws.
                    String pageID = ConfigStore.getInstance().getValue("course_detail_page."+courseModel.getResults().getCourse_list().get(holder.getAdapterPosition()).getApplayout_id());
                    PageRequest request = new PageRequest(pageID);
                    request.setTitle(courseModel.getResults().getCourse_list().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(request);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Makes the image a square whose side is ItemSizeCalculator's quarter width. The cast needs
     * the image's parent in the layout to be a FrameLayout, or it throws ClassCastException.
     */
    private void resizeImage(CourseViewHolder holder) {
        int imageSize = ItemSizeCalculator.getQuarterWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        params.width = imageSize;
        params.height = imageSize;
        holder.image.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // An empty course list shows no rows.
        return courseModel.getResults().getCourse_list().size();
    }

    /**
     * Finds the four views once per holder, so later binds reuse them without searching the view
     * tree again.
     */
    protected class CourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public ProgressBar loading;
        public TextView desc;

        public CourseViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
            title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
            desc = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        }
    }

    // Hides the loading indicator once the image load ends, fails or is cancelled
    private class ImageLoadListener implements ImageLoadingListener
    {
        /**
         * The row whose loading spinner each end callback hides.
         */
        CourseViewHolder holder;

        private ImageLoadListener(CourseViewHolder holder) {
            this.holder = holder;
        }

        /**
         * Starting a load changes nothing; only the three end callbacks touch the spinner.
         */
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            holder.loading.setVisibility(View.GONE);
        }
    }
}
