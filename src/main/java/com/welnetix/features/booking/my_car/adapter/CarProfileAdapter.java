/*
 * Fills the car dialog's list with one row per car and shows each car's registration number with
 * its end masked. A row is marked chosen when its car profile id equals selectedCarId. When
 * selectedCarId is null or empty, every bookmarked car is marked instead, so more than one row can
 * look chosen. Tapping a row passes its current adapter position to the CarSelectListener given
 * through setOnCarSelectListener, which must be set before any tap.
 */
package com.welnetix.features.booking.my_car.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.my_car.CarSelectListener;
import com.torbeza.model.myCar.CarProfileListModel;
import library.com.core23library.utilities.AppContext;

import java.util.List;

public class CarProfileAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, not copied, and its size is the item count.
     */
    protected List<CarProfileListModel> cars;
    private String selectedCarId;
    private CarSelectListener listener;

    public CarProfileAdapter(List<CarProfileListModel> cars, String selectedCarId) {
        this.cars = cars;
        this.selectedCarId = selectedCarId;
    }

    public void setOnCarSelectListener(CarSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CarViewHolder.
        bindCarViewHolder((CarViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public void bindCarViewHolder(CarViewHolder holder, int position) {
        CarProfileListModel item = cars.get(position);
        // Hide the last two characters of the registration number
        if (item.getRegister_number().length() > 2) {
            // For example, "AB1234" becomes "AB12xx". A number of two characters or fewer is shown
            // unchanged.
            holder.codeText.setText(item.getRegister_number().substring(0, item.getRegister_number().length() - 2) + "xx");
        } else {
            holder.codeText.setText(item.getRegister_number());
        }
        // The click listener is rebound on every bind, so a recycled view always reports its
        // current holder.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));

        if (!TextUtils.isEmpty(selectedCarId)) {
            if (selectedCarId.equals(item.getCar_profile_id())) {
                markSelected(holder);
            } else {
                markNotSelected(holder);
            }
        } else {
            if (item.isBookmark()) {
                markSelected(holder);
            } else {
                markNotSelected(holder);
            }
        }
    }


    public CarViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dialog_mycar, parent, false);
        return new CarViewHolder(view);
    }

    private void onItemClick(CarViewHolder holder, View view) {
        // Reports the row's position at tap time rather than the one it had when it was bound.
        listener.onCarSelected(holder.getAdapterPosition());
    }

    /**
     * Unchosen rows hide the check icon, get a transparent background and show the other icon.
     */
    private void markNotSelected(CarViewHolder holder) {
        holder.checkIcon.setVisibility(View.GONE);
        holder.itemLayout.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.transparent));
        holder.selectedIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Chosen rows swap the icons the other way round and use the highlighted background.
     */
    private void markSelected(CarViewHolder holder) {
        holder.checkIcon.setVisibility(View.VISIBLE);
        holder.itemLayout.setBackground(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_my_car));
        holder.selectedIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds the four views of one row, looked up once when the row is inflated.
     */
    protected class CarViewHolder extends RecyclerView.ViewHolder {
        private TextView checkIcon;
        private TextView codeText;
        private TextView selectedIcon;
        private RelativeLayout itemLayout;

        public CarViewHolder(View itemView) {
            super(itemView);
            checkIcon = (TextView) itemView.findViewById(R.id.icon_check_circle);
            codeText = (TextView) itemView.findViewById(R.id.my_car_code);
            selectedIcon = (TextView) itemView.findViewById(android.support.design.R.id.selected);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_my_car);
        }
    }
}
