/*
 * Supplies one DateTabFragment per date in the slot reply and builds the custom views the tab
 * strip shows for each date. getItem wires each fragment to the shared DateTimeSelectListener, so
 * taps in any tab reach the date-time screen. createTabView labels a tab with the weekday and a
 * short date in the device language.
 */
package com.welnetix.features.booking.datetime.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.binding.TitleSubtitleBindingBase;
import com.welnetix.features.booking.datetime.DateTabFragment;
import com.welnetix.features.booking.datetime.DateTimeSelectListener;
import com.torbeza.CMSManager;
import com.torbeza.model.booking.time.DatetimeModel;
import library.com.core23library.utilities.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTabPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<DatetimeModel> dates;
    private DateTimeSelectListener listener;
    private TitleSubtitleBindingBase tabBinding;
    /**
     * Last fragment built by getItem, replaced on each call.
     */
    DateTabFragment tabFragment;
    private String locationId;
    Locale locale;

    public DateTabPagerAdapter(String locationId, Context context, FragmentManager fragmentManager, List<DatetimeModel> dates, DateTimeSelectListener listener) {
        super(fragmentManager);
        this.context = context;
        this.locationId = locationId;
        this.dates = dates;
        this.listener = listener;
        locale = new Locale(CMSManager.getInstance().getLanguageDevice());

    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only for positions that have no existing fragment. Each
        // new fragment gets the date at that index and the shared listener.
        tabFragment = DateTabFragment.newInstance(dates.get(i), i);
        tabFragment.setListener(listener);
        return tabFragment;
    }

    @Override
    public int getCount() {
        // One page per date, matching the tab count that DateTimeFragment walks when it sets tab
        // views.
        return dates.size();
    }

    public View createTabView(final int position, String date) {
        // Inflated without a parent, so the tab that receives it sets its size. The subtitle comes
        // from the passed date string and the title from the list entry at the position, which the
        // caller passes as the same date.
        tabBinding = DataBindingUtil.inflate(LayoutInflater.from(AppContext.getInstance().getContext()), R.layout.adapter_selected_tab, null, false);
        tabBinding.subTitle.setText(formatWeekday(date));
        tabBinding.title.setText(formatShortDate(dates.get(position).getDate()));
        return tabBinding.getRoot();
    }

    private String formatWeekday(String time) {
        // Parses the date part and gives the full weekday name in the device language. Unparseable
        // input names the current day instead.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        Date date = null;
        try {
            date = new Date();
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat;
        String formatedTime = null;
        try {
            outputFormat = new SimpleDateFormat("EEEE", locale);

            formatedTime = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedTime;
    }

    private String formatShortDate(String time) {
        // Uses the same parsing rule and writes a two-digit day, short month name and two-digit
        // year.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        Date date = null;
        try {
            date = new Date();
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat;
        String formatedTime = null;
        try {
            outputFormat = new SimpleDateFormat("dd MMM yy", locale);
            formatedTime = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedTime;
    }


}
