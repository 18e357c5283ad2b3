/*
 * Turns store-row events from StoreListAdapter into screen actions. A pin tap changes the selected
 * store and refreshes the markers and the list. A phone tap asks for confirmation before opening
 * the dialer. ListViewController gets its ListItemListener from here and hands it to the adapter.
 */
package com.welnetix.features.store.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welnetix.features.store.adapter.StoreListAdapter;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.welnetix.utilities.LanguageHelper;

public class ListActionHandler {

    private StoreBaseVariable variables;
    private ListItemListener listener;

    public ListActionHandler(StoreBaseVariable variables){
        this.variables = variables;
        listener = new ListItemListener();
    }

    public ListItemListener getListener() {
        return listener;
    }


    /**
     * index must be a valid position in variables.getStores(), because the store name shown in the
     * message is read from there.
     */
    private void showCallDialog(final int index, final String tel){

        AlertDialog.Builder builder = new AlertDialog.Builder(variables.getContext());
        builder.setMessage(String.format("Do you want to call %s ?",
                LanguageHelper.getLocalizedModelText(variables.getStores()
                        .get(index).getName())) )
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // On Yes, the dialer opens with the tapped number filled in, through
                        // variables.startActivity; the negative button only cancels the dialog.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("" + tel));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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


    public class ListItemListener implements StoreListAdapter.OnStoreItemListener {

        @Override
        public void onItemSelected(int itemIndex){
            // Tapping the pin that is already selected does nothing. Otherwise the index is stored
            // first, so updateMarkers and updateList both read the new selection and that row's
            // pin turns blue.
            if(variables.getSelectedIndex() != itemIndex){
                variables.setSelectedIndex(itemIndex);
                variables.getController().getFilterComponents().updateMarkers();
                variables.getController().getListViewController().updateList();
            }
        }

        @Override
        public void onItemCall(final int index, final String tel) {
            showCallDialog(index, tel);
        }
    }
}
