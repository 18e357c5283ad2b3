/*
 * Shows a list of course categories from a CourseCategoryModel, one row per entry of its category
 * list, each with an image, a name and an arrow. The RecyclerView callbacks forward to
 * createCategoryViewHolder and bindViewHolder. Binding picks the image URL, applies a colour from
 * ConfigStore and sets a click listener. A click looks up a page id in ConfigStore from the
 * category's layout id and posts a PageRequest with the category id on the default EventBus, so
 * navigation happens wherever that event is handled.
 */
package com.welnetix.features.course.adapter;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.DefaultImageHolder;
import com.torbeza.model.course.CourseCategoryModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class CourseCategoryAdapter extends ResizableAdapter {
    private final String tag = getClass().getSimpleName();
    protected CourseCategoryModel categoryModel;
    /**
     * Overwritten on each bind with either the category's image URL or the default one, so it
     * carries nothing from one row to the next.
     */
    private String imageUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    public CourseCategoryAdapter(CourseCategoryModel categoryModel, String pageId) {
        super(pageId);
        this.categoryModel = categoryModel;
    }


    /**
     * The second argument is the view type passed on by onCreateViewHolder; it is unused, as every
     * row inflates the same layout.
     */
    public CategoryViewHolder createCategoryViewHolder( ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, parent, false);
        imageUrl = DefaultImageHolder.getDefaultImageUrl(parent.getContext()) ;
        CategoryViewHolder vh = new CategoryViewHolder(itemView);
        return vh;
    }
    public void bindViewHolder( final CategoryViewHolder holder, final int position) {

        resizeHolder(holder);

        // An image whose status is false falls back to the default image URL for this context, so
        // each row still shows a picture.
        if (categoryModel.getResults().getCourse_category_list().get(position).getImage().isStatus()) {
            imageUrl = categoryModel.getResults().getCourse_category_list().get(position).getImage().getUrl();
        } else {
            imageUrl = DefaultImageHolder.getDefaultImageUrl(holder.itemView.getContext());
        }
        try {

            // LightingColorFilter(BLACK, c) multiplies every channel by zero and adds c, so the
            // arrow is painted solid in the configured colour; if the lookup throws, the arrow
            // keeps its current look.
            LightingColorFilter filter = new LightingColorFilter(Color.BLACK, ConfigStore.getInstance().getCode(1));
            holder.arrow.setColorFilter(filter);
        } catch (Exception e) {
        }
        ImageLoader.getInstance().displayImage(imageUrl, holder.icon);
        holder.title.setText(categoryModel.getResults().getCourse_category_list().get(position).getName());
        try {
            holder.title.setTextColor(ConfigStore.getInstance().getCode(1));
        } catch (Exception e) {
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The key is "course_page." plus the category's layout id, read when the row
                    // is clicked; any exception is printed and no request is posted.
                    String pageID = ConfigStore.getInstance().getValue("course_page."+categoryModel.getResults().getCourse_category_list().get(position).getApplayout_id());
                    PageRequest request = new PageRequest(pageID);
                    // The request title carries the category id at the holder's current position;
                    // if the row has left the adapter that position is -1, get throws, and the
                    // catch prints it.
                    request.setTitle(categoryModel.getResults().getCourse_category_list().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(request);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty category list shows no rows.
        return categoryModel.getResults().getCourse_category_list().size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public RelativeLayout menuControl;
        public TextView title;
        public ImageView arrow;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon_menu);
            menuControl = (RelativeLayout) itemView.findViewById(R.id.menu_control);
            title = (TextView) itemView.findViewById(R.id.title_menu);
            arrow = (ImageView) itemView.findViewById(R.id.arrow_list);

        }
    }
}
