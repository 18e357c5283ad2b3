/*
 * Supplies one ViewPager page per car, inflating a card with the car's name, formatted
 * registration number and picture, and sizing the picture frame from the screen width. The widget
 * position given to setListener is stored and sent to the callback with the car's page index when
 * a car picture is tapped. Each page's root view is its own key object, which destroyItem removes
 * and isViewFromObject compares.
 */
package com.welnetix.features.home_widgets.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.features.home_widgets.WidgetsCallback;
import com.torbeza.model.homeWidgets.HomeCarListModel;

import java.util.List;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

public class CarPagerAdapter extends PagerAdapter {
    WidgetsCallback listener;
    /**
     * Position of the enclosing home widget, not a page index; it is set by setListener.
     */
    int position;
    List<HomeCarListModel> cars;

    public CarPagerAdapter(List<HomeCarListModel> cars) {
        this.cars = cars;
    }

    public void setListener(WidgetsCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_viewpage_home_my_car, container, false);

        // The page is attached here because PagerAdapter expects instantiateItem to add its view
        // to the container itself.
        container.addView(view);

        TextView name = view.findViewById(R.id.name);
        TextView carRegisterNumber = view.findViewById(R.id.car_register_number);
        ImageView carImage = (ImageView) view.findViewById(R.id.image_car);
        FrameLayout layoutImage = (FrameLayout) view.findViewById(R.id.layout_image);

        ViewGroup.LayoutParams params = layoutImage.getLayoutParams();
        // The frame is 80% of the screen width wide and 44% of it high, truncated to int: a 1080
        // px wide screen gives 864 by 475.
        params.width = (int) (ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) * 0.80);
        params.height = (int) (ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) * 0.44);
        layoutImage.setLayoutParams(params);

        name.setText(cars.get(position).getCar_name());
        carRegisterNumber.setText(CarNumberFormatter.format(cars.get(position).getCar_register_number()));
        // The picture is loaded only when the URL model's status is true; otherwise the layout's
        // own image stays.
        if (cars.get(position).getCar_image_url().isStatus()) {
            Glide.with(AppContext.getInstance().getContext()).load(cars.get(position).getCar_image_url().getUrl()).placeholder(R.drawable.default_image).into(carImage);
        }

        carImage.setOnClickListener(v -> onCarClicked(position, v));

        return view;

    }

    private void onCarClicked(int position, View view) {
        listener.onCarClicked(this.position, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
