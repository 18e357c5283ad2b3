/*
 * Turns model lists into delimited strings: it joins identifiers from list and gallery results
 * with commas, groups each result's category names with "|" between the groups, and builds
 * prefixed keys from a component's componentId and applayoutId. Each joiner walks its list by
 * index and adds a comma after every item except the last, so an empty list yields an empty
 * string.
 */
package com.welnetix.utilities;

import com.torbeza.model.FilterModel.FilterModel;
import com.torbeza.model.gallery.GalleryImageModel;
import com.torbeza.model.gallery.GalleryListModel;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;
import java.util.List;

public class KeyBuilder {

    public static String menuKeyList(ArrayList<ComponentConfig> menuConfig) {
        for (int i = 0; i < menuConfig.size(); i++) {
        }

        return "";
    }

    public static String tabKeyList(ArrayList<ComponentConfig> tabContainerConfig) {
        for (int i = 0; i < tabContainerConfig.size(); i++) {
        }

        return "";
    }

    public static String sideMenuKeyList(ArrayList<ComponentConfig> sideMenuConfig) {
        for (int i = 0; i < sideMenuConfig.size(); i++) {
        }

        return "";
    }

    public static String filterKeyList(ArrayList<FilterModel> filterConfig) {
        return "";
    }

    /**
     * The last index is written without a trailing comma, e.g. [a, b, c] gives "a,b,c" and a
     * single item gives just that item.
     */
    public static String joinStrings(List<String> data) {
        String id = "";

        for (int i = 0; i < data.size(); i++) {
            if (i == (data.size() - 1)) {
                id += data.get(i);
            } else {
                id += data.get(i) + ",";
            }
        }

        return id;
    }

    /**
     * Uses the same joining as joinStrings and is applied to the category names of one result.
     */
    private static String joinCategoryNames(List<String> data) {
        String id = "";

        for (int i = 0; i < data.size(); i++) {
            if (i == (data.size() - 1)) {
                id += data.get(i);
            } else {
                id += data.get(i) + ",";
            }
        }

        return id;
    }

    /**
     * The two values are concatenated after the prefix, e.g. componentId 5 with applayoutId 7
     * gives "menu-5-7"; tabKey and sideMenuKey differ only in their prefix.
     */
    public static String menuKey(ComponentConfig menuConfig) {
        return "menu-" + menuConfig.componentId + "-" + menuConfig.applayoutId;
    }

    public static String tabKey(ComponentConfig tabContainerConfig) {
        return "tab-" + tabContainerConfig.componentId + "-" + tabContainerConfig.applayoutId;
    }

    public static String sideMenuKey(ComponentConfig sideMenuConfig) {
        return "sidemenu-" + sideMenuConfig.componentId + "-" + sideMenuConfig.applayoutId;
    }

    /**
     * Joins the getId value of each list result, e.g. ids 3 and 8 give "3,8".
     */
    public static String shoppeningIds(ListModel result) {
        String ids = "";

        for (int i = 0; i < result.getResultShoppening().size(); i++) {
            if (i == (result.getResultShoppening().size() - 1)) {
                ids += result.getResultShoppening().get(i).getId();
            } else {
                ids += result.getResultShoppening().get(i).getId() + ",";
            }
        }

        return ids;
    }

    /**
     * Groups are separated by "|" and names within a group by ","; a result with no categories
     * adds the literal text null, e.g. [a, b], [] and [c] give "a,b|null|c".
     */
    public static String shoppeningCategories(ListModel result) {
        String categories = "";

        for (int i = 0; i < result.getResultShoppening().size(); i++) {
            if (i == (result.getResultShoppening().size() - 1)) {
                if (result.getResultShoppening().get(i).getCategory().size() > 0) {
                    categories += joinCategoryNames(result.getResultShoppening().get(i).getCategory());
                } else {
                    categories += "null";
                }
            } else {
                if (result.getResultShoppening().get(i).getCategory().size() > 0) {
                    categories += joinCategoryNames(result.getResultShoppening().get(i).getCategory()) + "|";
                } else {
                    categories += "null" + "|";
                }
            }
        }

        return categories;
    }

    /**
     * Applies the same comma join to the ids of the gallery list entries.
     */
    public static String galleryListIds(GalleryListModel result) {
        String ids = "";

        for (int i = 0; i < result.getGalleryList().size(); i++) {
            if (i == (result.getGalleryList().size() - 1)) {
                ids += result.getGalleryList().get(i).getId();
            } else {
                ids += result.getGalleryList().get(i).getId() + ",";
            }
        }

        return ids;
    }

    /**
     * Applies the same comma join to the image list inside the results object, reaching it through
     * getResults on every pass.
     */
    public static String galleryImageIds(GalleryImageModel result) {
        String ids = "";

        for (int i = 0; i < result.getResults().getImage_list().size(); i++) {
            if (i == (result.getResults().getImage_list().size() - 1)) {
                ids += result.getResults().getImage_list().get(i).getId();
            } else {
                ids += result.getResults().getImage_list().get(i).getId() + ",";
            }
        }

        return ids;
    }
}
