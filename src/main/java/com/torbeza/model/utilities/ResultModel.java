/*
 * Results body of a ListModel response. paginator stays null when absent, while shoppening_list
 * starts as an empty list, so a missing key reads back as empty rather than null.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class ResultModel {

    public PaginatorModel getPaginator() {
        return paginator;
    }

    public List<ShoppeningListModel> getShoppening_list() {
        return shoppening_list;
    }

    @SerializedName(value = "paginator")
    public PaginatorModel paginator;

    @SerializedName(value = "shoppening_list")
    public List<ShoppeningListModel> shoppening_list = new Stack<>();


}
