/*
 * Shows an image popup. newInstance stores the image URL and an optional web URL in the arguments.
 * onCreateView loads the image with Picasso and wires the close button and the image to handlers.
 * Tapping close dismisses the dialog; tapping the image dismisses it and, when a web URL was
 * given, opens that URL with a view intent.
 */
package com.welnetix.features.popup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.squareup.picasso.Picasso;

import library.com.core23library.utilities.AppContext;

public class PopupDialogFragment extends DialogFragment {

    ImageView popupImage;
    ImageView closeButton;
    String imageUrl;
    String webUrl;

    public static PopupDialogFragment newInstance(String url,String web) {
        Bundle bundle = new Bundle();
        PopupDialogFragment dialog = new PopupDialogFragment();
        bundle.putString("urlImage",url);
        bundle.putString("urlWeb",web);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.popup_dialog, container,false);
        closeButton = (ImageView) rootView.findViewById(R.id.close_popup);
        popupImage = (ImageView) rootView.findViewById(R.id.popup_image);
        // requestFeature must be called before the window's content is added, which is why the
        // title bar is removed here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this, rootView);
        Bundle bundle = getArguments();
        imageUrl = bundle.getString("urlImage");
        // This falls back to "" when the key is absent or holds null, so the isEmpty check in
        // onImageClick never sees null.
        webUrl = bundle.getString("urlWeb","");
        Picasso.with(AppContext.getInstance().getContext()).load(imageUrl).into(popupImage);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this::onCloseClick);
        popupImage.setOnClickListener(this::onImageClick);
        return rootView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onImageClick(View v){
        dismiss();
        if(webUrl.isEmpty())
            return;
        Intent delta = new Intent(Intent.ACTION_VIEW);
        delta.setData(Uri.parse(webUrl));
        startActivity(delta);
    }

}
