/*
 * Builds a multi-line text area field with a title and an optional "(required)" label, and appends
 * it to the module's form container. render stores the title, tag, index and value, then
 * buildField stacks the header from buildHeader above a tall input from buildInput. Both helpers
 * read those fields and the form item at index. Any exception while building, such as an
 * unparsable text colour, is caught in render, and the field is skipped.
 */
package com.welnetix.widget.form;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.EditTextPlus;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.model.formcustom.FormItemObject;

import library.com.core23library.utilities.ColorUtils;
import library.com.core23library.utilities.TextViewPlus;

public class TextAreaFieldBuilder {

    private FormDynamicCustomModuleVariable module;
    private String title;
    private String tag;
    private int index;
    private String value;
    /**
     * Refers only to the input from the latest render.
     */
    private EditTextPlus inputView;

    public TextAreaFieldBuilder(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    /**
     * tag is the field key, and buildInput adds a type prefix and the required flag to it.
     */
    public void render(String title, String tag, int index, String value) {
        this.title = title;
        this.tag = tag;
        this.index = index;
        this.value = value;
        try {
            module.getFormDynamicControl().addView(buildField());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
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
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                module.getActivity().getResources()
                        .getDimension(R.dimen.text_size_lg));

        try {
            tv_title.setTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_title.setText(title);

        // Keeps the width and height and adds a bottom margin of getDimen32Px() between the title
        // and the input.
        lp = new LinearLayout.LayoutParams(tv_title.getLayoutParams());
        lp.setMargins(0, 0, 0, module.getDimen32Px());
        tv_title.setLayoutParams(lp);

        ll.addView(tv_title);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The label is always added; when it is GONE, it takes no space.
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

        // Only "1", in any case, shows the label; any other value hides it. A null value throws,
        // which render catches, so the field is skipped.
        if (((FormItemObject) module.getFormItems().get(index)).required.equalsIgnoreCase("1")) {
            tv_required.setText("(required)");
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    tv_required.getLayoutParams());
            // The 10 px left margin separates the label from the title, and the bottom margin
            // matches the title's.
            lp1.setMargins(10, 0, 0, module.getDimen32Px());
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            tv_required.setLayoutParams(lp1);

        } else {
            tv_required.setVisibility(View.GONE);
        }
        return tv_required;
    }

    private EditTextPlus buildInput() throws Exception {
        inputView = new EditTextPlus(module.getActivity());
        // Fills the width and takes getDimen425Px() in height, which leaves room for several lines
        // of text.
        inputView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                module.getDimen425Px()));
        inputView.setBackgroundDrawable(module.getActivity().getResources()
                .getDrawable(R.drawable.border_form_custom));

        // The tag carries the field type, the required flag and the field key
        String tagName = "textarea_" + ((FormItemObject) module.getFormItems().get(index)).required
                + "_" + tag;
        // For a required value of "0" and a tag of "notes", the tag becomes "textarea_0_notes".
        inputView.setTag(tagName);

        // TOP gravity starts the text at the top of the tall box instead of the vertically centred
        // default.
        inputView.setGravity(Gravity.TOP);
        // An unparsable colorTextH1 throws from here, and render then drops the field.
        inputView.setTextColor(ColorUtils.parseColor(module.getPageConfig().getMyPageConfig().colorTextH1));
        inputView.setText(value);
        return inputView;
    }

    private LinearLayout buildField() throws Exception {
        LinearLayout ll = new LinearLayout(module.getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);

        ll.addView(buildHeader());
        ll.addView(buildInput());

        lp = new LinearLayout.LayoutParams(ll.getLayoutParams());
        // A 5 px left margin and a getDimen70Px() bottom margin separate this field from the next
        // one.
        lp.setMargins(5, 0, 0, module.getDimen70Px());
        ll.setLayoutParams(lp);

        return ll;
    }
}
