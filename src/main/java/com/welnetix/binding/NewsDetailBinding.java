/*
 * Abstract holder of the news-detail screen's views: an image, name, tag and date texts, a divider
 * ImageView, a share control and a WebView. The protected constructor, which a subclass calls with
 * resolved views, stores each one in a final field.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.TextViewPtt;

public abstract class NewsDetailBinding extends ViewDataBinding {

  public final TextViewPtt shareButton;

  public final TextViewPtt dateText;

  public final SelectableRoundedImageView image;

  public final ImageView line;

  public final TextViewPtt nameText;

  public final TextViewPtt tagText;

  public final WebView webView;

  /**
   * line is the last parameter although it is declared before nameText, so subclasses must pass
   * views in this parameter order.
   */
  protected NewsDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewPtt shareButton, TextViewPtt dateText, SelectableRoundedImageView image,
      TextViewPtt nameText, TextViewPtt tagText, WebView webView, ImageView line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.dateText = dateText;
    this.image = image;
    this.line = line;
    this.nameText = nameText;
    this.tagText = tagText;
    this.webView = webView;
  }
}
