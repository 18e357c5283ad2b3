/*
 * Shows warranty entries as expandable rows with name, duration, distance and condition, and
 * remembers for each row whether it is open. expandedStates is filled in the constructor and read
 * on each bind to restore a recycled row's open state and button rotation. The expandable layout's
 * listener updates it just before the layout opens or closes. Tapping the item layout toggles the
 * expandable layout, which fires that listener and the button's rotation animation.
 */
package com.welnetix.features.warranty.adapter;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.Utils;
import com.pttdigital.fitauto.R;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;

public class WarrantyDetailAdapter extends RecyclerView.Adapter {
    /**
     * Maps row position to open state; rows start closed.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    protected String layoutId;
    protected ListModel listModel;

    public WarrantyDetailAdapter(ListModel listModel, String layoutId) {
        this.listModel = listModel;
        this.layoutId = layoutId;

        // Adds one false entry for each item of the shopping list, matching the count returned by
        // getItemCount.
        for (int i = 0; i < this.listModel.getResults().getShoppening_list().size(); i++) {
            expandedStates.append(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((WarrantyDetailAdapter.WarrantyDetailViewHolder) holder, position);
    }

    public WarrantyDetailAdapter.WarrantyDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_warranty_detail, parent, false);
        return new WarrantyDetailAdapter.WarrantyDetailViewHolder(view);
    }

    public void bindViewHolder(final WarrantyDetailAdapter.WarrantyDetailViewHolder holder, final int position) {
        final ShoppeningListModel model = (ShoppeningListModel) listModel.getResultShoppening().get(position);

        holder.nameView.setText(LanguageHelper.getLocalizedModelText(model.getName()));
        holder.durationView.setText(model.getDuration());
        holder.distanceView.setText(model.getDistance());
        holder.conditionView.setText(model.getCondition());

        // Each empty field is replaced by a dash, so a blank duration shows "-" instead of an
        // empty cell.
        if (model.getDuration().isEmpty()) {
            holder.durationView.setText("-");
        }

        if (model.getDistance().isEmpty()) {
            holder.distanceView.setText("-");
        }

        if (model.getCondition().isEmpty()) {
            holder.conditionView.setText("-");
        }

        // The layout is set up again on every bind because the holder may be reused for another
        // position.
        holder.expandableLayout.setInRecyclerView(true);

        holder.expandableLayout.setInterpolator(Utils.createInterpolator(0));
        // Restores the stored state for this position, so a recycled holder shows the open or
        // closed state of its new row.
        holder.expandableLayout.setExpanded(expandedStates.get(position));
        // The listener is replaced on each bind, so the position it writes to is always the one
        // bound last.
        holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotationAnimator(holder.expandButton, 0f, 180f).start();
                expandedStates.put(position, true);
            }

            @Override
            public void onPreClose() {
                createRotationAnimator(holder.expandButton, 180f, 0f).start();
                expandedStates.put(position, false);
            }
        });

        // Sets the rotation directly, without animation, so the button matches the restored state:
        // 180 degrees when open, 0 when closed.
        holder.expandButton.setRotation(expandedStates.get(position) ? 180f : 0f);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpansion(holder.expandableLayout);
            }
        });
    }

    private void toggleExpansion(com.github.aakira.expandablelayout.ExpandableLayout expandableLayout) {
        expandableLayout.toggle();
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    /**
     * Holds the row views, looked up once when the holder is created.
     */
    protected class WarrantyDetailViewHolder extends RecyclerView.ViewHolder {
        public ExpandableLinearLayout expandableLayout;
        public RelativeLayout expandButton;
        private RelativeLayout itemLayout;
        public TextView nameView;
        public TextView durationView;
        public TextView distanceView;
        public TextView conditionView;

        public WarrantyDetailViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.name);
            durationView = (TextView) view.findViewById(R.id.warranty_duration_value);
            distanceView = (TextView) view.findViewById(R.id.warranty_distance_value);
            conditionView = (TextView) view.findViewById(R.id.warranty_condition_value);
            expandableLayout = (ExpandableLinearLayout) view.findViewById(R.id.expandableLayout);
            itemLayout = (RelativeLayout) view.findViewById(R.id.layout_item_faq);
            expandButton = (RelativeLayout) view.findViewById(R.id.button);
        }
    }

    public ObjectAnimator createRotationAnimator(View target, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        // Each rotation runs for 300 milliseconds and gets a new animator for every open or close.
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
}
