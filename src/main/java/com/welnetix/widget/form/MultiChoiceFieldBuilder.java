/*
 * Builds a multi-select field into the module's form container. The field has a label row with a
 * required badge and a bordered box whose single-line value view shows the chosen options joined
 * by commas. Tapping the wrapper or the value view opens a checkbox dialog over the form item's
 * options, and OK collects the checked options in option order, shows them and passes the list to
 * module.setRequiredFields. checkedState keeps the ticks between dialogs, and initial values
 * pre-tick matching options. addField must set the title, key, index and initial values first, and
 * the value view must exist before initSelection, which createContainer ensures.
 */
package com.welnetix.widget.form;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.velvedex.ConfigStore;

import java.util.ArrayList;
import java.util.List;

import library.com.core23library.utilities.ColorUtils;
import library.com.core23library.utilities.TextViewPlus;

public class MultiChoiceFieldBuilder {

    private FormDynamicCustomModuleVariable module;

    private TextViewPlus valueView;
    /**
     * Copied from the form item's option list in initSelection; null until then.
     */
    private CharSequence[] options;
    /**
     * Parallel to options and all false at first; the dialog writes each tick into it as it
     * happens and reads it to pre-tick the next dialog.
     */
    private boolean[] checkedState;

    /**
     * Filled from initial values in initSelection, cleared whenever the dialog opens and refilled
     * only by OK.
     */
    private List<String> selectedValues = new ArrayList<>();
    /**
     * Replaced by the list passed to addField; an empty list means no pre-selection.
     */
    private List<String> initialValues = new ArrayList<>();

    private String title, fieldKey;
    private int itemIndex;
    private boolean selectionChanged = false;

    public MultiChoiceFieldBuilder(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    public void addField(String title, String fieldKey, int itemIndex, List<String> value) {
        this.title = title;
        this.fieldKey = fieldKey;
        this.itemIndex = itemIndex;
        this.initialValues = value;
        // The title, key, index and initial values are stored first because the label, badge and
        // value builders read the fields.
        LinearLayout layout = createFieldLayout(title, fieldKey, itemIndex);
        module.getFormDynamicControl().addView(layout);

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
            textView.setTextColor(ConfigStore.getInstance().getCode(6).intValue());
            textView.setTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText(title);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(textView.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, module.getDimen32Px());

        textView.setLayoutParams(layoutParams);

        linearLayout.addView(textView);

        LinearLayout.LayoutParams lpLabelView = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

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

        // A required value of 1, ignoring case, shows the badge; otherwise it is GONE and takes no
        // space.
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

    /**
     * Create a value view.
     */
    private TextViewPlus createValueView() throws Exception {
        valueView = new TextViewPlus(module.getActivity());
        valueView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, module.getActivity().getResources().getDimension(R.dimen.text_size_m));
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(valueView.getLayoutParams());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        layoutParams.setMargins(10, 0, 0, 0);
        valueView.setLayoutParams(layoutParams);

        // Example: required 1 and fieldKey hobbies give the tag checkbox_1_hobbies.
        String c = "checkbox_" + module.getFormItems().get(itemIndex).required + "_" + fieldKey;

        valueView.setTag(c);
        // The placeholder stays until initSelection finds initial values or OK sets new text.
        valueView.setText("Tap to select.");

        valueView.setSingleLine();
        valueView.setMaxEms(10);
        // A page colour that fails to parse throws here; createFieldLayout catches it and the
        // field shows only its label row.
        valueView.setTextColor(ColorUtils.parseColor(module.getPageConfig().getMyPageConfig().colorTextBody));

        return valueView;
    }

    /**
     * Create a container for the value view.
     */
    private RelativeLayout createContainer() throws Exception {
        RelativeLayout container = new RelativeLayout(module.getActivity());

        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                module.getDimen122Px()));
        container.setBackgroundDrawable(module.getActivity().getResources().getDrawable(R.drawable.border_form_custom));

        // The value view is added before initSelection because that method writes text and a click
        // listener into valueView.
        container.addView(createValueView());

        initSelection(title, itemIndex);

        return container;
    }

    /**
     * Create the layout for the field object.
     */
    private LinearLayout createFieldLayout(String label, String fieldKey, int itemIndex) {
        LinearLayout fieldWrapper = new LinearLayout(module.getActivity());
        fieldWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        fieldWrapper.setOrientation(LinearLayout.VERTICAL);

        fieldWrapper.addView(createLabelRow());

        try {
            fieldWrapper.addView(createContainer());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Taps outside the value view, such as on the label row, reach this listener, while the
        // value view handles its own.
        fieldWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog();
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                fieldWrapper.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, module.getDimen70Px());
        fieldWrapper.setLayoutParams(layoutParams);

        return fieldWrapper;
    }

    /**
     * Initialize the selection values.
     */
    private void initSelection(String value, int itemIndex) {

        // Copies the options into an array sized to the list, so options and checkedState share
        // one length.
        options = module.getFormItems().get(itemIndex).options
                .toArray(new CharSequence[module.getFormItems().get(itemIndex).options.size()]);
        checkedState = new boolean[options.length];

        /*
         * Set the initial fields
         */
        if (initialValues.size() > 0) {
            String initialValuesStr = "";
            // Every option found among the initial values is checked, whatever its index.
            for (int i = 0; i < options.length; i++) {
                if (initialValues.contains(options[i])) {
                    checkedState[i] = true;
                    selectedValues.add(options[i].toString());
                }
            }
            // The text follows initialValues in their own order and keeps entries that match no
            // option; for example, initial B,Z with options A,B ticks only B but shows B,Z.
            for (int i = 0; i < initialValues.size(); i++) {
                if (i == 0) {
                    initialValuesStr += initialValues.get(i);
                    valueView.setText(initialValues.get(i));
                } else {
                    initialValuesStr += "," + initialValues.get(i);
                }
            }

            valueView.setText(initialValuesStr);
            // The module gets the initial list as given, including entries that match no option.
            module.setRequiredFields(initialValues);
        }

        // Set whether or not there were initial values, so the dialog can always be opened from
        // the value view.
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsDialog();
            }
        });

    }

    private void showOptionsDialog() {
        selectionChanged = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(module.getActivity());
        builder.setTitle(title);
        // Emptied before the dialog so OK rebuilds the list from checkedState without duplicates.
        selectedValues.clear();

        // checkedState sets the starting ticks and each click writes back into it, so the array
        // reflects ticks even before OK.
        builder.setMultiChoiceItems(options, checkedState, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                checkedState[which] = isChecked;
                selectionChanged = true;

            }
        });
        builder.setPositiveButton(module.getString(R.string.ok_popup_dialog),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        String values = "";
                        // Collects in option order; for example, options A,B,C with C then A
                        // ticked give A,C. With nothing ticked the text becomes empty and an empty
                        // list is passed on.
                        for (int i = 0; i < options.length; i++) {
                            if (checkedState[i]) {
                                selectedValues.add(options[i].toString());
                            }
                        }
                        for (int i = 0; i < selectedValues.size(); i++) {
                            if (i == 0) {
                                values += selectedValues.get(i);

                            } else {
                                values += "," + selectedValues.get(i);
                            }
                        }
                        valueView.setText(values);
                        module.setRequiredFields(selectedValues);
                    }
                });
        // Cancel does nothing, so the shown text stays as it was.
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                    }
                });

        // A new dialog is built on each call from the same options and checkedState.
        builder.show();
    }
}
