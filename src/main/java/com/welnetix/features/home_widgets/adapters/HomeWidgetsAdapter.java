/*
 * Builds the home screen as a vertical list of widgets, picking a layout and holder from each
 * widget's type string and filling it with a child adapter: a services grid, an appointment list,
 * a maintenance list, a car pager or a looping promotion pager. The car widget drives a shared
 * selection: selectedIndex and selectedPlate change when the user swipes or taps the arrows. The
 * two rows right after the car widget are then rebound, so widgets placed there that read
 * selectedIndex show data for the new car. setData must run before the list is laid out, and every
 * tap is forwarded to the WidgetsCallback from setListener.
 */
package com.welnetix.features.home_widgets.adapters;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.pttdigital.fitauto.R;
import com.rd.PageIndicatorView;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.features.home_widgets.GridDividerDecoration;
import com.welnetix.features.home_widgets.WidgetsCallback;
import com.welnetix.features.maintenance.list.MaintenanceItemAdapter;
import com.torbeza.CMSManager;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

public class HomeWidgetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements cn.lightsky.infiniteindicator.slideview.OnSliderClickListener {
    private static final String TAG = "d";

    /**
     * Holder for a single tappable image, used for the signup type and for any type string that
     * getItemViewType does not recognise.
     */
    class InformationLinkViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public InformationLinkViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.adapter_home_widgets_information_link);
        }
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView list;
        GridLayoutManager layoutManager;

        public ServiceViewHolder(View view) {
            super(view);
            list = (RecyclerView) view.findViewById(R.id.list);
            // Each holder keeps its own three-column grid manager, since a layout manager can
            // serve only one RecyclerView; it is reattached on every bind.
            layoutManager = new GridLayoutManager(AppContext.getInstance().getContext(), 3);
        }
    }

    /**
     * Holds both states of the appointment widget, a search form in searchLayout and an
     * appointment list in recyclerLayout; bindAppointmentSection shows one and hides the other.
     */
    class AppointmentSectionViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView subtitle;
        private TextView searchSubmit;
        private TextView searchStore;
        private RelativeLayout searchLayout;
        private RelativeLayout recyclerLayout;
        private LinearLayout seeAllLayout;
        private LinearLayout openSearchLayout;
        private RecyclerView list;
        LinearLayoutManager layoutManager;

        public AppointmentSectionViewHolder(View view) {
            super(view);

            list = (RecyclerView) view.findViewById(R.id.recycler_view);
            title = (TextView) view.findViewById(com.torbeza.R.id.title);
            subtitle = (TextView) view.findViewById(R.id.sub_title);
            searchSubmit = view.findViewById(R.id.search_submit);
            searchStore = view.findViewById(R.id.search_store);
            searchLayout = view.findViewById(R.id.layout_search);
            recyclerLayout = view.findViewById(R.id.layout_recycler_view);
            seeAllLayout = view.findViewById(R.id.layout_see_all);
            openSearchLayout = view.findViewById(R.id.layout_open_search);
            layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        }
    }

    class VehicleMaintenanceViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView list;
        private TextView title;
        private TextView subtitle;
        private LinearLayout seeAllLayout;
        LinearLayoutManager layoutManager;

        public VehicleMaintenanceViewHolder(View view) {
            super(view);
            list = (RecyclerView) view.findViewById(R.id.recycler_view);
            title = (TextView) view.findViewById(com.torbeza.R.id.title);
            subtitle = (TextView) view.findViewById(R.id.sub_title);
            seeAllLayout = view.findViewById(R.id.layout_see_all);
            layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        }
    }

    /**
     * Car widget holder: a pager of cars, a page indicator and two arrow views that step through
     * the cars.
     */
    class CarViewHolder extends RecyclerView.ViewHolder {

        private ViewPager carPager;
        private PageIndicatorView indicator;
        private TextView leftIcon;
        private TextView rightIcon;
        private RelativeLayout carLayout;


        public CarViewHolder(View view) {
            super(view);
            carPager = (ViewPager) view.findViewById(R.id.page);
            leftIcon = (TextView) view.findViewById(R.id.left_icon);
            rightIcon = (TextView) view.findViewById(com.torbeza.R.id.right_icon);
            carLayout = view.findViewById(R.id.layout_my_car);
            indicator = (PageIndicatorView) view.findViewById(R.id.indicator);
        }
    }

    /**
     * Shared by the promotion-for-you and new-promotion types, which differ only in the layout
     * inflated for them.
     */
    class PromotionViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView subtitle;
        private LinearLayout seeAllLayout;
        private LoopingViewPager pager;
        private PageIndicatorView indicator;

        public PromotionViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(com.torbeza.R.id.title);
            subtitle = (TextView) view.findViewById(R.id.sub_title);
            seeAllLayout = view.findViewById(R.id.layout_see_all);
            pager = view.findViewById(R.id.viewpager);
            indicator = view.findViewById(R.id.indicator);
        }
    }

    private List<HomeWidgetsResultsModel> widgets;
    /**
     * Child adapters are rebuilt on every bind; each field keeps only the most recently built one.
     */
    private com.welnetix.features.home_widgets.adapter.HomeWidgetsAdapter serviceAdapter;
    private MaintenanceItemAdapter vehicleMaintenanceAdapter;
    private AppointmentAdapter appointmentAdapter;
    private WidgetsCallback listener;
    /**
     * title is handed to the service grid's adapter; subtitle is only stored.
     */
    private String title;
    private String subtitle;
    /**
     * widgetIndex and carIndex come from updateSelection, which also moves selectedIndex to
     * carIndex.
     */
    private int widgetIndex = 0;
    private int carIndex = 0;
    /**
     * Registration number of the selected car. It is written when the car widget binds or its
     * selection changes, and read by the maintenance subtitle and by the appointment search and
     * see-all taps.
     */
    private String selectedPlate = "";
    /**
     * Index into the car list and also into the per-car appointment and maintenance lists, so
     * those lists must be in the same order as the cars.
     */
    private int selectedIndex = 0;
    /**
     * Login state, sampled again each time a holder is created.
     */
    private boolean loggedIn;
    private PromotionPagerAdapter promotionAdapter;
    private int sectionIndex;

    public HomeWidgetsAdapter() {
    }

    public void setListener(WidgetsCallback listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row, so the car pager, its indicator and the widgets that depend on the
     * selection all move to itemPP.
     */
    public void updateSelection(int sectionII, int itemPP) {
        this.widgetIndex = sectionII;
        this.carIndex = itemPP;
        this.selectedIndex = itemPP;
        notifyDataSetChanged();
    }

    /**
     * widgets must be set before the RecyclerView asks for a count, because getItemCount reads its
     * size without a null check.
     */
    public void setData(List<HomeWidgetsResultsModel> widgets, String title, String subtitle, FragmentManager supportFragmentManager) {
        this.widgets = widgets;
        this.title = title;
        this.subtitle = subtitle;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        loggedIn = CMSManager.getInstance().isLogin(AppContext.getInstance().getContext());

        // The view types come from getItemViewType, which yields only 4 to 10; types 9 and 10
        // share a holder but not a layout.
        switch (viewType) {

            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widgets_type_information_link, parent, false);
                return new InformationLinkViewHolder(view);
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widgets_type_service, parent, false);
                return new ServiceViewHolder(view);
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widgets_type_appointment, parent, false);
                return new AppointmentSectionViewHolder(view);
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widgets_type_vehicle_maintenance, parent, false);
                return new VehicleMaintenanceViewHolder(view);
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widgets_type_my_car, parent, false);
                return new CarViewHolder(view);
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widgets_type_new_privilege, parent, false);
                return new PromotionViewHolder(view);
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widgets_type_new_promotion, parent, false);
                return new PromotionViewHolder(view);
        }
        // Reached only for a view type outside 4 to 10.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the binder, and each branch casts the holder to the
        // class onCreateViewHolder created for that type.
        final HomeWidgetsResultsModel model = widgets.get(position);

        switch (holder.getItemViewType()) {
            case 4:
                bindInformationLink(holder, model);
                break;
            case 5:
                bindServiceSection(holder, model);
                break;
            case 6:
                bindAppointmentSection((AppointmentSectionViewHolder) holder, model);
                break;
            case 7:

                VehicleMaintenanceViewHolder vehicleMaintenanceViewHolder = (VehicleMaintenanceViewHolder) holder;
                // Logged-in users see a subtitle formatted with the selected car's plate, taken
                // from selectedPlate as the car widget last set it; other users see a fixed
                // string.
                if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                    vehicleMaintenanceViewHolder.subtitle.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.manage_booking_sub_title), CarNumberFormatter.format(selectedPlate)));
                } else {
                    vehicleMaintenanceViewHolder.subtitle.setText(AppContext.getInstance().getContext().getResources().getString(R.string.home_adapter_title_appointment));
                }
                // With an empty maintenance list the RecyclerView keeps whatever adapter it had
                // before. Otherwise the entry at selectedIndex, the selected car's list, is shown,
                // and the adapter is given the widget's position and the car index.
                if (model.getVehicle_maintenance_list().size() > 0) {
                    vehicleMaintenanceViewHolder.list.setLayoutManager(vehicleMaintenanceViewHolder.layoutManager);
                    vehicleMaintenanceAdapter = new MaintenanceItemAdapter(model.getVehicle_maintenance_list().get(selectedIndex));
                    vehicleMaintenanceAdapter.configure(listener, holder.getAdapterPosition(), selectedIndex);
                    vehicleMaintenanceViewHolder.list.setAdapter(vehicleMaintenanceAdapter);
                }
                break;
            case 8:
                try {
                    CarViewHolder carViewHolder = (CarViewHolder) holder;


                    ViewGroup.LayoutParams params = carViewHolder.carPager.getLayoutParams();
                    // The pager height is half the screen width, truncated to int: a 1080 px wide
                    // screen gives 540.
                    int height = (int) (ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) * 0.5);
                    params.height = height;

                    carViewHolder.carPager.setLayoutParams(params);

                    // The widget's adapter position is read at bind time and passed on, so car
                    // taps can name their widget.
                    CarPagerAdapter carPagerAdapter = new CarPagerAdapter(model.getCar_list());
                    carPagerAdapter.setListener(listener, holder.getAdapterPosition());

                    carViewHolder.carPager.setAdapter(carPagerAdapter);
                    // The dot count equals the full car list, unlike the promotion indicators,
                    // which are capped.
                    carViewHolder.indicator.setCount(model.getCar_list().size());
                    // The pager starts on selectedIndex; selectedIndex is moved by updateSelection,
                    // the arrow buttons and swiping the pager.
                    carViewHolder.carPager.setCurrentItem(selectedIndex);
                    carViewHolder.indicator.setSelection(selectedIndex);

                    // Throws if selectedIndex is past the end of the car list; the surrounding
                    // try/catch absorbs that.
                    selectedPlate = model.getCar_list().get(selectedIndex).getCar_register_number();

                    // A new page listener is added on every bind; it moves the indicator and
                    // follows the selected car.
                    carViewHolder.carPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The indicator follows every selected page. The selection, the plate
                            // and the two following rows are updated only when the page differs
                            // from selectedIndex.
                            carViewHolder.indicator.setSelection(position);
                            if (position != selectedIndex) {
                                selectedIndex = position;
                                selectedPlate = model.getCar_list().get(position).getCar_register_number();
                                // Rows one and two places after this car widget are rebound so
                                // they pick up the new selectedIndex and selectedPlate.
                                notifyItemChanged(carViewHolder.getAdapterPosition() + 1);
                                notifyItemChanged(carViewHolder.getAdapterPosition() + 2);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });

                    // The arrow handlers capture the holder and model of this bind.
                    carViewHolder.leftIcon.setOnClickListener(v -> onPrevCarClicked(carViewHolder, model, v));

                    carViewHolder.rightIcon.setOnClickListener(v -> onNextCarClicked(model, carViewHolder, v));

                } catch (Exception ex) {

                }
                break;
            case 9:
            case 10:
                bindPromotion(holder, model);
                break;
        }
    }

    /**
     * With three cars, index 0 goes to 2 and index 2 goes to 1.
     */
    private void onPrevCarClicked(CarViewHolder carViewHolder, HomeWidgetsResultsModel model, View view) {
        // Going back from the first car wraps round to the last one. selectedIndex moves before the
        // pager, whose page listener then finds the car already selected.
        if (selectedIndex > 0) {
            selectedIndex = selectedIndex - 1;
            carViewHolder.carPager.setCurrentItem(selectedIndex);
        } else {
            selectedIndex = model.getCar_list().size() - 1;
            carViewHolder.carPager.setCurrentItem(selectedIndex);
        }
        // The same two following rows are rebound here as on a swipe.
        selectedPlate = model.getCar_list().get(selectedIndex).getCar_register_number();
        notifyItemChanged(carViewHolder.getAdapterPosition() + 1);
        notifyItemChanged(carViewHolder.getAdapterPosition() + 2);
    }

    /**
     * Counterpart of onPrevCarClicked that wraps from the last car to the first: with three cars,
     * index 2 goes to 0 and index 0 goes to 1.
     */
    private void onNextCarClicked(HomeWidgetsResultsModel model, CarViewHolder carViewHolder, View view) {
        if (selectedIndex < model.getCar_list().size() - 1) {
            selectedIndex = selectedIndex + 1;
            carViewHolder.carPager.setCurrentItem(selectedIndex);
        } else {
            selectedIndex = 0;
            carViewHolder.carPager.setCurrentItem(selectedIndex);
        }
        selectedPlate = model.getCar_list().get(selectedIndex).getCar_register_number();
        notifyItemChanged(carViewHolder.getAdapterPosition() + 1);
        notifyItemChanged(carViewHolder.getAdapterPosition() + 2);
    }

    private void bindInformationLink(RecyclerView.ViewHolder holder, HomeWidgetsResultsModel model) {
        InformationLinkViewHolder informationLinkViewHolder = (InformationLinkViewHolder) holder;
        // The image is made visible on every bind, and a picture is requested only when an image
        // model exists and its URL is non-empty.
        informationLinkViewHolder.image.setVisibility(View.VISIBLE);
        if (model.getImage() != null) {
            if (!TextUtils.isEmpty(model.getImage().getUrl())) {
                Picasso.with(AppContext.getInstance().getContext()).load(model.getImage().getUrl()).into(informationLinkViewHolder.image);
            }
        }

        // The position is read at tap time, so it is still correct if rows have moved since the
        // bind.
        informationLinkViewHolder.image.setOnClickListener(v -> onInformationLinkClicked(holder, v));

    }

    private void onInformationLinkClicked(RecyclerView.ViewHolder holder, View view) {
        listener.onSectionClicked(holder.getAdapterPosition());
    }

    /**
     * There are three outcomes. With no per-car lists, or an empty list for the selected car, the
     * search form shows with booking texts. Otherwise the appointment list shows with its own
     * texts and a new AppointmentAdapter.
     */
    private void bindAppointmentSection(AppointmentSectionViewHolder appointmentViewHolder, HomeWidgetsResultsModel model) {
        if (model.getAppointment_list().size() > 0) {
            // Needs a per-car list for every car index, because get(selectedIndex) is not
            // range-checked here.
            if (model.getAppointment_list().get(selectedIndex).size() > 0) {
                appointmentViewHolder.subtitle.setText(AppContext.getInstance().getContext().getResources().getString(R.string.home_adapter_sub_title_appointment));
                // The format pattern adds a trailing space to the title.
                appointmentViewHolder.title.setText(String.format("%s ", AppContext.getInstance().getContext().getResources().getString(R.string.home_adapter_appointment_title)));
                appointmentViewHolder.searchLayout.setVisibility(View.GONE);
                appointmentViewHolder.recyclerLayout.setVisibility(View.VISIBLE);
                appointmentViewHolder.list.setLayoutManager(appointmentViewHolder.layoutManager);
                // The child adapter shows the selected car's appointments and forwards row taps to
                // the same listener.
                appointmentAdapter = new AppointmentAdapter(model.getAppointment_list().get(selectedIndex));
                appointmentAdapter.setListener(listener);
                appointmentViewHolder.list.setAdapter(appointmentAdapter);

            } else {
                // An empty list for the selected car gets the same texts and layout swap as the
                // no-lists case below.
                appointmentViewHolder.subtitle.setText(AppContext.getInstance().getContext().getResources().getString(R.string.booking_form_summary_sub_title));
                appointmentViewHolder.title.setText(String.format("%s ", AppContext.getInstance().getContext().getResources().getString(R.string.home_adapter_booking_appointment_title)));
                appointmentViewHolder.searchLayout.setVisibility(View.VISIBLE);
                appointmentViewHolder.recyclerLayout.setVisibility(View.GONE);
            }
        } else {
            appointmentViewHolder.subtitle.setText(AppContext.getInstance().getContext().getResources().getString(R.string.booking_form_summary_sub_title));
            appointmentViewHolder.title.setText(String.format("%s ", AppContext.getInstance().getContext().getResources().getString(R.string.home_adapter_booking_appointment_title)));
            appointmentViewHolder.searchLayout.setVisibility(View.VISIBLE);
            appointmentViewHolder.recyclerLayout.setVisibility(View.GONE);
        }

        // The click handlers are set in both states, so they work whichever layout is visible.
        appointmentViewHolder.openSearchLayout.setOnClickListener(v -> onAddAppointmentClicked(v));
        appointmentViewHolder.searchSubmit.setOnClickListener(v -> onSearchClicked(v));
        appointmentViewHolder.searchStore.setOnClickListener(v -> onSearchStoreClicked(v));
        appointmentViewHolder.seeAllLayout.setOnClickListener(v -> onBookingClicked(v));
    }

    private void onAddAppointmentClicked(View view) {
        // Tapping the open-search area asks the callback for a booking; no views change here.
        listener.onBookingRequested();
    }

    private void onSearchClicked(View view) {
        // Sends the selected car's plate with the flag false; the store search below sends an
        // empty plate with true.
        listener.onActionCompleted(selectedPlate, false);
    }

    private void onSearchStoreClicked(View view) {
        listener.onActionCompleted("", true);
    }

    private void onBookingClicked(View view) {
        listener.onLinkClicked(selectedPlate);
    }

    private void bindPromotion(RecyclerView.ViewHolder holder, HomeWidgetsResultsModel model) {

        PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
        // A new looping adapter is built on every bind, with the infinite flag set, and is given
        // the widget's position for its tap reports.
        promotionAdapter = new PromotionPagerAdapter(AppContext.getInstance().getContext(), model.getList(), true);
        viewHolder.pager.setAdapter(promotionAdapter);
        promotionAdapter.setItemList(model.getList());
        promotionAdapter.setListener(listener, holder.getAdapterPosition());
        viewHolder.pager.reset();
        viewHolder.pager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                viewHolder.indicator.setSelection(newIndicatorPosition);
            }

            @Override
            public void onIndicatorProgress(int newPosition, float positionOffset) {

            }
        });
        // The dot count is capped at five to match PromotionPagerAdapter.getCount: eight
        // promotions give five dots, three give three.
        if (model.getList().size() > 5)
            viewHolder.indicator.setCount(5);
        else
            viewHolder.indicator.setCount(model.getList().size());

        // The see-all tap asks the callback for its top selection and passes no index.
        viewHolder.seeAllLayout.setOnClickListener(v -> onPromotionMoreClicked(v));
    }

    private void onPromotionMoreClicked(View view) {
        listener.onTopSelected();
    }

    private void bindServiceSection(RecyclerView.ViewHolder holder, HomeWidgetsResultsModel model) {

        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
        serviceViewHolder.list.setLayoutManager(serviceViewHolder.layoutManager);
        // The grid adapter is a different class with the same simple name, so it is written fully
        // qualified.
        serviceAdapter = new com.welnetix.features.home_widgets.adapter.HomeWidgetsAdapter(model, title);
        // The grid adapter gets the listener and this widget's position, read at bind time, for
        // its item taps.
        serviceAdapter.setOnItemClickListener(listener, holder.getAdapterPosition());
        Drawable verticalDivider = ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.line_adapter_home_service);
        Drawable horizontalDivider = ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.line_adapter_home_service);
        serviceViewHolder.list.addItemDecoration(new GridDividerDecoration(verticalDivider, horizontalDivider, 2));
        serviceViewHolder.list.setAdapter(serviceAdapter);

    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Unknown type strings fall through to 4, so they render as an information-link image; a
        // null type would throw in the string switch.
        switch (widgets.get(position).getWidget_type()) {
            case "signup":
                return 4;
            case "service":
                return 5;
            case "appointment":
                return 6;
            case "vehicle-maintenance":
                return 7;
            case "my-car":
                return 8;
            case "promotion-for-you":
                return 9;
            case "new-promotion":
                return 10;

        }
        return 4;
    }

    @Override
    public void onSliderClick(int item, cn.lightsky.infiniteindicator.slideview.BaseSliderView abstractSlider) {
        // Slider taps report sectionIndex together with the index of the tapped item.
        listener.onWidgetItemClicked(sectionIndex, item);
    }
}
