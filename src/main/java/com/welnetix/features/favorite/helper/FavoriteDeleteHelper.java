/*
 * Asks the user to confirm deleting a favorite and, on yes, sends a GET request for the entry's
 * wallet action URL. The response goes to FavoriteLoader's delete callback, which reloads the list
 * on success or otherwise shows the error and hides the progress.
 */
package com.welnetix.features.favorite.helper;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.task.TaskRunner;
import com.pttdigital.fitauto.R;
import com.welnetix.features.favorite.FavoriteFragment;
import com.torbeza.generateUrl.WalletManager;

public class FavoriteDeleteHelper {
    FavoriteFragment fragment;

    public FavoriteDeleteHelper(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * id is a position in the fragment's current wallet list, not an item id. The dialog is not
     * cancelable, so only yes or no closes it.
     */
    public void showDeleteDialog(final int id) {
        AlertDialog.Builder baseDialogBox = new AlertDialog.Builder(fragment.getContext());
        {
            baseDialogBox.setTitle(fragment.getString(R.string.app_name));
            baseDialogBox.setMessage(fragment.getString(R.string.my_cart_delete_question));
            baseDialogBox.setCancelable(false);
            baseDialogBox.setPositiveButton(R.string.yes_dialog,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteFavoriteItem(id);
                            dialog.dismiss();
                        }
                    });
        }
        {
            baseDialogBox.setNegativeButton(R.string.no_dialog,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        AlertDialog alertDialog = baseDialogBox.create();
        alertDialog.show();

    }

    public void deleteFavoriteItem(int id) {
        fragment.showProgress();
        // The position is resolved against the fragment's model when the request is sent, so that
        // model must still match the rows the user saw.
        String itemID = fragment.getFavoriteModel().getResults().getWallet_list().get(id).getId();

        String url = WalletManager.getActionWalletByItemIdUrl(fragment.getContext(), itemID);
        BaseRequest request = new HttpGetRequest(url, fragment.getFavoriteHelpers().getLoader().getDeleteCallback());
        // Encoding "none" and priority 0 match the values loadFavoriteList passes for the list
        // request; both requests are submitted under the fragment's class.
        request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        request.setEncoding("none");
        request.setPriority(0);
        TaskRunner.getInstance(fragment.getContext()).submit(fragment.getClass(), request);


    }
}
