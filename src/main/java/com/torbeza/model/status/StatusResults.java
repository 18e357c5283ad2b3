/*
 * Body of a status response: a name plus two lists, one of branch phones and one of status
 * entries. Both lists start as empty Stacks, so their getters return an empty list rather than
 * null when the key is absent.
 */
package com.torbeza.model.status;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class StatusResults {

    /**
     * When the key is present, Gson builds its own list and stores it here, so the runtime type is
     * not guaranteed to be Stack.
     */
    @SerializedName(value = "branch_phone_list")
    public List<BranchPhoneList> branch_phone_list = new Stack<>();

    @SerializedName(value = "name")
    public String name = "";

    @SerializedName(value = "status_list")
    public List<StatusList> status_list = new Stack<>();

    public List<BranchPhoneList> getBranch_phone_list() {
        return branch_phone_list;
    }

    public String getName() {
        return name;
    }

    public List<StatusList> getStatus_list() {
        return status_list;
    }
}
