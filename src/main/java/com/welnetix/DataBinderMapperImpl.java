/*
 * Maps the app's layout resource ids to generated data-binding classes so the data binding runtime
 * can bind an inflated view. A static SparseIntArray turns each layout id into a case number from
 * 1 to 48. getDataBinder switches on that number, checks that the view's tag is the expected
 * "layout/<name>_0" string, and constructs the matching binding from the given component and view.
 * Unknown layout ids yield null, a missing tag throws RuntimeException, and a wrong tag throws
 * IllegalArgumentException. collectDependencies adds the base adapters mapper so the runtime can
 * consult it as well.
 */
package com.welnetix;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welnetix.binding.AddCarBindingImpl;
import com.welnetix.binding.AddCarBinding;
import com.welnetix.binding.AddNewCarBindingImpl;
import com.welnetix.binding.AddNewCarBinding2;
import com.welnetix.binding.BluePointsBinding;
import com.welnetix.binding.BlueCardProfileBinding;
import com.welnetix.binding.BookingSummaryBindingImpl;
import com.welnetix.binding.BranchDetailBinding;
import com.welnetix.binding.ConstraintTextBinding;
import com.welnetix.binding.DateTimeBinding;
import com.welnetix.binding.FilterListBinding;
import com.welnetix.binding.FormBookingBinding;
import com.welnetix.binding.GarageCarBinding;
import com.welnetix.binding.LoadingListBinding;
import com.welnetix.binding.MapInfoBinding;
import com.welnetix.binding.NewsDetailBindingImpl;
import com.welnetix.binding.NewsNotificationBinding;
import com.welnetix.binding.PointsBinding;
import com.welnetix.binding.ProductDetailBinding;
import com.welnetix.binding.ProductListBinding;
import com.welnetix.binding.PromotionBindingImpl;
import com.welnetix.binding.PromotionDetailBinding;
import com.welnetix.binding.PromotionEndBinding;
import com.welnetix.binding.PromotionFragmentBindingImpl;
import com.welnetix.binding.RecyclerRefreshBinding;
import com.welnetix.binding.RecyclerViewBindingImpl;
import com.welnetix.binding.RegionSelectBindingImpl;
import com.welnetix.binding.RegisterCarBindingImpl;
import com.welnetix.binding.ReceiveOptionBinding;
import com.welnetix.binding.RewardDetailBindingImpl;
import com.welnetix.binding.SearchBookingBindingImpl;
import com.welnetix.binding.SearchListBindingImpl;
import com.welnetix.binding.SelectOtherServiceBinding;
import com.welnetix.binding.ServiceDetailBinding;
import com.welnetix.binding.ServiceDetailBindingImpl;
import com.welnetix.binding.ServiceItemBinding;
import com.welnetix.binding.ServiceKnowledgeBinding;
import com.welnetix.binding.ShareDialogBinding;
import com.welnetix.binding.StoreSearchBindingImpl;
import com.welnetix.binding.StringItemBinding;
import com.welnetix.binding.TicketBindingImpl;
import com.welnetix.binding.TicketNotificationBinding;
import com.welnetix.binding.TitledRecyclerBinding;
import com.welnetix.binding.WebCheckBinding;
import com.welnetix.binding.WebContentBinding;
import com.welnetix.binding.WebFormBinding;
import com.welnetix.binding.WebFrameBinding;
import com.welnetix.binding.WelcomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. All lookups go through the static layoutIds table, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are case numbers for the switch below; capacity 48 matches
   * the 48 entries put in the static block. No entry stores 0, which matters because
   * SparseIntArray.get returns 0 for an absent key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(48);

  static {
    // Each put pairs one layout with a case number. That number must equal the case label that
    // handles the layout in getDataBinder, or the layout would reach the wrong case and fail its
    // tag check. Numbers run from 1 to 48 with no gaps and no repeats.
    layoutIds.put(com.pttdigital.fitauto.R.layout.adapter_promotion_tab, 1);
    layoutIds.put(com.pttdigital.fitauto.R.layout.adapter_selected_tab, 2);
    layoutIds.put(com.pttdigital.fitauto.R.layout.adapter_service_selected, 3);
    layoutIds.put(com.pttdigital.fitauto.R.layout.dialog_search_location, 4);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_add_new_car, 5);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_add_new_car_booking, 6);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_blue_card_profile, 7);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_booking_form, 8);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_booking_summary, 9);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_booking_ticket, 10);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_date_time_tab, 11);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_edit_my_car, 12);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_edit_profile, 13);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_filled_form, 14);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_form_date_time, 15);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_form_first_time_login, 16);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_knowledge_detail, 17);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_knowledge_list, 18);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_maintenance_detail, 19);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_maintenance_list, 20);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_manage_booking_list, 21);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_manage_your_car, 22);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_news_fit_auto_list, 23);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_privilege_detail, 24);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_privilege_list, 25);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_product_detail_fitauto, 26);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_product_list, 27);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_promotion_list, 28);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_promotion_tab, 29);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_reward_detail, 30);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_search_booking, 31);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_search_location, 32);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_search_location_map, 33);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_search_store, 34);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_service_detail, 35);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_service_list, 36);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_service_selected, 37);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_store_detail_fit, 38);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_terms_and_condition, 39);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_terms_condition_register, 40);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_warranty_detail, 41);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_warranty_list, 42);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_webview_register, 43);
    layoutIds.put(com.pttdigital.fitauto.R.layout.fragment_welcome, 44);
    layoutIds.put(com.pttdigital.fitauto.R.layout.prominent_disclosure_fragment, 45);
    layoutIds.put(com.pttdigital.fitauto.R.layout.prominent_disclosure_full_fragment, 46);
    layoutIds.put(com.pttdigital.fitauto.R.layout.row_item, 47);
    // Adding a layout means a new put with the next number, 49, plus a matching case in the
    // switch. Raising the initial capacity only avoids a resize and is not needed for correctness.
    layoutIds.put(com.pttdigital.fitauto.R.layout.screen_activity, 48);
  }

  /**
   * Called with the inflated root view and its layout resource id. The bindingComponent is passed
   * unchanged to whichever binding is constructed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Translates the resource id into the case number; for a layout not in the table the result is
    // 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero, the absent-key result, skips straight to the null return, which tells the caller that
    // this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts may carry any tag or
      // none.
      final Object tag = view.getTag();
      // A known layout with no tag is a hard error rather than a null result, since null would
      // mean the layout is unknown.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with one fixed string made of
      // "layout/", the layout name and "_0", and constructs one binding class on a match.
      // Otherwise it throws IllegalArgumentException naming the layout and echoing the received
      // tag. equals is called on the literal, so a tag that is not a String simply fails the
      // match.
      switch(localizedLayoutId) {
        case  1: {
          // Example: a view from adapter_promotion_tab tagged "layout/adapter_promotion_tab_0"
          // gets a ConstraintTextBinding, while the same view tagged
          // "layout/adapter_promotion_tab_1" reaches the throw below.
          if ("layout/adapter_promotion_tab_0".equals(tag)) {
            return new ConstraintTextBinding(bindingComponent, view);
          }
          // The message names the layout fixed by this case, not one derived from the tag, so it
          // shows which layout's view carried the unexpected tag.
          throw new IllegalArgumentException("The tag for adapter_promotion_tab is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/adapter_selected_tab_0".equals(tag)) {
            return new DateTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_selected_tab is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/adapter_service_selected_0".equals(tag)) {
            return new ServiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_service_selected is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_search_location_0".equals(tag)) {
            return new BranchDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_location is invalid. Received: " + tag);
        }
        // Cases 5 and 12 return AddCarBinding for fragment_add_new_car and AddCarBindingImpl for
        // fragment_edit_my_car. A caller casting the returned binding must use the class named in
        // the case for its layout.
        case  5: {
          if ("layout/fragment_add_new_car_0".equals(tag)) {
            return new AddCarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_car is invalid. Received: " + tag);
        }
        // Cases 6 and 14 also differ: fragment_add_new_car_booking yields AddNewCarBinding2, while
        // fragment_filled_form yields AddNewCarBindingImpl.
        case  6: {
          if ("layout/fragment_add_new_car_booking_0".equals(tag)) {
            return new AddNewCarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_car_booking is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names, so the case body alone fixes which class
        // a layout gets. fragment_blue_card_profile yields PointsBinding here, while
        // fragment_edit_profile at case 13 yields BlueCardProfileBinding.
        case  7: {
          if ("layout/fragment_blue_card_profile_0".equals(tag)) {
            return new PointsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blue_card_profile is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_booking_form_0".equals(tag)) {
            return new FormBookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_form is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_booking_summary_0".equals(tag)) {
            return new BookingSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_summary is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_booking_ticket_0".equals(tag)) {
            return new TicketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_ticket is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_date_time_tab_0".equals(tag)) {
            return new RecyclerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_time_tab is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_edit_my_car_0".equals(tag)) {
            return new AddCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_my_car is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new BlueCardProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_filled_form_0".equals(tag)) {
            return new AddNewCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filled_form is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_form_date_time_0".equals(tag)) {
            return new PromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_date_time is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_form_first_time_login_0".equals(tag)) {
            return new RegisterCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_first_time_login is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_knowledge_detail_0".equals(tag)) {
            return new NewsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_detail is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_knowledge_list_0".equals(tag)) {
            return new ProductListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_list is invalid. Received: " + tag);
        }
        // fragment_maintenance_detail yields ServiceDetailBinding, while fragment_service_detail
        // at case 35 yields ServiceDetailBindingImpl. These are separate results for separate
        // layouts.
        case  19: {
          if ("layout/fragment_maintenance_detail_0".equals(tag)) {
            return new ServiceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance_detail is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_maintenance_list_0".equals(tag)) {
            return new TitledRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance_list is invalid. Received: " + tag);
        }
        // fragment_manage_booking_list yields TicketNotificationBinding, while
        // fragment_booking_ticket at case 10 yields TicketBindingImpl.
        case  21: {
          if ("layout/fragment_manage_booking_list_0".equals(tag)) {
            return new TicketNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_booking_list is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_manage_your_car_0".equals(tag)) {
            return new GarageCarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_your_car is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_news_fit_auto_list_0".equals(tag)) {
            return new NewsNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_fit_auto_list is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_privilege_detail_0".equals(tag)) {
            return new PromotionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privilege_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_privilege_list_0".equals(tag)) {
            return new BluePointsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privilege_list is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_product_detail_fitauto_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail_fitauto is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FilterListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_promotion_list_0".equals(tag)) {
            return new PromotionEndBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_list is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_promotion_tab_0".equals(tag)) {
            return new PromotionFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_tab is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_reward_detail_0".equals(tag)) {
            return new RewardDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_search_booking_0".equals(tag)) {
            return new SearchBookingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_booking is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_search_location_0".equals(tag)) {
            return new SearchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_location is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_search_location_map_0".equals(tag)) {
            return new RegionSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_location_map is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_search_store_0".equals(tag)) {
            return new StoreSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_store is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_service_detail_0".equals(tag)) {
            return new ServiceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_detail is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_service_list_0".equals(tag)) {
            return new ServiceKnowledgeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_service_selected_0".equals(tag)) {
            return new SelectOtherServiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_selected is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_store_detail_fit_0".equals(tag)) {
            return new MapInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_detail_fit is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_terms_and_condition_0".equals(tag)) {
            return new WebFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_condition is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_terms_condition_register_0".equals(tag)) {
            return new WebCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_condition_register is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_warranty_detail_0".equals(tag)) {
            return new RecyclerRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty_detail is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_warranty_list_0".equals(tag)) {
            return new LoadingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty_list is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_webview_register_0".equals(tag)) {
            return new WebFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_register is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new WelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // The two disclosure layouts are matched on their own tag strings.
        // prominent_disclosure_fragment yields ShareDialogBinding, and the full variant at case 46
        // yields WebContentBinding.
        case  45: {
          if ("layout/prominent_disclosure_fragment_0".equals(tag)) {
            return new ShareDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prominent_disclosure_fragment is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/prominent_disclosure_full_fragment_0".equals(tag)) {
            return new WebContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prominent_disclosure_full_fragment is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/row_item_0".equals(tag)) {
            return new StringItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_item is invalid. Received: " + tag);
        }
        // Case 48 handles the last entry in layoutIds. A number put in the table with no matching
        // case here would fall out of the switch and return null.
        case  48: {
          if ("layout/screen_activity_0".equals(tag)) {
            return new ReceiveOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds or the switch has no case for its
    // number; every matched case either returns or throws.
    return null;
  }

  /**
   * This variant handles layouts given as several root views. For known layouts it only checks
   * that the first view has a tag. No case here builds a binding from several views, so every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view method, where 0 again means the layout is not
    // handled.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on each call. Returning it in the list lets the data
    // binding runtime also consult that mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
