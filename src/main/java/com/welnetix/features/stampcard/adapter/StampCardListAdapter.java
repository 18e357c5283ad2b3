/*
 * Binds the stamp cards of a ListModel into RecyclerView cards and routes a tap either to the
 * card's detail page or to a login prompt. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder. bindHolder sizes and loads the cover image, sets texts, colours and
 * tags, installs the click handler and reports the item through bindPage. A tap by a logged-in
 * user looks up the detail page id in ConfigStore and posts a PageRequest on the default EventBus;
 * otherwise showLoginDialog can start LoginActivity.
 */
package com.welnetix.features.stampcard.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.TextViewPlus;

public class StampCardListAdapter extends ResizableAdapter {
    private final String tag = getClass().getSimpleName();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    ListModel listModel;
    /**
     * Written by the click handler, not by the constructor, which passes its pageId only to the
     * superclass; it keeps the last looked-up detail page id.
     */
    String pageId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((StampCardViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public StampCardListAdapter(Context context, ListModel listModel, String pageId) {
        super(pageId);
        this.context = context;
        this.listModel = listModel;
    }


    /**
     * The view type is ignored; every row uses the same layout.
     */
    public StampCardViewHolder createHolder(ViewGroup parent, int pos) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_stampcard_list, parent, false);

        return new StampCardViewHolder(view);
    }

    public void bindHolder(final StampCardViewHolder holder, int position) {
        // The height is first set to the ratio height from ItemSizeCalculator; when the image
        // finishes loading, the listener replaces it with 30 percent of the screen height.
        resizeImage(holder);
        // Each item must have at least one image, since the first entry of its image list is
        // loaded.
        imageLoader.displayImage(listModel.getResultShoppening().get(position).getImage_list().get(0).getUrl(), holder.image, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ViewGroup.LayoutParams params2 = holder.image.getLayoutParams();
                double d = (double) ScreenSize.screenHeight;
                // For example, a screen height of 2000 pixels gives a height of 600. controlLayout
                // becomes visible only once an image has loaded.
                params2.height = (int) (d * .30);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.controlLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        holder.titleText.setText(LanguageHelper.getLocalizedModelText(listModel.getResultShoppening().get(position).name));
        holder.subTitleText.setText(listModel.getResultShoppening().get(position).brand_name);
        holder.titleText.setTextColor(IntervalConfig.getPrimaryInterval());
        holder.subTitleText.setTextColor(IntervalConfig.getSecondaryInterval());
        // controlLayout carries the item id as its tag, and cardView carries the joined category
        // strings.
        holder.controlLayout.setTag(listModel.getResultShoppening().get(position).getId());
        holder.cardView.setTag(KeyBuilder.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that arrives when the holder has no adapter position is ignored, so the
                // list is never indexed with -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                if (CMSManager.getInstance().isLogin(context)) {
                    try {
                        // The detail page id is read under the key "stamp_card_detail_page." plus
                        // the item's applayout id. If the lookup throws, pageId keeps the value
                        // from an earlier click, or null before the first one.
                        pageId = ConfigStore.getInstance().
                                getValue("stamp_card_detail_page." +
                                        listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    PageRequest pageRequest = new PageRequest(pageId);

                    // The item id travels as the PageRequest title.
                    pageRequest.setTitle(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());

                    // Posted on the default EventBus, so navigation happens in whichever
                    // subscriber handles PageRequest.
                    EventBus.getDefault().post(pageRequest);

                } else {
                    showLoginDialog(context.getResources().getString(R.string.require_login));
                }
            }
        });

        bindPage(holder);
    }

    /**
     * Any exception from sendTransaction, such as one from an out-of-range position, is printed
     * and does not stop binding.
     */
    public void bindPage(StampCardViewHolder holder) {
        try {
            super.sendTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),
                    listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resizeImage(StampCardViewHolder holder) {

        // The image's parent must be a RelativeLayout, since its layout params are cast to that
        // type.
        int newHeight = ItemSizeCalculator.getRatioHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.height = newHeight;
        holder.image.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemCount() {
        return listModel.getResultShoppening().size();
    }

    protected void showLoginDialog(String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(message);
        // OK opens the login page; Cancel only closes the dialog and leaves the user on the list.
        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openLoginPage();
            }
        });
        alertDialog.setNegativeButton(context.getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create();
        alertDialog.show();
    }

    protected void openLoginPage() {

        try {
            // The login page id is the rootPageId of the current app's page config. Any failure
            // here is swallowed, so nothing opens and nothing is shown.
            String loginPageId = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode()).getMyPageConfig().rootPageId;
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("page_id", loginPageId);
            intent.putExtra("Setting", true);
            context.startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Looks up every view once when the holder is created, so bindHolder only sets values.
     */
    public static class StampCardViewHolder extends RecyclerView.ViewHolder {


        ImageView image;
        CardView cardView;
        RelativeLayout controlLayout;
        TextViewPlus titleText;
        TextViewPlus subTitleText;

        StampCardViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.cardview_stamp);
            titleText = (TextViewPlus) view.findViewById(R.id.stamp_title);
            subTitleText = (TextViewPlus) view.findViewById(R.id.stamp_sub_title);
            image = (ImageView) view.findViewById(R.id.image_stamp_list);
            controlLayout = (RelativeLayout) view.findViewById(R.id.card_control);

        }
    }
}
