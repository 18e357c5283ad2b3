/*
 * Gson-mapped holder of the wallet list, empty by default.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class FavoriteResultModel {
    @SerializedName("wallet_list")
    List<FavoriteResultListModel> wallet_list = new Stack<>();

    public List<FavoriteResultListModel> getWallet_list() {
        return wallet_list;
    }

    /**
     * Returns the first wallet; throws an index exception when the list is empty.
     */
    public FavoriteResultListModel getWalletResult(){
        return wallet_list.get(0);
    }
}
