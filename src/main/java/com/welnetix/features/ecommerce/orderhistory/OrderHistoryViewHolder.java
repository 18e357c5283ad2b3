/*
 * Holds the views of one order-history row, looked up once by resource id in the constructor so
 * binding can set text without searching again. It pairs four title labels with four value fields
 * and keeps one container layout. Bold fonts are applied right after lookup, using the context
 * passed in by the adapter.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.velvedex.navigation.ComponentConfig;

import library.com.core23library.utilities.TextViewPlus;

public class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

    public TextViewPlus orderNoTitle;
    public TextViewPlus orderDateTitle;
    public TextViewPlus paymentStatusTitle;
    public TextViewPlus orderTotalTitle;

    public TextViewPlus orderNo;
    public TextViewPlus orderDate;
    public TextViewPlus paymentStatus;
    public TextViewPlus orderTotal;

    public RelativeLayout orderHistoryControl;

    ComponentConfig pageInfo;

    Context context;

    /**
     * Each lookup is cast to TextViewPlus or RelativeLayout, so the row layout must supply views
     * of those types under these ids. If a title or the order number view is absent, setupFonts
     * fails on it.
     */
    public OrderHistoryViewHolder(final View itemView, final Context context, ComponentConfig pageInfo) {
        super(itemView);
        this.context = context;
        this.pageInfo = pageInfo;

        orderNoTitle = (TextViewPlus) itemView.findViewById(R.id.order_no_title);
        orderDateTitle = (TextViewPlus) itemView.findViewById(R.id.order_date_title);
        orderTotalTitle = (TextViewPlus) itemView.findViewById(R.id.order_total_title);
        paymentStatusTitle = (TextViewPlus) itemView.findViewById(R.id.order_payment_status_title);

        orderNo = (TextViewPlus) itemView.findViewById(R.id.order_no);
        orderDate = (TextViewPlus) itemView.findViewById(R.id.order_date);
        orderTotal = (TextViewPlus) itemView.findViewById(R.id.order_total);
        paymentStatus = (TextViewPlus) itemView.findViewById(R.id.order_payment_status);

        orderHistoryControl = (RelativeLayout) itemView.findViewById(R.id.order_history_control);
        // This must come after the lookups, because it calls methods on the views just found.
        setupFonts();
    }

    /**
     * Only the four titles and the order number get the bold font. The date, status and total keep
     * the font from the layout.
     */
    public void setupFonts() {
        orderNoTitle.setTypefontBold(context);
        orderTotalTitle.setTypefontBold(context);
        orderDateTitle.setTypefontBold(context);
        paymentStatusTitle.setTypefontBold(context);
        orderNo.setTypefontBold(context);
    }
}
