/*
 * Empty BaseFragment subclass that the image preview modules extend.
 */
package com.welnetix.features.imagepreview.viewpager.modules;

import com.welnetix.base.BaseFragment;

public class ImagePreviewModule extends BaseFragment {
}
