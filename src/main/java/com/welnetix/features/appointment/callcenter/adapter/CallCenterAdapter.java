/*
 * Shows one row per branch contact with its name and phone number, and opens the phone dialer with
 * that number when a row is tapped. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which hand off to the public createHolder and bindHolder. The holder looks up its views once and
 * sizes the control row to an eighth of the screen height. The list passed in is held by reference
 * and read on every bind and every click.
 */
package com.welnetix.features.appointment.callcenter.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.callcenter.model.BranchContact;

import java.util.List;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.TextViewPlus;

public class CallCenterAdapter extends RecyclerView.Adapter<CallCenterAdapter.CallCenterViewHolder> {

    private Context context;

    /**
     * Backing list whose size is the item count, so it must not be null once the adapter is
     * attached.
     */
    private List<BranchContact> branches;

    public CallCenterAdapter(Context context, List<BranchContact> branches) {
        this.context = context;
        this.branches = branches;
    }

    @Override
    public CallCenterViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        return createHolder(parent, viewType);
    }

    public class CallCenterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextViewPlus branchText;
        TextViewPlus numberText;
        LinearLayout controlLayout;
        public CallCenterViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.call_center_control);
            branchText = (TextViewPlus) view.findViewById(R.id.call_branch_text);
            numberText = (TextViewPlus) view.findViewById(R.id.call_number_text);
            controlLayout = (LinearLayout) view.findViewById(R.id.call_center_linear_control_adapter);

            applyLightFont();
            // Integer division drops any remainder; for example, a screenHeight of 1920 gives a
            // row height of 240, and 1000 gives 125.
            controlLayout.getLayoutParams().height = (ScreenSize.screenHeight/8);
        }

        /**
         * Reads the enclosing adapter's context field, so the holder can only be created through
         * an adapter instance.
         */
        public void applyLightFont(){
            numberText.setTypefontLight(context);
        }

    }

    @Override
    public void onBindViewHolder(CallCenterViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    public CallCenterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout parameters are not applied; the
        // holder then sets the control row height itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_call_center, null);
        CallCenterViewHolder viewHolder = new CallCenterViewHolder(view);
        return viewHolder;
    }

    /**
     * position is final because the click listener captures it; a tap dials the phone of whatever
     * branch is at that index in the list at click time.
     */
    public void bindHolder(CallCenterViewHolder viewHolder, final int position) {
        viewHolder.numberText.setText(branches.get(position).phone);
        viewHolder.branchText.setText(branches.get(position).name);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @TargetApi(23)
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only pre-fills the dialer and places no call. NEW_TASK lets the
                // start succeed when the context is not an activity.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + branches.get(position).phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
