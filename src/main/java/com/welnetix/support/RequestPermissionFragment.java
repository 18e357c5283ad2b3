/*
 * Shows a message and a tappable label explaining why a permission is needed, and asks the system
 * for that permission when the label is tapped. newInstance stores the permission code in the
 * arguments; onCreateView inflates the layout once, reads the code and binds the views;
 * onActivityCreated picks the texts for that code and wires the click listener; onAttach keeps the
 * host context, which the request uses as the Activity. Codes other than 100 and 101 keep the
 * layout's default texts, and tapping then requests nothing.
 */
package com.welnetix.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class RequestPermissionFragment extends Fragment  {
    @InjectView(R.id.request_message) protected TextViewPlus mRequestMessage;
    @InjectView(R.id.request_click) protected TextViewPlus mRequestclick;

    private Context context;
    private int permissionCode;
    View rootView;

    /**
     * The code travels in the arguments bundle under a fixed key, so it is still there when the
     * framework recreates the fragment; onCreateView reads it back.
     */
    public static RequestPermissionFragment newInstance(int permission) {
        RequestPermissionFragment requestPermissionFragment = new RequestPermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("permission_marshmallow", permission);
        requestPermissionFragment.setArguments(bundle);
        return requestPermissionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so later calls return the same view and skip
        // reading the code again; injection below still runs on every call to rebind the fields.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_request_permission, container, false);

            Bundle bundle = getArguments();
            // getInt yields 0 when the key is absent, which matches neither code, so such a
            // fragment shows default texts and does nothing on tap.
            permissionCode = bundle.getInt("permission_marshmallow");
        }

        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 101 = camera, 100 = location
        if (permissionCode == 101) {
            mRequestMessage.setText(getResources().getString(R.string.request_permission_camera));
            mRequestclick.setText(getResources().getString(R.string.request_permission_camera_toggle));
        } else if (permissionCode == 100) {
            mRequestMessage.setText(getResources().getString(R.string.request_permission_location));
            mRequestclick.setText(getResources().getString(R.string.request_permission_location_toggle));
        }

        mRequestclick.setOnClickListener(clickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // requestPermission casts this context to Activity, so the fragment must be attached to an
        // Activity host.
        this.context = context;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestPermission();
        }
    };

    /** ASK FOR PERMISSION MARSHMALLOW **/
    private void requestPermission() {
        if (permissionCode == 101) {
            int hasCameraPermission = ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA);
            // The camera is requested only when it is not yet granted; the answer arrives in the
            // hosting Activity's permission callback under code 101.
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[] {Manifest.permission.CAMERA},
                        101);
            }
        } else if (permissionCode == 100) {
            // Fine location is requested with code 100, and the answer is delivered to the hosting
            // Activity in the same way.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        }
    }
}
