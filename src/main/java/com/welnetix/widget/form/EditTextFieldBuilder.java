/*
 * Builds a single-line text input field with a title and an optional "(required)" label, and
 * appends it to the module's form container. render stores its arguments in fields, then
 * buildField stacks the header from buildRow above the input from buildInput. The helpers read
 * those fields and keep the views they create in container, titleView, requiredView and inputView,
 * which each render replaces. Any exception while building is caught and printed in render, and
 * then nothing is added for that field.
 */
package com.welnetix.widget.form;

import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.EditTextPlus;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.model.formcustom.FormItemObject;

import library.com.core23library.utilities.ColorUtils;
import library.com.core23library.utilities.TextViewPlus;

public class EditTextFieldBuilder {
    private FormDynamicCustomModuleVariable module;
    private String title;
    private String tag;
    private String inputType;
    /**
     * render overwrites this every time, so the default of true matters only before the first
     * render.
     */
    private boolean enabled = true;
    private int index;
    private LinearLayout container;
    private TextViewPlus titleView;
    private TextViewPlus requiredView;
    /**
     * Refers only to the input from the latest render; inputs built earlier are no longer held
     * here.
     */
    private EditTextPlus inputView;
    private String value;

    public EditTextFieldBuilder(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    /**
     * tag is set on the input unchanged, whereas the dropdown and text area builders prefix
     * theirs. v is the initial text, and isEnable decides whether the user can edit it.
     */
    public void render(String title, String tag, int index, String inputType, String v, boolean isEnable) {
        this.title = title;
        this.tag = tag;
        this.index = index;
        this.inputType = inputType;
        this.enabled = isEnable;
        this.value = v;
        try {
            module.getFormDynamicControl().addView(buildField());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private LinearLayout buildRow() {
        // buildContainer must run first, because the two adds below go into the container field
        // that it assigns.
        buildContainer();
        container.addView(buildTitle());
        container.addView(buildRequiredLabel());
        return container;
    }

    private void buildContainer() {
        container = new LinearLayout(module.getActivity());
        container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
    }

    private TextViewPlus buildRequiredLabel() {
        requiredView = new TextViewPlus(module.getActivity());
        requiredView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        requiredView.setTextSize(TypedValue.COMPLEX_UNIT_PX, module.getActivity().getResources()
                .getDimension(R.dimen.text_size_s));

        requiredView.setTextColor(Color.RED);

        // Only "1", in any case, shows the label; any other value leaves it GONE. The item at
        // index must exist in module.getFormItems().
        if (((FormItemObject) module.getFormItems().get(index)).required.equalsIgnoreCase("1")) {
            requiredView.setText("(required)");
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    requiredView.getLayoutParams());
            // A 15 px gap from the title, with a bottom margin that matches the title's.
            lp1.setMargins(15, 0, 0, module.getDimen32Px());
            requiredView.setLayoutParams(lp1);

        } else {
            requiredView.setVisibility(View.GONE);
        }
        return requiredView;
    }

    private TextViewPlus buildTitle() {
        titleView = new TextViewPlus(module.getActivity());
        titleView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                module.getActivity().getResources()
                        .getDimension(R.dimen.text_size_lg));
        titleView.setTextColor(Color.BLACK);
        titleView.setText(title);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                titleView.getLayoutParams());
        lp.setMargins(0, 0, 0, module.getDimen32Px());
        titleView.setLayoutParams(lp);

        return titleView;
    }

    private EditTextPlus buildInput() throws Exception {
        inputView = new EditTextPlus(module.getActivity());
        inputView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                module.getDimen122Px()));
        inputView.setBackgroundDrawable(module.getActivity().getResources()
                .getDrawable(R.drawable.border_form_custom));
        inputView.setTag(tag);
        inputView.setMaxLines(1);
        inputView.setSingleLine();
        inputView.setPadding(5, 0, 0, 0);
        // If the colour cannot be parsed, the exception leaves buildInput, render catches it, and
        // the field is not added.
        inputView.setTextColor(ColorUtils.parseColor(module.getPageConfig().getMyPageConfig().colorTextH1
                .toString()));

        // Matching ignores case: "password" and "re-password" both mask the text, "email" selects
        // the email variation, and any other value gives plain text. A null inputType throws, and
        // the field is skipped.
        if (inputType.equalsIgnoreCase("password")
                || inputType.equalsIgnoreCase("re-password")) {

            inputView
                    .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            inputView
                    .setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
        } else if (inputType.equalsIgnoreCase("email")) {
            inputView
                    .setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // A null value leaves the input empty.
        if (value != null) {
            inputView.setText(value);
        }
        // A disabled input still shows its value but cannot be edited.
        inputView.setEnabled(enabled);

        return inputView;

    }

    private LinearLayout buildField() throws Exception {
        LinearLayout ll = new LinearLayout(module.getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);

        ll.addView(buildRow());
        ll.addView(buildInput());

        // Keeps the width and height and adds a bottom margin of getDimen70Px() before the next
        // field.
        lp = new LinearLayout.LayoutParams(ll.getLayoutParams());
        lp.setMargins(0, 0, 0, module.getDimen70Px());
        ll.setLayoutParams(lp);

        return ll;
    }
}
