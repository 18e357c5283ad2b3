/*
 * Creates one instance of each form helper in the constructor, all bound to the same module, and
 * returns those same instances from its getters. Every caller of a given getter therefore shares
 * one helper, together with any state that helper keeps between calls.
 */
package com.welnetix.widget.form;

import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;

public class FormFieldFactory {

    private FormArgumentsBinder labelBuilder;
    private FormDataParser dataParser;
    private FormPresenter pickerBuilder;
    private EditTextFieldBuilder editBuilder;
    private DropdownFieldRenderer dropdownBuilder;
    private DatePickerFieldBuilder loader;
    private TextAreaFieldBuilder textAreaBuilder;
    private MultiChoiceFieldBuilder sectionBuilder;
    private FormLoader formLoader;
    private FormSubmitter submitter;
    private FormDynamicCustomModuleVariable module;

    /**
     * The module is stored before any helper is built, so each one receives it; all ten helpers
     * exist once construction ends.
     */
    public FormFieldFactory(FormDynamicCustomModuleVariable module) {
        this.module = module;
        labelBuilder = new FormArgumentsBinder(this.module);
        dataParser = new FormDataParser(this.module);
        pickerBuilder = new FormPresenter(this.module);
        editBuilder = new EditTextFieldBuilder(this.module);
        dropdownBuilder = new DropdownFieldRenderer(this.module);
        loader = new DatePickerFieldBuilder(this.module);
        textAreaBuilder = new TextAreaFieldBuilder(this.module);
        sectionBuilder = new MultiChoiceFieldBuilder(this.module);
        formLoader = new FormLoader(this.module);
        submitter = new FormSubmitter(this.module);
    }

    /**
     * Despite the getter's name, this returns a FormArgumentsBinder.
     */
    public FormArgumentsBinder getLabelBuilder() {
        return labelBuilder;
    }

    public FormDataParser getDataParser() {
        return dataParser;
    }

    public FormPresenter getPickerBuilder() {
        return pickerBuilder;
    }

    public EditTextFieldBuilder getEditBuilder() {
        return editBuilder;
    }

    public DropdownFieldRenderer getDropdownBuilder() {
        return dropdownBuilder;
    }

    /**
     * Returns the date-picker field builder; the form loader comes from getFormLoader.
     */
    public DatePickerFieldBuilder getLoader() {
        return loader;
    }

    public TextAreaFieldBuilder getTextAreaBuilder() {
        return textAreaBuilder;
    }

    /**
     * Returns the MultiChoiceFieldBuilder.
     */
    public MultiChoiceFieldBuilder getSectionBuilder() {
        return sectionBuilder;
    }

    public FormLoader getFormLoader() {
        return formLoader;
    }

    public FormSubmitter getSubmitter() {
        return submitter;
    }
}
