/*
 * Carries a list of image URLs, the matching titles and a selected position, all set once in the
 * constructor and returned as given.
 */
package com.welnetix.features.imagepreview;

import java.util.ArrayList;

public class ImagePreviewData {
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private int position;

    /**
     * The arguments replace the empty default lists, so a null list passed in makes its getter
     * return null.
     */
    public ImagePreviewData(ArrayList<String> url, ArrayList<String> title, int pos) {
        imageUrls = url;
        titles = title;
        position = pos;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public int getPosition() {
        return position;
    }
}
