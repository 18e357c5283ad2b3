/*
 * Holds one process-wide record of the item being shared: its ids, the text and picture fields for
 * the share payload, and whether it is a favorite. The text fields start as empty strings, so a
 * reader gets "" rather than null for any field not yet set. Each part of the share flow reads and
 * writes this record through getInstance.
 */
package com.welnetix.share;

import android.support.v4.app.Fragment;

public class ShareState {

    /**
     * Created when the class loads, so getInstance never returns null and every caller sees the
     * same object; values stay until overwritten, even across popups.
     */
    private static ShareState instance = new ShareState();

    private String contentId = "";
    private String itemId = "";
    private String name = "";
    private String caption = "";
    private String link = "";
    private String description = "";
    private String picture = "";
    private boolean active = false;

    /**
     * Set by the wallet response and sent back to the target fragment as favorite_status when the
     * popup closes.
     */
    private boolean favorite = false;

    private Fragment fragment;


    public static ShareState getInstance(){
        return instance;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
