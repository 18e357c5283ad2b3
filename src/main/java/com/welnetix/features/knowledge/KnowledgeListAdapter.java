/*
 * Lists knowledge items as rows with an image, a service name prefixed with "#" and a localized
 * name, and opens a KnowledgeDetailFragment on tap. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder. The item count comes from
 * getResults().getShoppening_list(), while binding reads getResultShoppening(). A tap looks up the
 * detail page in ConfigStore under "news_press_detail_page." plus the item's layout id and posts a
 * FragmentEntry on the default EventBus.
 */
package com.welnetix.features.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.features.knowledge2.KnowledgeDetailFragment;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class KnowledgeListAdapter extends RecyclerView.Adapter {

    protected ListModel listModel;
    protected String title;


    public KnowledgeListAdapter(ListModel shopeningListModel,  String title) {
        this.listModel = shopeningListModel;
        this.title = title;

    }
    public KnowledgeViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_knowledge, parent, false);
        KnowledgeViewHolder knowledgeViewHolder = new KnowledgeViewHolder(v);
        return knowledgeViewHolder;
    }

    public void bindHolder(final KnowledgeViewHolder holder, final int position) {
        // Captured once per bind; the tap handler reuses it for the item id.
        final ShoppeningListModel item = listModel.getResultShoppening().get(position);
        // The image loads only when the first image entry has its status set; otherwise the row
        // shows the default image.
        if ((item.getImage_list().size() > 0) && (item.getImage_list().get(0).isStatus())) {
            Glide.with(AppContext.getInstance().getContext()).load(item.getImageUrl()).placeholder(R.drawable.default_image).into(holder.image);
        } else {
            // Clearing first cancels any Glide request still pending on this recycled view, so a
            // late result cannot replace the default image.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.default_image);
        }
        // A service name of Engine shows as "#Engine".
        holder.tag.setText("#"+item.getService_name());
        holder.name.setText(LanguageHelper.getLocalizedModelText(item.getName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The page key uses the item at the tap-time adapter position while the id
                    // comes from the item captured at bind time; any exception is printed and
                    // nothing is posted.
                    String target = ConfigStore.getInstance().getValue("news_press_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    FragmentEntry entry = new FragmentEntry();
                    entry.setFragment(KnowledgeDetailFragment.newInstanceWithItem(target,item.getId()));
                    EventBus.getDefault().post(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((KnowledgeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }


    /**
     * Looks up the row's image, name and tag views once per inflated row; tag is private and is
     * set only by bindHolder.
     */
    protected class KnowledgeViewHolder extends RecyclerView.ViewHolder {
        private TextView tag;
        public ImageView image;
        public TextView name;

        public KnowledgeViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.member_card_reward_image);
            name = (TextView) itemView.findViewById(R.id.adapter_name);
            tag = (TextView) itemView.findViewById(R.id.adapter_tag);
        }
    }
}
