/*
 * Shows past orders in a RecyclerView, one row for each OrderListResultModel in the list given to
 * the constructor. onCreateViewHolder inflates the same row layout for every position.
 * onBindViewHolder fills the row with the order number, the reformatted creation date, the status
 * and the priced total. Tapping a row posts a PageRequest on the default EventBus to open the
 * order detail component set in the page config.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.torbeza.model.product.orderlist.OrderListResultModel;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderHistoryAdapter extends ResizableAdapter {
    private final String tag = "OrderHistoryAdapter";
    ComponentConfig pageInfo;

    List<OrderListResultModel> orders;

    Context context;

    /**
     * The list is stored by reference, so getItemCount and binding see whatever the caller's list
     * holds when the RecyclerView asks.
     */
    public OrderHistoryAdapter(Context context, ComponentConfig pageInfo, List<OrderListResultModel> orders) {
        super(pageInfo.pageId);
        this.context = context;
        this.pageInfo = pageInfo;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((OrderHistoryViewHolder) holder, position);
    }

    /**
     * The second argument is really the view type. It is ignored because every row uses one
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    /**
     * Every field reads the order at position. If any step throws, the exception is printed, and
     * the fields after it and the click listener are not set on this holder.
     */
    public void bindOrder(OrderHistoryViewHolder holder, final int position) {
        try {
            holder.orderNo.setText(orders.get(position).getOrder_id());
            // Only the text before the first space of time_created is kept, so the yyyy-MM-dd date
            // part reaches formatOrderDate, with three spaces put in front.
            holder.orderDate.setText(formatOrderDate("   " + orders.get(position).time_created.split(" ")[0]));
            holder.paymentStatus.setText("   " +orders.get(position).status);
            holder.orderTotal.setText(orders.get(position).price + "   " + orders.get(position).getFormat().getCurrency().getShort());

            // position is captured when the row is bound, so the listener opens the order bound
            // here. A failure while building or posting the request is silently dropped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PageRequest goTo = new PageRequest(pageInfo.getMyPageConfig().orderDetailComponentId);
                        goTo.setTitle(orders.get(position).getId());
                        EventBus.getDefault().post(goTo);
                    }catch (Exception e){
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Parses with yyyy-MM-dd, then reuses the same formatter with dd MMMM yyyy, which gives a full
     * month name in the default locale. Returns null when parsing fails.
     */
    public String formatOrderDate(String date) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
        Date in = null;
        try {
            in = input.parse(date);
            input.applyPattern("dd MMMM yyyy");
            return input.format(in);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inflates without attaching to parent, since RecyclerView adds the view itself. The holder
     * receives this adapter's context and page config.
     */
    public OrderHistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppening_product_order_history, parent, false);
        return new OrderHistoryViewHolder(v, context, pageInfo);
    }
}
