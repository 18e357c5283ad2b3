/*
 * Wraps the "address_list" array of AddressObjModel entries.
 */
package com.torbeza.model.location_dropdown;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class AddressListModel {
    @SerializedName("address_list")
    public List<AddressObjModel> address_list = new Stack<>();


    public List<AddressObjModel>getAddress_list(){
        return this.address_list ;
    }

}
