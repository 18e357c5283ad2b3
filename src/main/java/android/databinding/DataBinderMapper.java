/*
 * Resolves the binding for an inflated layout by asking a fixed list of mappers in turn, and
 * converts layout tags and binding field ids to resource ids and names. Both getDataBinder
 * overloads walk InnerMappers.sMappers, which is filled once, on first use, starting from the
 * app's mapper and following collectDependencies depth-first, with each mapper class kept only
 * once. getLayoutId turns a root view tag into a layout resource id, and convertBrIdToString turns
 * a field id into its name through InnerBrLookup. The mapper list is static, so every instance
 * asks the same mappers.
 */
package android.databinding;

import android.view.View;

import com.pttdigital.fitauto.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mapper that DataBindingUtil creates. It hands each layout id to the app's mapper,
 * com.welnetix.DataBinderMapperImpl, and to the mappers that one depends on; a mapper for one
 * module extends this class and overrides getDataBinder and collectDependencies.
 */
public class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Asks each mapper in list order and returns the first non-null binding. When two mappers know
     * the same layoutId, the one added earlier wins; when none knows it, or the list is empty, the
     * result is null. The first call loads InnerMappers, whose static block fills the list before
     * this loop reads it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : InnerMappers.sMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Same first-non-null walk as the single-view overload, for a layout inflated as several root
     * views; null when no mapper binds it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : InnerMappers.sMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * The mappers this one depends on, asked after it.
     */
    public List<DataBinderMapper> collectDependencies() {
        // InnerMappers.addMapper calls this on every mapper it adds, so an override decides which
        // further mappers are asked; the base answer adds none.
        return Collections.emptyList();
    }

    /**
     * Maps a root view tag of the form "layout/<name>_0" to its layout resource id. A null tag or
     * an unlisted one returns 0, which is not a valid resource id; for example "layout/row_item_0"
     * gives R.layout.row_item while "layout/row_item_1" gives 0.
     */
    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/adapter_promotion_tab_0":
                return R.layout.adapter_promotion_tab;
            case "layout/adapter_selected_tab_0":
                return R.layout.adapter_selected_tab;
            case "layout/adapter_service_selected_0":
                return R.layout.adapter_service_selected;
            case "layout/dialog_search_location_0":
                return R.layout.dialog_search_location;
            case "layout/fragment_add_new_car_0":
                return R.layout.fragment_add_new_car;
            case "layout/fragment_add_new_car_booking_0":
                return R.layout.fragment_add_new_car_booking;
            case "layout/fragment_blue_card_profile_0":
                return R.layout.fragment_blue_card_profile;
            case "layout/fragment_booking_form_0":
                return R.layout.fragment_booking_form;
            case "layout/fragment_booking_summary_0":
                return R.layout.fragment_booking_summary;
            case "layout/fragment_booking_ticket_0":
                return R.layout.fragment_booking_ticket;
            case "layout/fragment_date_time_tab_0":
                return R.layout.fragment_date_time_tab;
            case "layout/fragment_edit_my_car_0":
                return R.layout.fragment_edit_my_car;
            case "layout/fragment_edit_profile_0":
                return R.layout.fragment_edit_profile;
            case "layout/fragment_filled_form_0":
                return R.layout.fragment_filled_form;
            case "layout/fragment_form_date_time_0":
                return R.layout.fragment_form_date_time;
            case "layout/fragment_form_first_time_login_0":
                return R.layout.fragment_form_first_time_login;
            case "layout/fragment_knowledge_detail_0":
                return R.layout.fragment_knowledge_detail;
            case "layout/fragment_knowledge_list_0":
                return R.layout.fragment_knowledge_list;
            case "layout/fragment_maintenance_detail_0":
                return R.layout.fragment_maintenance_detail;
            case "layout/fragment_maintenance_list_0":
                return R.layout.fragment_maintenance_list;
            case "layout/fragment_manage_booking_list_0":
                return R.layout.fragment_manage_booking_list;
            case "layout/fragment_manage_your_car_0":
                return R.layout.fragment_manage_your_car;
            case "layout/fragment_news_fit_auto_list_0":
                return R.layout.fragment_news_fit_auto_list;
            case "layout/fragment_privilege_detail_0":
                return R.layout.fragment_privilege_detail;
            case "layout/fragment_privilege_list_0":
                return R.layout.fragment_privilege_list;
            case "layout/fragment_product_detail_fitauto_0":
                return R.layout.fragment_product_detail_fitauto;
            case "layout/fragment_product_list_0":
                return R.layout.fragment_product_list;
            case "layout/fragment_promotion_list_0":
                return R.layout.fragment_promotion_list;
            case "layout/fragment_promotion_tab_0":
                return R.layout.fragment_promotion_tab;
            case "layout/fragment_reward_detail_0":
                return R.layout.fragment_reward_detail;
            case "layout/fragment_search_booking_0":
                return R.layout.fragment_search_booking;
            case "layout/fragment_search_location_0":
                return R.layout.fragment_search_location;
            case "layout/fragment_search_location_map_0":
                return R.layout.fragment_search_location_map;
            case "layout/fragment_search_store_0":
                return R.layout.fragment_search_store;
            case "layout/fragment_service_detail_0":
                return R.layout.fragment_service_detail;
            case "layout/fragment_service_list_0":
                return R.layout.fragment_service_list;
            case "layout/fragment_service_selected_0":
                return R.layout.fragment_service_selected;
            case "layout/fragment_store_detail_fit_0":
                return R.layout.fragment_store_detail_fit;
            case "layout/fragment_terms_and_condition_0":
                return R.layout.fragment_terms_and_condition;
            case "layout/fragment_terms_condition_register_0":
                return R.layout.fragment_terms_condition_register;
            case "layout/fragment_warranty_detail_0":
                return R.layout.fragment_warranty_detail;
            case "layout/fragment_warranty_list_0":
                return R.layout.fragment_warranty_list;
            case "layout/fragment_webview_register_0":
                return R.layout.fragment_webview_register;
            case "layout/fragment_welcome_0":
                return R.layout.fragment_welcome;
            case "layout/prominent_disclosure_fragment_0":
                return R.layout.prominent_disclosure_fragment;
            case "layout/prominent_disclosure_full_fragment_0":
                return R.layout.prominent_disclosure_full_fragment;
            case "layout/row_item_0":
                return R.layout.row_item;
            case "layout/screen_activity_0":
                return R.layout.screen_activity;
        }
        return 0;
    }

    /**
     * Returns the name of a binding field id by indexing InnerBrLookup.sKeys. Only id 0 is listed,
     * giving "_all"; an id outside 0 to length-1, such as -1 or 1, returns null instead of
     * throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Field names indexed by id; "_all" at index 0 is the only entry.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }

    /**
     * The app's mapper and, after it, each mapper it depends on, once per class.
     */
    private static class InnerMappers {
        /**
         * Mappers in the order getDataBinder asks them: the app's mapper first, then its
         * dependencies depth-first.
         */
        static final List<DataBinderMapper> sMappers = new ArrayList<DataBinderMapper>();
        /**
         * Classes already added. A Set add that returns false marks a repeat, which stops both
         * duplicates and cycles among dependencies.
         */
        private static final Set<Class<? extends DataBinderMapper>> sMapperClasses = new HashSet<Class<? extends DataBinderMapper>>();

        static {
            // Runs once, when the class is first used, under the JVM's class initialization lock,
            // so the list is complete before any getDataBinder loop reads it.
            addMapper(new com.welnetix.DataBinderMapperImpl());
        }

        /**
         * Adds a mapper only if its class is new, then recurses into its dependencies, so a mapper
         * is listed before the mappers it depends on. Example: if the app mapper depends on A and
         * B, and A also depends on B, the list is app, A, B, and B's second appearance is skipped.
         */
        private static void addMapper(DataBinderMapper mapper) {
            if (sMapperClasses.add(mapper.getClass())) {
                sMappers.add(mapper);
                for (DataBinderMapper dependency : mapper.collectDependencies()) {
                    addMapper(dependency);
                }
            }
        }
    }
}
