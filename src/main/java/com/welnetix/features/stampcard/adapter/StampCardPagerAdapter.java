/*
 * Shows a user's stamp cards as ViewPager pages, one per StampCardStatusCollectModel, each with
 * its own stamp grid and a button or redeemed state chosen by the card's status. The constructor
 * reads the config keys of the use and redeem button images. instantiateItem builds each page,
 * wiring the use button to listener.showError and the redeem button to listener.showMessage with
 * the card id. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged after setItems
 * rebuilds every page.
 */
package com.welnetix.features.stampcard.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.stampcard.model.StampCardStatusCollectModel;
import com.welnetix.features.stampcard.modules.StampCardVariableModule;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * View pager that is collected stamp card. (Carousel)
 */
public class StampCardPagerAdapter extends PagerAdapter {

    private final String tag = getClass().getSimpleName();
    /**
     * These view fields are overwritten by every instantiateItem call, so after paging they refer
     * to the most recently built page, not necessarily the visible one.
     */
    protected ImageView redeemButton = null;
    protected ImageView useButton = null;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private RelativeLayout stampCardView = null;
    private GridView gridView = null;
    private ImageView bgImage;
    private RelativeLayout frameBottom = null;
    private ImageView coverRedeemed = null;
    private StampCardGridAdapter gridAdapter = null;
    /**
     * Both keys stay empty when reading the page config fails, and an empty key skips loading that
     * button image.
     */
    private String useUrl = "";
    private String redeemUrl = "";
    List<StampCardStatusCollectModel> items;
    Context context;
    private ComponentConfig config;
    StampCardVariableModule.StampCardCallback listener;

    public StampCardPagerAdapter(Context context, List<StampCardStatusCollectModel> items, ComponentConfig config, StampCardVariableModule.StampCardCallback listener) {
        super();
        this.listener = listener;
        this.config = config;
        this.items = items;
        this.context = context;

        // The keys name settings that ConfigStore.getSetting turns into image URLs in
        // instantiateItem.
        try {
            this.useUrl = this.config.getMyPageConfig().useBtnActiveImageId;
            this.redeemUrl = this.config.getMyPageConfig().redeemBtnActiveImageId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only replaces the list; the caller has to call notifyDataSetChanged for the pages to change.
     */
    public void setItems(List<StampCardStatusCollectModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Pages are the inflated views themselves, so a page matches its key by identity.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == ((View) arg1);
    }

    @Override
    public Object instantiateItem(View collection, int count) {

        // Each viewpage item
        LayoutInflater inflater = (LayoutInflater) collection.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page is inflated without a parent and added to the pager further down at index 0.
        final View stampCardItemView = inflater.inflate(R.layout.adapter_stamp_card_pager, null);
        stampCardView = (RelativeLayout) stampCardItemView.findViewById(R.id.stampcard_view);
        stampCardView.setVisibility(View.VISIBLE);
        final StampCardStatusCollectModel model = items.get(count);

        //Set Use Button
        useButton = (ImageView) stampCardItemView.findViewById(R.id.use_button);

        // The use image is loaded for every page, whatever the status, although the button is
        // shown only for status "0".
        if (useUrl.length() > 0) {
            try {
                String url = ConfigStore.getInstance().getSetting(useUrl);

                imageLoader.displayImage(url, useButton);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Set Redeem Button
        redeemButton = (ImageView) stampCardItemView.findViewById(R.id.redeem_button);

        // Ready to use
        if (model.status.equalsIgnoreCase("0")) {

            // Status "0" shows only the use button, and a click passes the card id to
            // listener.showError.
            redeemButton.setVisibility(View.GONE);
            useButton.setVisibility(View.VISIBLE);

            if (useButton != null) {
                useButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.showError(model.id);
                    }
                });
            }
        } else if (model.status.equalsIgnoreCase("1")) {
            // Ready to redeem

            useButton.setVisibility(View.GONE);

            // Status "1" shows only the redeem button with its configured image, and a click
            // passes the card id to listener.showMessage.
            if (redeemUrl.length() > 0) {
                try {
                    String url = ConfigStore.getInstance().getSetting(redeemUrl);
                    imageLoader.displayImage(url, redeemButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            redeemButton.setVisibility(View.VISIBLE);

            if (redeemButton != null) {
                redeemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.showMessage(model.id);
                    }
                });
            }
        } else if (model.status.equalsIgnoreCase("2")) {
            // Redeem complete

            useButton.setVisibility(View.GONE);
            // Status "2" hides both buttons and shows the redeemed cover, code and date; any other
            // status leaves the buttons as the layout defines them.
            redeemButton.setVisibility(View.GONE);

            frameBottom = (RelativeLayout) stampCardItemView.findViewById(R.id.frame_bottom_stamp);
            frameBottom.setBackgroundResource(R.drawable.redeem_complete_bot);

            coverRedeemed = (ImageView) stampCardItemView.findViewById(R.id.cover_redeemed);
            coverRedeemed.setVisibility(View.VISIBLE);

            TextView codeText = (TextView) stampCardItemView.findViewById(R.id.stampcard_code);
            TextView dateText = (TextView) stampCardItemView.findViewById(R.id.stampcard_date);

            codeText.setVisibility(View.VISIBLE);
            dateText.setVisibility(View.VISIBLE);

            codeText.setText(model.code);

            Date date;

            try {
                // The redeem time is parsed with a 12-hour "hh" field and shown as day/month/year;
                // if parsing fails, the date text keeps whatever the layout set.
                date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(model.datetime_redeem);
                dateText.setText(new SimpleDateFormat("dd/MM/yyyy").format(date));
            } catch (ParseException e) {

            }

        }

        //Grid Stamp
        gridView = (GridView) stampCardItemView.findViewById(R.id.grid_stamp);
        bgImage = (ImageView) stampCardItemView.findViewById(R.id.bg_stamp_card);

        // A new grid adapter is made for each page, so each grid shows only its own card's stamps.
        gridAdapter = new StampCardGridAdapter(context, model);
        gridAdapter.model = model;
        gridView.setAdapter(gridAdapter);

        // The grid's tag holds the card's slot count.
        gridView.setTag(model.collect);

        ((ViewPager) collection).addView(stampCardItemView, 0);


        //if contain back image!!
        if (model.stampcard_image_back != null) {

            // The background image is loaded only when the back image exists and its status flag
            // is true.
            if (model.stampcard_image_back.isStatus()) {
                ImageLoader.getInstance().displayImage(model.stampcard_image_back.getUrl(), bgImage);
            }
        }


        return stampCardItemView;

    }

    /**
     * POSITION_NONE makes ViewPager treat every page as changed, destroying and recreating them
     * all on each notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Removes the same view that instantiateItem added, since that view is also the page key.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    /**
     * No state is saved, so the pager restores nothing and builds its pages again.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
