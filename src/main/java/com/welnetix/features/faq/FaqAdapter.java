/*
 * Shows FAQ entries as collapsible rows: the question is always visible, and tapping the row
 * expands or collapses the answer, which is rendered from HTML. Each row's open or closed state
 * lives in expandedState, keyed by position and seeded to closed in the constructor, so a row that
 * is bound again opens in the state it had. The expandable layout's pre-open and pre-close
 * callbacks update that state and rotate the button view by 180 degrees over 300 ms.
 */
package com.welnetix.features.faq;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.Utils;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.widget.ListTagHandler;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;

import java.util.List;

public class FaqAdapter extends ResizableAdapter {

    /**
     * Maps each position to whether its answer is open; the constructor fills it with false for
     * positions 0 to size-1, and an empty list leaves it empty.
     */
    private SparseBooleanArray expandedState = new SparseBooleanArray();
    private List<ShoppeningListModel> items;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FaqViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFaqViewHolder(parent, viewType);
    }

    public FaqAdapter(ListModel listModel, String pageId)
    {
        super(pageId);
        items = listModel.getResults().getShoppening_list();

        for(int i = 0; i < items.size(); i++) {
            expandedState.append(i, false);
        }
    }
    /**
     * Stores the parent's context for inflation; the second argument is the view type and is
     * unused.
     */
    public FaqViewHolder createFaqViewHolder(ViewGroup parent, int position) {
        context = parent.getContext();
        return new FaqViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_faq, parent, false));
    }
    public void bindViewHolder(final FaqViewHolder holder, final int position) {

        final ShoppeningListModel item = items.get(position);
        // Holders are not reused for other rows, so the listener and animations set below stay
        // tied to the row and position they were bound for.
        holder.setIsRecyclable(false);

        holder.question.setText(LanguageHelper.getLocalizedModelText(item.getName()));
        // Html.fromHtml passes any tags it does not handle itself to ListTagHandler.
        holder.answer.setText(Html.fromHtml(item.getRaw_html(),null, new ListTagHandler()));
        holder.expandableLayout.setInRecyclerView(true);
        holder.expandableLayout.setInterpolator(Utils.createInterpolator(0));
        // Applies the saved state for this position, so a rebound row reopens as it was left.
        holder.expandableLayout.setExpanded(expandedState.get(position));
        holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {

                // Pre-open turns the button from 0 to 180 degrees and records the row as open.
                // Pre-close does the reverse, so the angle and expandedState follow every toggle.
                createRotationAnimator(holder.button, 0f, 180f).start();
                expandedState.put(position, true);
            }

            @Override
            public void onPreClose() {

                createRotationAnimator(holder.button, 180f, 0f).start();
                expandedState.put(position, false);

            }
        });
        // Sets the angle for the bound state directly, without animation: 180 when open and 0 when
        // closed.
        holder.button.setRotation(expandedState.get(position) ? 180f : 0);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpansion(holder.expandableLayout);
            }
        });

    }

    /**
     * Toggle closes an open layout and opens a closed one, which fires the pre-open or pre-close
     * callback set in bindViewHolder.
     */
    private void toggleExpansion(ExpandableLayout holder) {
        holder.toggle();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView question;
        public TextView answer;
        public RelativeLayout button;
        public ExpandableLinearLayout expandableLayout;
        private ImageView arrowIcon;
        private RelativeLayout itemLayout;

        public FaqViewHolder(View itemView) {
            super(itemView);
            question = (TextView) itemView.findViewById(R.id.textView);
            answer = (TextView) itemView.findViewById(R.id.faq_description);
            button = (RelativeLayout) itemView.findViewById(R.id.button);
            expandableLayout = (ExpandableLinearLayout) itemView.findViewById(R.id.expandableLayout);
            arrowIcon = (ImageView) itemView.findViewById(R.id.icon_answer);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_faq);

        }
    }
    /**
     * Builds an animator for the target's rotation property over 300 ms; the caller has to start
     * it.
     */
    public ObjectAnimator createRotationAnimator(View target, float from, float to) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
}
