// Stand-in for Google Maps' SupportMapFragment, as a support-library Fragment. No map is drawn:
// its view lists the markers of its GoogleMap (image and title; the snippet too while the
// marker's info window is shown), and a tap on a row is a tap on that marker. getMapAsync hands
// the map over on the main thread at once (there is nothing to load); its markers show once the
// view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout markerList;

    /**
     * The options are dropped, while the Maps fragment keeps them in its arguments.
     */
    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        return new SupportMapFragment();
    }

    /**
     * No main-thread check here, though the Maps library throws IllegalStateException off it; the
     * map also comes before the view exists.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xE6));
        markerList = new LinearLayout(inflater.getContext());
        markerList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(markerList);
        map.markersChanged = new Runnable() {
            @Override
            public void run() {
                showMarkers();
            }
        };
        showMarkers();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        map.markersChanged = null;
        markerList = null;
        super.onDestroyView();
    }

    private void showMarkers() {
        if (markerList == null) {
            return;
        }
        markerList.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        for (final Marker marker : map.getMarkers()) {
            TextView row = new TextView(markerList.getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(Color.BLACK);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesWithIntrinsicBounds(marker.getIconResource(), 0, 0, 0);
            String text = marker.getTitle() != null ? marker.getTitle() : marker.getPosition().toString();
            if (marker.isInfoWindowShown()) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
                if (marker.getSnippet() != null) {
                    text = text + "\n" + marker.getSnippet();
                }
            }
            row.setText(text);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.tapMarker(marker);
                }
            });
            markerList.addView(row);
        }
    }
}
