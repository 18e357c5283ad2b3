/*
 * Describes one home widget section as Gson decodes it: titles, types, an image and lists of
 * items, grouped maintenance items, grouped appointments and cars. It can also travel through an
 * Android Parcel, but only its five string fields are written and read there. Both directions must
 * keep the same field order, because a Parcel returns values strictly in the sequence they were
 * written.
 */
package com.torbeza.model.homeWidgets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;
import java.util.Stack;

public class HomeWidgetsResultsModel implements Parcelable {
    @SerializedName("applayout_id")
    public String applayout_id = "";
    @SerializedName("title_name")
    public String title_name = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("widget_type")
    public String widget_type = "";
    @SerializedName("sub_title_name")
    public String sub_title_name = "";
    @SerializedName("list")
    public List<HomeWidgetsListModel> list = new Stack<>();
    @SerializedName("image")
    public ImageUrlModel image = null;
    /**
     * Each inner list is one group, so get(0).get(1) is the second item of the first group.
     */
    @SerializedName("vehicle_maintenance_list")
    public List<List<HomeWidgetsListModel>> vehicle_maintenance_list = new Stack<>();
    @SerializedName("appointment_list")
    public List<List<HomeAppointmentObjModel>> appointment_list = new Stack<>();
    @SerializedName("car_list")
    public List<HomeCarListModel> car_list = new Stack<>();

    /**
     * There is no no-argument constructor for Gson to call, so Gson allocates instances without
     * running the field initializers. Keys missing from the JSON then leave fields null rather
     * than "" or an empty list.
     */
    protected HomeWidgetsResultsModel(Parcel in) {
        // Fields are read in the same order writeToParcel writes them. The lists and the image are
        // not read, so a copy rebuilt from a Parcel has the empty lists and null image set by the
        // initializers.
        applayout_id = in.readString();
        title_name = in.readString();
        type = in.readString();
        widget_type = in.readString();
        sub_title_name = in.readString();
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getTitle_name() {
        return title_name;
    }

    public String getType() {
        return type;
    }

    public String getWidget_type() {
        return widget_type;
    }

    public String getSub_title_name() {
        return sub_title_name;
    }

    public List<HomeWidgetsListModel> getList() {
        return list;
    }

    public List<List<HomeWidgetsListModel>> getVehicle_maintenance_list() {
        return vehicle_maintenance_list;
    }

    public List<List<HomeAppointmentObjModel>> getAppointment_list() {
        return appointment_list;
    }

    public List<HomeCarListModel> getCar_list() {
        return car_list;
    }

    public static final Creator<HomeWidgetsResultsModel> CREATOR = new Creator<HomeWidgetsResultsModel>() {
        @Override
        public HomeWidgetsResultsModel createFromParcel(Parcel in) {
            return new HomeWidgetsResultsModel(in);
        }

        @Override
        public HomeWidgetsResultsModel[] newArray(int size) {
            return new HomeWidgetsResultsModel[size];
        }
    };

    public static Creator<HomeWidgetsResultsModel> getCREATOR() {
        return CREATOR;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public void setImage(ImageUrlModel image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any string added here must also be read at the same position in the Parcel constructor.
        parcel.writeString(applayout_id);
        parcel.writeString(title_name);
        parcel.writeString(type);
        parcel.writeString(widget_type);
        parcel.writeString(sub_title_name);
    }
}
