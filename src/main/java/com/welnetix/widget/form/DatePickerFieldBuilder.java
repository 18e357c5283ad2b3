/*
 * Builds one date field into the module's form container. It holds a vertical wrapper with a label
 * row and a bordered row that shows the date text beside a calendar icon; the label row gets a red
 * required badge when the form item's required value is 1. Tapping the row rebuilds its children
 * with empty text and opens a DatePickerDialog reset to today. onDateSet writes year-month-day
 * into the text view, stores it in the caller's values map under the field key, and keeps it as
 * dateText, which Cancel puts back. addField must run first, since the builders read the label,
 * key, index and map it stores, and one instance holds the state of a single field.
 */
package com.welnetix.widget.form;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.ColorUtils;
import library.com.core23library.utilities.TextViewPlus;

public class DatePickerFieldBuilder implements DatePickerDialog.OnDateSetListener {

    private FormDynamicCustomModuleVariable module;

    /**
     * Created once per date row by createDatePicker and reused for every tap; showDatePicker needs
     * it to be non-null.
     */
    private DatePickerDialog datePicker;
    /**
     * Replaced by each createDateView call, so onDateSet and the Cancel button always write into
     * the newest view in the row.
     */
    private TextViewPlus dateView;

    private String label, fieldKey;
    private int itemIndex;
    private Date selectedDate;
    private Calendar calendar;
    private String formattedDate = "";
    /**
     * The caller's map, kept by reference from addField; onDateSet puts the field key mapped to
     * the chosen date text into it, and getValues returns the same map.
     */
    HashMap<String, String> values;

    /**
     * Last confirmed text, first the value given to addField and then each date set; it decides
     * between placeholder and value when the row is built and is restored on Cancel.
     */
    private String dateText;

    public HashMap<String, String> getValues() {
        return values;
    }

    public String getDateText() {
        return dateText;
    }

    public DatePickerFieldBuilder(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    /**
     * The fields are assigned before createContainer because the label, badge and row builders
     * read them instead of taking arguments.
     */
    public void addField(String label, String fieldKey, int itemIndex,
                         String value,
                         HashMap<String, String> values) {
        this.label = label;
        this.fieldKey = fieldKey;
        this.itemIndex = itemIndex;
        this.dateText = value;
        this.values = values;
        LinearLayout layout = createContainer();

        module.getFormDynamicControl().addView(layout);

        // Example: required 1 and fieldKey dob give the tag date_1_dob; it is set on the module's
        // form container, not on this field's layout.
        String c = "date_" + module.getFormItems().get(itemIndex).required + "_" + fieldKey;
        module.getFormDynamicControl().setTag(c);

    }

    /**
     * Create the layout for the label and the required sub label.
     */
    private LinearLayout createLabelRow() {
        LinearLayout linearLayout = new LinearLayout(module.getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextViewPlus textView = new TextViewPlus(module.getActivity());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, module.getActivity().getResources().getDimension(R.dimen.text_size_lg));

        try {
            textView.setTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText(label);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(textView.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, module.getDimen32Px());

        textView.setLayoutParams(layoutParams);

        linearLayout.addView(textView);

        LinearLayout.LayoutParams lpLabelView = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The badge is always added; for optional fields it is GONE, so it takes no space.
        linearLayout.addView(createRequiredBadge(), lpLabelView);

        return linearLayout;
    }

    /**
     * Create the required label for required fields.
     */
    private TextViewPlus createRequiredBadge() {
        TextViewPlus labelView = new TextViewPlus(module.getActivity());
        labelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, module.getActivity().getResources().getDimension(R.dimen.text_size_s));

        try {
            labelView.setTextColor(Color.RED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a required value equal to 1, ignoring case, shows the badge; 0, empty or anything
        // else hides it.
        if (module.getFormItems().get(itemIndex).required.equalsIgnoreCase("1")) {
            labelView.setText("(required)");
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(labelView.getLayoutParams());
            layoutParams.setMargins(10, 0, 0, module.getDimen32Px());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            labelView.setLayoutParams(layoutParams);
        }else {
            labelView.setVisibility(View.GONE);
        }
        return labelView;
    }

    private ImageView createCalendarIcon() {

        Context context = module.getActivity();
        ImageView icon = new ImageView(context);
        // The icon is a square 5% of the screen width, for example 54 px on a 1080 px screen; a
        // new one is made on every call because the row rebuilds its children.
        icon.setLayoutParams(new RelativeLayout.LayoutParams(
                (int) (ScreenSize.screenWidth * 0.05),
                (int) (ScreenSize.screenWidth * 0.05)
        ));
        icon.setImageDrawable(module.getActivity().getResources().getDrawable(R.drawable.calendar_form));
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();

        RelativeLayout.LayoutParams layoutParams1 =
                new RelativeLayout.LayoutParams(layoutParams);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams1.setMargins(0, 0, 20, 0);
        icon.setLayoutParams(layoutParams1);
        return icon;
    }

    /**
     * Create a value view.
     */
    private TextViewPlus createDateView(String value, String fKey) throws Exception {
        dateView = new TextViewPlus(module.getActivity());
        dateView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, module.getActivity().getResources().getDimension(R.dimen.text_size_m));
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(dateView.getLayoutParams());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(10, 0, 0, 0);
        dateView.setLayoutParams(layoutParams);
        // onDateSet reads this field key tag back as the map key.
        dateView.setTag(fKey);
        dateView.setText(value);
        // A page colour that fails to parse throws here, which is why this method and the row
        // builder declare Exception.
        dateView.setTextColor(ColorUtils.parseColor(module.getPageConfig().getMyPageConfig().colorTextBody));
        return dateView;
    }

    /**
     * Create a container for the value view.
     */
    private RelativeLayout createDateRow() throws Exception {
        // Final so the click listener can reach the row and read back its tag.
        final RelativeLayout row = new RelativeLayout(module.getActivity());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                module.getDimen122Px()));
        row.setBackgroundDrawable(module.getActivity().getResources().getDrawable(R.drawable.border_form_custom));
        row.setTag(fieldKey);

        // TextUtils.isEmpty is true for both null and empty, so either one shows the placeholder
        // text.
        if (!TextUtils.isEmpty(dateText)) {
            row.addView(createDateView(dateText, fieldKey));
        } else {
            row.addView(createDateView("Tap to select Date", fieldKey));
        }
        row.addView(createCalendarIcon());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Children are removed and rebuilt with an empty date view, which becomes the
                    // new dateView that the dialog result or Cancel fills.
                    row.removeAllViews();
                    row.addView(createDateView("", row.getTag().toString()));
                    row.addView(createCalendarIcon());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // showDatePicker resets the dialog to today and returns it, so show is called on
                // the same dialog each time.
                showDatePicker().show();
            }
        });

        // Only one dialog per row is made here; its return value is ignored because the field
        // keeps it.
        createDatePicker();
        return row;
    }

    /**
     * Create the layout for the field object.
     */
    private LinearLayout createContainer() {
        LinearLayout linearLayout = new LinearLayout(module.getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setTag(fieldKey);

        linearLayout.addView(createLabelRow());

        // If the row throws, for example on a bad colour, the field keeps only its label row and
        // no dialog is created.
        try {
            linearLayout.addView(createDateRow());
        } catch (Exception e) {
            e.printStackTrace();
        }


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                linearLayout.getLayoutParams());
        // The bottom margin spaces this field from the next one in the form.
        layoutParams.setMargins(0, 0, 0, module.getDimen70Px());
        linearLayout.setLayoutParams(layoutParams);

        return linearLayout;
    }

    /**
     * Create the date picker dialog.
     */
    private DatePickerDialog createDatePicker() {

        Calendar calendar = Calendar.getInstance();
        datePicker = new DatePickerDialog(module.getActivity(), this,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR));

        datePicker.setCanceledOnTouchOutside(false);

        datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Restores the last confirmed text into the blank view made by the row click; if
                // no date was ever set and dateText is empty or null, the row stays blank rather
                // than showing the placeholder.
                dateView.setText(dateText);
            }
        });
        return datePicker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        calendar = Calendar.getInstance();
        sdf.setCalendar(calendar);

        // monthOfYear arrives zero-based from the picker, matching Calendar; the time of day stays
        // at now.
        calendar.set(year, monthOfYear, dayOfMonth);
        selectedDate = calendar.getTime();
        // Example: year Y, monthOfYear 2 and dayOfMonth 5 give Y-3-5; the month gets back its +1
        // and no part is zero-padded.
        dateView.setText(String.format("%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        // Keyed by the date view's tag, which is the field key, so each date field overwrites only
        // its own entry.
        values.put(dateView.getTag().toString(), dateView.getText().toString());

        formattedDate = String.format("%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Updated so the next Cancel restores this date instead of the earlier one.
        dateText = formattedDate;
    }

    /**
     * Moves the dialog to the current date on every call, so an earlier choice is not preselected,
     * and returns it without showing it.
     */
    public Dialog showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        return datePicker;
    }
}
