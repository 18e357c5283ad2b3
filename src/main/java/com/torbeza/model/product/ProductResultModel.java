/*
 * Gson fills one product of the detail reply: localized name and description, descriptive and
 * brand text, the linked service, the sale window and prices, images, and the variant structure.
 * The variant part has three pieces: variant_group lists the choices in each group, atom lists
 * each sellable combination with its variant ids and price, and atom_result gives the id and stock
 * of one atom. The getters return the stored fields and lists as they are, without copying or
 * checks.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

/**
 * One product of a product detail response.
 */
public class ProductResultModel {
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "applayout_id")
    public String applayout_id = "";
    /**
     * LanguageModel fields default to null, not to an empty object.
     */
    @SerializedName(value = "name")
    public LanguageModel name;
    @SerializedName(value = "desc")
    public LanguageModel desc;
    @SerializedName(value = "desc_usability")
    public String desc_usability = "";
    @SerializedName(value = "desc_property")
    public String desc_property = "";
    @SerializedName(value = "desc_reference_standard")
    public String desc_reference_standard = "";
    @SerializedName(value = "brand_name")
    public String brand_name = "";
    @SerializedName(value = "service_id")
    public String service_id = "";
    @SerializedName(value = "service_name")
    public String service_name = "";
    @SerializedName(value = "sale_start")
    public String sale_start = "";
    @SerializedName(value = "sale_end")
    public String sale_end = "";
    /**
     * A primitive, so a missing is_sale reads as false; no getter is defined, so it is read only
     * through the public field.
     */
    @SerializedName(value = "is_sale")
    public boolean is_sale;
    /**
     * Full, sale and discount amounts arrive as strings and are passed on as text; "" marks a
     * missing key.
     */
    @SerializedName(value = "fit_full_price")
    public String fit_full_price = "";
    @SerializedName(value = "fit_sale_price")
    public String fit_sale_price = "";
    @SerializedName(value = "fit_discount")
    public String fit_discount = "";
    @SerializedName(value = "image_list")
    public List<ImageUrlModel> image_list = new Stack<>();
    /**
     * Empty list by default, like variant_group, so a loop over either runs zero times when its
     * key is missing.
     */
    @SerializedName(value = "atom")
    public List<AtomModel> atom = new Stack<>();
    /**
     * A single object, null when missing, unlike the lists beside it.
     */
    @SerializedName(value = "atom_result")
    public AtomResultModel atom_result;
    @SerializedName(value = "variant_group")
    public List<VariantGroupModel> variant_group = new Stack<>();

    public String getId() {
        return id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public String getDesc_usability() {
        return desc_usability;
    }

    public String getDesc_property() {
        return desc_property;
    }

    public String getDesc_reference_standard() {
        return desc_reference_standard;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getSale_start() {
        return sale_start;
    }

    public String getSale_end() {
        return sale_end;
    }

    public String getFit_full_price() {
        return fit_full_price;
    }

    public String getFit_sale_price() {
        return fit_sale_price;
    }

    public String getFit_discount() {
        return fit_discount;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    /**
     * Returns the first image only; throws IndexOutOfBoundsException when image_list is empty.
     */
    public ImageUrlModel getImagelistArr() {
        return image_list.get(0);
    }

    public List<AtomModel> getAtom() {
        return atom;
    }

    /**
     * The getter's name differs from the field's, but the JSON key is still "atom_result".
     */
    public AtomResultModel getAtomResult() {
        return atom_result;
    }

    public List<VariantGroupModel> getVariant_group() {
        return variant_group;
    }
}
