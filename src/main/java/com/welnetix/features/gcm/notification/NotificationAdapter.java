/*
 * Binds a list of NotiListModel items into a RecyclerView using one of three row layouts, chosen
 * from each item's target string: a detail row with an image and a date range, an appointment row
 * with booking status, code and car number, and a maintenance row with last-visit and
 * next-estimate dates. getItemViewType maps the target to 1, 2 or 3, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the holder back by the same number
 * and fills it. Every row shows an unread indicator from isOpened. A tap hides the indicator,
 * reports the position to the shared click listener and marks the model opened, so a later rebind
 * keeps it hidden. The list is held by reference and is replaced only through setNotifications.
 */
package com.welnetix.features.gcm.notification;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.DateFormatter;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.format.CarNumberFormatter;
import com.torbeza.CMSManager;
import com.torbeza.model.notification.NotiListModel;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.Locale;

public class NotificationAdapter extends ResizableAdapter<RecyclerView.ViewHolder> {

    /**
     * Backing list held by reference, and getItemCount and every bind read it directly. Replacing
     * it does not by itself redraw rows; RecyclerView needs a notify call for that.
     */
    private ArrayList<NotiListModel> notifications;
    /**
     * Scratch values for the detail row's date text, shared across binds. The detail case resets
     * both to empty before filling them, so one row's dates never carry into the next.
     */
    private String startText = "";
    private String endText = "";

    /**
     * Receives the position of a tapped row. The row click handlers call it without a null check,
     * so it must be set before any row can be tapped.
     */
    private NotificationListAdapter.OnItemClickListener clickListener = null;

    /**
     * The config name goes to ResizableAdapter. The list is kept as the same object, not copied.
     */
    public NotificationAdapter(ArrayList<NotiListModel> notifications, String configName){
        super(configName);
        this.notifications = notifications;
    }

    public void setOnItemClickListener(NotificationListAdapter.OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Swaps the backing list; the next getItemCount and bind read the new one.
     */
    public void setNotifications(ArrayList<NotiListModel> notifications){
        this.notifications = notifications;
    }

    /**
     * The viewType numbers match getItemViewType: 1 is the detail layout, 2 the appointment layout
     * and 3 the maintenance layout. Each has its own holder class, which onBindViewHolder later
     * casts back to.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        switch (viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_notification_fitauto, parent, false);
                return new DetailViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_noti_appointment, parent, false);
                return new AppointmentViewHolder(view);

            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_noit_maintenance, parent, false);
                return new MaintenanceViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_widgets_type_list, parent, false);
                return new DetailViewHolder(view);
        }

    }


    /**
     * Fills a recycled holder from the item at position, after the base adapter's own binding. It
     * switches on holder.getItemViewType(), which RecyclerView sets from getItemViewType, so each
     * cast matches the holder that onCreateViewHolder built for that number.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        super.onBindViewHolder(holder, position);

        final NotiListModel notification = notifications.get(position);

        switch (holder.getItemViewType()){

            case 1:
                final DetailViewHolder detailHolder = (DetailViewHolder)holder;

                // The indicator is set both ways because holders are recycled: a holder reused
                // from an unread item must hide it again for an opened one.
                if (notification.isOpened()){
                    detailHolder.readIndicator.setVisibility(View.INVISIBLE);
                } else {
                    detailHolder.readIndicator.setVisibility(View.VISIBLE);
                }

                // The handler captures this bind's position and model. The indicator is hidden at
                // once so the tap shows without a rebind, and setOpened keeps it hidden on the
                // next bind.
                detailHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailHolder.readIndicator.setVisibility(View.INVISIBLE);
                        clickListener.onItemClick(position);
                        notification.setOpened(true);
                    }
                });

                // Shows the default image in the detail row until the item image has loaded.
                Glide.with(AppContext.getInstance().getContext())
                        .load(notification.getImage())
                        .placeholder(R.drawable.default_image)
                        .into(detailHolder.image);

                detailHolder.name.setText(notification.getArgs().getName());
                startText = "";
                endText = "";
                // Each end of the range is formatted only when it is non-empty; a missing end
                // stays as empty text.
                if (!TextUtils.isEmpty(notification.getArgs().getStart())){
                    startText = formatDate(notification.getArgs().getStart());
                }
                if (!TextUtils.isEmpty(notification.getArgs().getEnd())){
                    endText = formatDate(notification.getArgs().getEnd());
                }

                // Args types 2 and 800 show a range and all others show only the start. Example:
                // with the start formatted as A and an empty end, type 2 gives "A - " and any
                // other type gives "A".
                switch (notification.getArgs().getType()){
                    case "2":
                        detailHolder.date.setText(String.format("%s - %s", startText, endText));
                        break;
                    case "800":
                        detailHolder.date.setText(String.format("%s - %s", startText, endText));
                        break;
                    default:
                        detailHolder.date.setText(startText);
                        break;
                }

                break;

            case 2:
                final AppointmentViewHolder appointmentHolder = (AppointmentViewHolder)holder;

                if (notification.isOpened()){
                    appointmentHolder.readIndicator.setVisibility(View.INVISIBLE);
                } else {
                    appointmentHolder.readIndicator.setVisibility(View.VISIBLE);
                }

                appointmentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appointmentHolder.readIndicator.setVisibility(View.INVISIBLE);
                        clickListener.onItemClick(position);
                        notification.setOpened(true);
                    }
                });

                // Status sets the look of the code box. Status 0 shows the booking-code label and
                // the code on the manage-booking background, with no top icon. Status 1 shows a
                // ban icon with the code on the canceled background. Any other value shows a
                // history icon and the history string in place of the code.
                if (notification.getArgs().getStatus() == 0){
                    appointmentHolder.iconTop.setVisibility(View.INVISIBLE);
                    appointmentHolder.bookingCode.setVisibility(View.VISIBLE);
                    appointmentHolder.code.setText(notification.getArgs().getCode());
                    appointmentHolder.codeLayout.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_manage_booking));
                } else if (notification.getArgs().getStatus() == 1){
                    appointmentHolder.iconTop.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_ban));
                    appointmentHolder.iconTop.setVisibility(View.VISIBLE);
                    appointmentHolder.bookingCode.setVisibility(View.INVISIBLE);
                    appointmentHolder.code.setText(notification.getArgs().getCode());
                    appointmentHolder.codeLayout.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_canceled));
                } else {
                    appointmentHolder.iconTop.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_history));
                    appointmentHolder.iconTop.setVisibility(View.VISIBLE);
                    appointmentHolder.bookingCode.setVisibility(View.INVISIBLE);
                    appointmentHolder.code.setText(AppContext.getInstance().getContext().getResources().getString(R.string.history));
                    appointmentHolder.codeLayout.setBackgroundDrawable(ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.bg_booking_history));
                }

                appointmentHolder.name.setText(notification.getArgs().getService_full_name());
                // Builds the date line from the manage_booking_time template, with the day and
                // month first and the time second. The time is formatted in the device language
                // reported by CMSManager.
                appointmentHolder.dateTime.setText(String.format(
                        AppContext.getInstance().getContext().getString(R.string.manage_booking_time),
                        DateFormatter.formatDayMonth(notification.getArgs().getDate_time()),
                        DateFormatter.formatTime(notification.getArgs().getDate_time(), new Locale(CMSManager.getInstance().getLanguageDevice()))
                ));
                // The register number is passed through CarNumberFormatter before display.
                appointmentHolder.registerNumber.setText(CarNumberFormatter.format(notification.getArgs().getRegister_number()));

                break;

            case 3:
                final MaintenanceViewHolder maintenanceHolder = (MaintenanceViewHolder)holder;

                if (notification.isOpened()){
                    maintenanceHolder.readIndicator.setVisibility(View.INVISIBLE);
                } else {
                    maintenanceHolder.readIndicator.setVisibility(View.VISIBLE);
                }

                maintenanceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maintenanceHolder.readIndicator.setVisibility(View.INVISIBLE);
                        clickListener.onItemClick(position);
                        notification.setOpened(true);
                    }
                });

                // The last visit date is shown in long form, in the device language, inside the
                // maintenance_date_latest template. The next service estimate date fills the
                // separate day and month-year fields.
                maintenanceHolder.latestDate.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.maintenance_date_latest), DateFormatter.formatDayMonthYearLong(notification.getArgs().getLast_visit_date(), new Locale(CMSManager.getInstance().getLanguageDevice()))));
                maintenanceHolder.dayText.setText(DateFormatter.formatDayOfMonth(notification.getArgs().getNext_service_estimate_date()));
                maintenanceHolder.monthText.setText(DateFormatter.formatMonthYear(notification.getArgs().getNext_service_estimate_date()));
                maintenanceHolder.name.setText(notification.getArgs().getService_name());
                // The icon loads only when the blue icon is flagged; otherwise a recycled row's
                // icon is cleared.
                if (notification.getArgs().getIcon_blue().isStatus()){
                    Glide.with(AppContext.getInstance().getContext())
                            .load(notification.getArgs().getIcon_blue().getUrl())
                            .placeholder(R.drawable.default_image)
                            .into(maintenanceHolder.icon);
                } else {
                    Glide.clear(maintenanceHolder.icon);
                    maintenanceHolder.icon.setImageDrawable(null);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the current backing list.
        return notifications.size();
    }

    // Maps the notification target to its layout type.
    @Override
    public int getItemViewType(int i) {
        // Any target other than the three names, for example "news", falls back to 1 and is shown
        // as a detail row.
        switch (notifications.get(i).getTarget()){
            case "detail":
                return 1;
            case "appointment":
                return 2;
            case "maintenance":
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Holder for type 1 rows. Its views are looked up once, so binds avoid repeated findViewById
     * calls.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder{

        private ImageView image;
        private TextView name;
        private TextView date;
        private View readIndicator;

        public DetailViewHolder(View view){
            super(view);
            image = (ImageView)view.findViewById(R.id.image_noti);
            name = (TextView)view.findViewById(R.id.noit_name);
            date = (TextView)view.findViewById(R.id.noit_date);
            readIndicator = view.findViewById(R.id.is_read);
        }
    }

    /**
     * Holder for type 2 rows. On each bind, codeLayout gets its background and iconTop its icon
     * text from the booking status.
     */
    class AppointmentViewHolder extends RecyclerView.ViewHolder{

        public TextView code;
        public TextView name;
        public TextView dateTime;
        public TextView registerNumber;
        private View readIndicator;
        private RelativeLayout codeLayout;
        private TextView iconTop;
        private TextView bookingCode;

        public AppointmentViewHolder(View view){
            super(view);

            code = (TextView)view.findViewById(R.id.adapter_code);
            name = (TextView)view.findViewById(R.id.adapter_name);
            dateTime = (TextView)view.findViewById(R.id.adapter_date_time);
            registerNumber = (TextView)view.findViewById(R.id.register_number);
            readIndicator = view.findViewById(R.id.is_read);
            codeLayout = (RelativeLayout) view.findViewById(R.id.layout_code);
            iconTop = (TextView) view.findViewById(R.id.icon_top);
            bookingCode = (TextView) view.findViewById(R.id.manage_booking_code);
        }
    }

    /**
     * Holder for type 3 rows. On each bind the icon is either loaded by Glide or cleared.
     */
    class MaintenanceViewHolder extends RecyclerView.ViewHolder{

        private TextView latestDate;
        private TextView name;
        private TextView dayText;
        private TextView monthText;
        private ImageView icon;
        private View readIndicator;
        private LinearLayout readLayout;
        private View line;

        public MaintenanceViewHolder(View view){
            super(view);

            icon = (ImageView)view.findViewById(R.id.news_noti_icon);
            latestDate = (TextView)view.findViewById(R.id.news_noti_date_latest);
            name = (TextView)view.findViewById(R.id.news_noti_name);
            dayText = (TextView)view.findViewById(R.id.news_noti_date_day);
            monthText = (TextView)view.findViewById(R.id.news_noti_date_month);
            readLayout = (LinearLayout)view.findViewById(R.id.layout_read);
            line = view.findViewById(R.id.line);
            readIndicator = view.findViewById(R.id.is_read);
        }
    }
}
