/*
 * Abstract binding for a layout whose only referenced view is a single TextViewPtt. The protected
 * constructor, which a subclass calls, stores it in the final text field.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welnetix.widget.TextViewPtt;

public abstract class TextViewBinding extends ViewDataBinding {

  public final TextViewPtt text;

  protected TextViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewPtt text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
