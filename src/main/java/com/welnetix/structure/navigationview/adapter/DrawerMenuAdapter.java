/*
 * Backs the drawer ListView with one row per ComponentConfig in the list given to the constructor.
 * It keeps that list by reference, so items added later show after notifyDataSetChanged. Rows
 * reuse their views through a ViewHolder stored as the view's tag. Each row loads an icon with
 * Universal Image Loader and sizes it from the screen width and the bitmap's aspect ratio once
 * loading completes. It tints the icon with a LightingColorFilter whose add colour is ConfigStore
 * code 6 for the selected row and code 7 for the others.
 */
package com.welnetix.structure.navigationview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import library.com.core23library.app.ScreenSize;

import java.util.ArrayList;

public class DrawerMenuAdapter extends BaseAdapter {
    private final String tag = getClass().getSimpleName();

    private LayoutInflater    inflater     = null;
    private ArrayList<ComponentConfig> items;

    /**
     * Starts at 0, so the first row is highlighted until a caller changes it.
     */
    private int     selectedPosition = 0;
	private String filterText;

    /**
     * Does not redraw; callers follow it with notifyDataSetChanged, as the drawer fragment does.
     */
    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
    }

    /**
     * Caching the three views means findViewById runs only when a row is first inflated, not on
     * each reuse.
     */
    public static class ViewHolder {
        public RelativeLayout rowLayout;
        public ImageView icon = null;
        public TextView badge = null;
    }

	/**
	 * The context is used only to get the inflater and is not kept.
	 */
	public DrawerMenuAdapter(Context aContext, ArrayList<ComponentConfig> tabItems) {
        this.items      = tabItems;
        this.inflater   = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }



	/**
	 * The row count follows the shared list's current size.
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // attachToRoot is false because the ListView adds the returned row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_row_drawer_menu, parent, false);
            holder = new ViewHolder();

            holder.badge = (TextView) convertView.findViewById(R.id.row_icon_notification_count);
            holder.icon  = (ImageView) convertView.findViewById(R.id.rowIcon);
            holder.rowLayout  = (RelativeLayout) convertView.findViewById(R.id.drawer_relativeLayout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding is caught here and the row is returned as inflated or as
        // last bound.
        try {
            if (items != null) {
                final ComponentConfig item = items.get(position);

                holder.rowLayout.setContentDescription(KeyBuilder.sideMenuKey(item));

                // The two branches differ only in the tint code applied after the load is started.
                if (position == selectedPosition) {

                    ImageLoader.getInstance().displayImage(
                            ConfigStore.getInstance().getSetting(item.getTabbarCtrProperties().tabbarHighlightIconImageId),
                            holder.icon,
                            new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                                    // The icon width is 90% of the screen width.
                                    double size = ScreenSize.screenWidth * 0.9;

                                    ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
                                    params.width = (int) size;

                                    // The cast applies before the multiplication and the division
                                    // is integer. Example: screen width 1000 and a 200 by 100
                                    // bitmap give width 900 and height 900*100/200 = 450.
                                    int height = (int) (ScreenSize.screenWidth * 0.9) * loadedImage.getHeight() / loadedImage.getWidth();

                                    holder.icon.getLayoutParams().height = height;
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                }

                            });


                    // The selected row uses code 6 as the filter's add colour, which lifts the
                    // icon toward that colour.
                    int filter = ConfigStore.getInstance().getCode(6);
                    LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.BLACK, filter);
                    holder.icon.setColorFilter(lightingColorFilter);

                } else {

                    ImageLoader.getInstance().displayImage(
                            ConfigStore.getInstance().getSetting(item.getTabbarCtrProperties().tabbarHighlightIconImageId),
                            holder.icon,
                            new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                                    double size = ScreenSize.screenWidth * 0.9;

                                    ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
                                    params.width = (int) size;

                                    int height = (int) (ScreenSize.screenWidth * 0.9) * loadedImage.getHeight() / loadedImage.getWidth();

                                    holder.icon.getLayoutParams().height = height;
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                }

                            });

                    // Unselected rows use code 7 as the add colour.
                    int filter = ConfigStore.getInstance().getCode(7);
                    LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.BLACK, filter);
                    holder.icon.setColorFilter(lightingColorFilter);

                }

            }
        } catch (Exception e) {
        }

        return convertView;
	}



    public void setFilterText(String filter) {
        this.filterText = filter;
    }
}
