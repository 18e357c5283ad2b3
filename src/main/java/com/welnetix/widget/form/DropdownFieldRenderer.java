/*
 * Builds one dropdown form field and appends it to the module's form container. render stores its
 * arguments in fields, then buildContainer stacks a header row (title plus an optional required
 * label) above a row that holds the spinner with a dropdown icon over its right edge. The builders
 * read the stored title, field key, index and selection, so render must set them before any view
 * is built. The form item at index in module.getFormItems() must already exist, because its
 * required flag drives both the label and the spinner tag. render catches nothing, so an exception
 * while building reaches its caller.
 */
package com.welnetix.widget.form;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.model.formcustom.FormItemObject;

import library.com.core23library.utilities.ColorUtils;
import library.com.core23library.utilities.TextViewPlus;

public class DropdownFieldRenderer {

    /**
     * Supplies the activity, resources, form items, page config, dimension values and the
     * container that the finished field is added to.
     */
    private FormDynamicCustomModuleVariable module;
    private String title;
    private String fieldKey;
    private int index;
    /**
     * A position in the item's options list, applied after the adapter is set, so it must lie
     * within that list's range.
     */
    private int selection;

    public DropdownFieldRenderer(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    /**
     * Every call overwrites all four fields before building, so one instance can render any number
     * of dropdowns in turn.
     */
    public void render(String title, String fieldKey, int index,
                       int selection) {
        this.title = title;
        this.fieldKey = fieldKey;
        this.index = index;
        this.selection = selection;
        // addView appends at the end, so fields appear in the order that render is called.
        module.getFormDynamicControl().addView(buildContainer());
    }

    private LinearLayout buildHeader() {
        LinearLayout ll = new LinearLayout(module.getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        TextViewPlus tv_title = new TextViewPlus(module.getActivity());
        lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_title.setLayoutParams(lp);
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling the
        // size a second time.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                module.getActivity().getResources()
                        .getDimension(R.dimen.text_size_lg));

        tv_title.setId(R.id.about_title);
        try {
            tv_title.setTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_title.setText(title);

        // Copies the width and height just set and adds a bottom margin of getDimen32Px(), which
        // spaces the title from the spinner below.
        lp = new LinearLayout.LayoutParams(tv_title.getLayoutParams());
        lp.setMargins(0, 0, 0, module.getDimen32Px());
        tv_title.setLayoutParams(lp);

        ll.addView(tv_title);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The label is added even for optional fields; it is then GONE and takes no space.
        ll.addView(buildRequiredLabel(), lp1);

        return ll;
    }

    private TextViewPlus buildRequiredLabel() {
        TextViewPlus tv_required = new TextViewPlus(module.getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_required.setLayoutParams(lp);
        tv_required.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                module.getActivity().getResources()
                        .getDimension(R.dimen.text_size_s));

        try {
            tv_required.setTextColor(Color.RED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a required value of "1", in any case, shows the label; any other value hides it,
        // and a null value throws from equalsIgnoreCase.
        if (((FormItemObject) module.getFormItems().get(index)).required.equalsIgnoreCase("1")) {
            tv_required.setText("(required)");
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    tv_required.getLayoutParams());
            // The 10 px left margin separates "(required)" from the title, and the bottom margin
            // matches the title's.
            lp1.setMargins(10, 0, 0, module.getDimen32Px());
            lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tv_required.setLayoutParams(lp1);

        } else {
            tv_required.setVisibility(View.GONE);
        }
        return tv_required;
    }

    private ImageView buildDropdownIcon() {

        ImageView im_dropdown_icon = new ImageView(module.getActivity());
        // The 40 by 40 size is in raw pixels and is not scaled for screen density.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(40, 40);
        im_dropdown_icon.setLayoutParams(lp);

        Drawable img = module.getActivity().getResources()
                .getDrawable(R.drawable.dropdown_icon);
        im_dropdown_icon.setImageDrawable(img);

        lp = new RelativeLayout.LayoutParams(
                im_dropdown_icon.getLayoutParams());
        // Pins the icon to the right edge, vertically centred and 20 px in from the edge, so it
        // sits over the spinner's right end.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(0, 0, 20, 0);
        im_dropdown_icon.setLayoutParams(lp);

        return im_dropdown_icon;
    }

    private RelativeLayout buildSpinnerRow() {

        RelativeLayout rl = new RelativeLayout(module.getActivity());
        // The row height getDimen122Px() equals the spinner height, so the vertically centred icon
        // lines up with the spinner.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, module.getDimen122Px());
        rl.setLayoutParams(lp);

        rl.addView(buildSpinner());
        // The icon is added after the spinner, so it is drawn on top of it.
        rl.addView(buildDropdownIcon());

        return rl;
    }

    private Spinner buildSpinner() {
        Spinner spinner = new Spinner(module.getActivity(),
                Spinner.MODE_DROPDOWN);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                module.getDimen122Px());
        spinner.setLayoutParams(lp);

        // The tag carries the field type, the required flag and the field key
        String tag = "dropdown_"
                + ((FormItemObject) module.getFormItems().get(index)).required
                + "_"
                + fieldKey;
        // For a required value of "1" and a field key of "city", the tag is "dropdown_1_city".
        spinner.setTag(tag);

        spinner.setBackgroundDrawable(module.getActivity().getResources()
                .getDrawable(R.drawable.border_form_custom));

        // The item's options list becomes the adapter's rows, and the overrides below restyle
        // every view the adapter produces.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(module.getActivity(), android.R.layout.simple_spinner_dropdown_item,
                ((FormItemObject) module.getFormItems().get(index)).options) {

            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                // super.getView inflates or recycles a row from simple_spinner_dropdown_item,
                // whose root is a text view, so the cast holds.
                View v = super.getView(position, convertView, parent);

                // The colour is parsed from the page config's colorTextH1 on each call; if parsing
                // fails, the row keeps its default colour and the text size below is still
                // applied.
                try {
                    ((TextView) v).setTextColor(ColorUtils.parseColor(module.getPageConfig()
                            .getMyPageConfig().colorTextH1));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        module.getActivity().getResources()
                                .getDimension(R.dimen.text_size_m));

                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                // Rows of the open list get the same colour and size as the closed view, so both
                // states look alike.
                View v = super.getDropDownView(position, convertView, parent);
                try {
                    ((TextView) v).setTextColor(ColorUtils
                            .parseColor(module.getPageConfig().getMyPageConfig().colorTextH1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        module.getActivity().getResources()
                                .getDimension(R.dimen.text_size_m));
                return v;
            }
        };

        // Rows in the open list use the same platform layout as the closed view.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // setSelection runs after setAdapter because the position refers to the adapter's items.
        spinner.setSelection(selection);

        return spinner;
    }

    private LinearLayout buildContainer() {
        LinearLayout ll = new LinearLayout(module.getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);

        ll.addView(buildHeader());
        ll.addView(buildSpinnerRow());

        // Keeps the width and height and adds a bottom margin of getDimen70Px(), which separates
        // this field from the next one.
        lp = new LinearLayout.LayoutParams(ll.getLayoutParams());
        lp.setMargins(0, 0, 0, module.getDimen70Px());
        ll.setLayoutParams(lp);

        return ll;
    }
}
