/*
 * Loads a store page's configuration and background image, and asks the user whether to open
 * directions to a map marker. All state comes from the shared StoreBaseVariable passed to the
 * constructor. It supplies the page config, the background ImageView, the Context for the dialog
 * and startActivity for the maps intent.
 */
package com.welnetix.features.store.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.maps.model.Marker;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.velvedex.ConfigStore;

/**
 * The Directions Helper class
 */

public class DirectionsHelper {

    //Variable Initializers

    private StoreBaseVariable variables;

    public DirectionsHelper(StoreBaseVariable variables) {
        this.variables = variables;
    }

    public void loadPage(String pageName) {

        // Config is loaded first because loadBackground reads the background id from it. An
        // exception from either step is caught and dropped, so the call simply returns.
        try {

            variables.loadPageConfig(pageName);

            loadBackground();

        } catch (Exception e) {
        }

    }

    private void loadBackground() {
        try {

            // The page config's background id is a key into the ConfigStore settings, and the
            // value found there is used as the image URL.
            String url = ConfigStore.getInstance().getSetting(variables.getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(url, variables.getBackgroundImage());

        } catch (Exception ex) {
        }
    }

    public void showDirectionsDialog(final Marker marker) {
        AlertDialog.Builder builder = new AlertDialog.Builder(variables.getContext());
        builder.setMessage(String.format("Do you want to get direction to %s ?", marker.getTitle()))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The marker's coordinates become the destination parameter. For example,
                        // a marker at 13.75, 100.5 yields 13.75,100.5.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude));
                        variables.startActivity(intent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
