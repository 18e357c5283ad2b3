/*
 * Handles the visual setup and user actions of a store detail screen through a shared
 * StoreDetailBaseVariable. applyData loads the page config for a core id and then uses it for the
 * background image and the text colours. showDirectionsDialog asks for confirmation before handing
 * the marker's coordinates to a maps viewer.
 */
package com.welnetix.features.store.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.store.modules.StoreDetailBaseVariable;
import com.velvedex.ConfigStore;

public class DetailActionController {

    private StoreDetailBaseVariable variables;

    public DetailActionController(StoreDetailBaseVariable variables){
        this.variables = variables;
    }

    /**
     * The steps run in order inside one try block, so a failure in loadPageConfig skips the image
     * and the colours. loadImage catches its own errors, so a failure there does not stop
     * updateColors. Errors reaching this catch are dropped silently.
     */
    public void applyData(String coreId){
        try{
            variables.loadPageConfig(coreId);
            loadImage();
            updateColors();
        }catch (Exception e){

        }
    }

    private void loadImage(){
        try{
            // The page config's background image id is resolved to an image setting through
            // ConfigStore, and Universal Image Loader loads it into the background view.
            ImageLoader.getInstance().displayImage(
                    ConfigStore.getInstance()
                            .getSetting(
                                    variables.getPageConfig().getMyPageConfig().pageBgImageId),
                    variables.getBackgroundImage());
        }catch (Exception e){

        }
    }

    private void updateColors(){
        try {
            // The location name takes colour code 1 and the brand name takes code 2;
            // DetailDataLoader may later replace both with colours from the store's own page
            // config.
            variables.getLocationNameTextView().setTextColor(ConfigStore.getInstance().getCode(1));
            variables.getBrandNameTextView().setTextColor(ConfigStore.getInstance().getCode(2));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The marker is read inside the Yes handler, so its position must still be valid when the user
     * confirms.
     */
    public void showDirectionsDialog(com.google.android.gms.maps.model.Marker marker){
        AlertDialog.Builder builder = new AlertDialog.Builder(variables.getContext());
        builder.setMessage(String.format("Do you want to get direction to %s ?", marker.getTitle()))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The destination goes into the daddr parameter as "latitude,longitude",
                        // so a marker at 13.75, 100.5 yields daddr=13.75,100.5. The negative
                        // button only cancels the dialog.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "http://maps.google.com/maps?" +
                                        "daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude));
                        variables.startActivity(intent);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
