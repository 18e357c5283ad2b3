/*
 * Shows a user's cars in a RecyclerView, one row per CarProfileListModel, with the car name, a
 * partly masked registration number and a bookmark marker. The framework's create and bind
 * callbacks forward to the public createHolder and bindHolder methods, so subclasses can call or
 * override them. A row tap is passed to the CarItemListener as the row's current adapter position.
 */
package com.welnetix.features.setting.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.setting.CarItemListener;
import com.torbeza.model.myCar.CarProfileListModel;

import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {

    /**
     * Backing list read by position in bindHolder and getItemCount; the adapter works on this same
     * list reference, so changes to it need a notify call to show.
     */
    protected List<CarProfileListModel> cars;
    /**
     * Receives row taps; setListener must be called before any row is tapped.
     */
    private CarItemListener listener;

    public CarListAdapter(List<CarProfileListModel> cars){
        this.cars = cars;
    }

    public void setListener(CarItemListener listener) {
        this.listener = listener;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CarViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_car, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final CarViewHolder holder, int position) {
        CarProfileListModel car = cars.get(position);
        holder.nameView.setText(car.getName());
        // mask the last two characters of the registration number
        if(car.getRegister_number().length() > 2){
            holder.codeView.setText(car.getRegister_number().substring(0, car.getRegister_number().length() - 2) + "xx");
        }else{
            holder.codeView.setText(car.getRegister_number());
        }

        // Both branches set visibility, so a recycled holder never keeps a bookmark marker from an
        // earlier car.
        if(car.isBookmark()){
            holder.bookmarkView.setVisibility(View.VISIBLE);
        }else{
            holder.bookmarkView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses getAdapterPosition rather than the bound position, so the reported index
                // stays correct after items move without a rebind.
                listener.onCarItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    protected class CarViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private TextView codeView;
        private TextView bookmarkView;

        public CarViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.my_car_name);
            codeView = (TextView)itemView.findViewById(R.id.my_car_code);
            bookmarkView = (TextView)itemView.findViewById(R.id.icon_bookmark);
        }
    }
}
