/*
 * Fills a RecyclerView grid with square service tiles from the shopping list in listModel, then
 * adds one extra "other" tile, and lets the user select up to three tiles. Selection state is held
 * in three places: selectedCount, selectedPositions and each tile's overlay visibility. The two
 * click handlers change all three together and report each change through ServiceItemListener. Ids
 * passed to setSelectedIds mark matching tiles as selected when they are bound, and they also set
 * the starting count. setSelectedIds must be called before the first bind, which always reads
 * selectedIds, and setListener before any tile matches or is tapped.
 */
package com.welnetix.features.booking.serviceselected;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.binding.ServiceItemBindingBase;
import com.welnetix.features.booking.selection.ServiceItemListener;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;

import java.util.ArrayList;
import java.util.HashSet;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;
import com.welnetix.utilities.DimensionUtils;

public class ServiceSelectedAdapter extends ResizableAdapter
{
    /**
     * Source of the tiles. The size of getResults().getShoppening_list() sets both the item count
     * and the boundary between real services and the extra tile.
     */
    protected ListModel listModel;
    /**
     * Ids chosen earlier. On every bind each one is compared with the bound tile's id, so this
     * list must be non-null before the adapter binds.
     */
    private ArrayList<String> selectedIds;
    /**
     * Number of tiles currently selected, kept below or at three by the click handlers. It starts
     * at the size of selectedIds, so preselected tiles count toward the limit.
     */
    private int selectedCount = 0;
    /**
     * Positions selected by tapping, used to restore the overlay when a position is bound again.
     * Positions that are selected only through selectedIds are not added here.
     */
    private HashSet<Integer> selectedPositions = new HashSet<Integer>();
    private ServiceItemListener listener;
    /**
     * Holds the binding of the most recently inflated holder. Binding itself uses the binding
     * stored in each ServiceHolder.
     */
    private ServiceItemBindingBase binding;
    protected String title;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The cast holds because createHolder is the only source of holders and always returns a
        // ServiceHolder.
        bindServiceHolder((ServiceHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return createHolder(viewGroup, i);
    }

    public ServiceSelectedAdapter(ListModel listModel, String title)
    {
        super(title);
        this.listModel = listModel;
        this.title = title;
    }

    public void setSelectedIds(ArrayList<String> selectedIds)
    {
        this.selectedIds = selectedIds;
        // Example: with two preselected ids, selectedCount becomes 2, so only one more tile can be
        // tapped on before the limit of three is reached.
        selectedCount = selectedIds.size();
    }

    public void setListener(ServiceItemListener listener)
    {
        this.listener = listener;
    }

    /**
     * Inflate the service item view
     *
     * @param parent
     * @param viewTypes
     * @return {@link ServiceHolder}
     */
    public ServiceHolder createHolder(ViewGroup parent, int viewTypes)
    {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        ServiceItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_service_selected, parent, false);
        this.binding = binding;
        return new ServiceHolder(binding);
    }

    /**
     * binding the data into holder
     *
     * @param holder
     * @param position
     */
    public void bindServiceHolder(ServiceHolder holder, final int position)
    {
        final ServiceItemBindingBase binding = holder.getBinding();

        // Each tile is half the screen width minus 30dp on both sides, so tiles are square.
        // Example: with a 1080px-wide screen and 30dp equal to 90px, each tile is 540 - 90 =
        // 450px.
        int widthItems= ((int) (0.5 * ScreenSize.getScreenWidth(AppContext.getInstance().getContext())) - (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(),30));
        int height= ((int) (0.5 * ScreenSize.getScreenWidth(AppContext.getInstance().getContext())) - (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(),30));

        ViewGroup.LayoutParams layoutParams = binding.itemLayout.getLayoutParams();

        layoutParams.width = widthItems;
        layoutParams.height= height;

        binding.itemLayout.setLayoutParams(layoutParams);

        // This is applied before either branch below; a matching preselected id may then set the
        // overlay to visible again.
        binding.selectedOverlay.setVisibility(selectedPositions.contains(position) ? View.VISIBLE : View.GONE);

        // Positions below the list size are real services. The single position equal to the size
        // is the extra tile that getItemCount adds.
        if (position<listModel.getResults().getShoppening_list().size())
        {

            ShoppeningListModel data= (ShoppeningListModel) listModel.getResultShoppening().get(position);

            // The cover is loaded only when the image list is non-empty and the cover's status
            // flag is set; otherwise the view shows the default image.
            Glide.clear(binding.coverImage);
            // Clearing first cancels any load still pending on a recycled view, so an earlier
            // item's image cannot arrive late. The default drawable stays until a new load
            // finishes.
            binding.coverImage.setImageResource(R.drawable.default_image);
            if(data.getImage_list().size() > 0)
            {
                if (data.getImage_object().getCover().isStatus())
                    Glide.with(AppContext.getInstance().getContext()).load(listModel.getResults().getShoppening_list().get(position).getImage_object().getCover().getUrl())
                            .placeholder(R.drawable.default_image).into(binding.coverImage);
            }

            // The icon is loaded only when the model has one; otherwise iconImage is left as it
            // is.
            if (data.getImage_object().getIcon() != null)
            {
                Glide.with(AppContext.getInstance().getContext()).load(data.getImage_object().getIcon().getUrl())
                        .placeholder(R.drawable.default_image).into(binding.iconImage);
            }

            binding.nameText.setText(LanguageHelper.getLocalizedModelText(data.getName()));
            // The name is written to both the normal text and the overlay text, so it shows
            // whether the tile is selected or not.
            binding.nameTextOverlay.setText(LanguageHelper.getLocalizedModelText(data.getName()));

            // The anonymous listener captures this bind's position, and that position is what the
            // toggle records and reports.
            binding.itemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onSelectToggle(binding, position, view);
                }
            });

            // A preselected tile is shown as selected and reported to the listener again on every
            // bind, including rebinds after scrolling. The overlay is first reset from the tapped
            // positions, so a recycled view does not keep the overlay from an earlier item.
            if(this.selectedIds.size() > 0)
            {
                for(int indx = 0; indx < selectedIds.size(); indx++)
                {
                    // Ids are compared for equality. A tile can be reported more than once if
                    // several entries match.
                    if(selectedIds.get(indx).equals(data.getId()))
                    {
                        binding.selectedOverlay.setVisibility(View.VISIBLE);
                        listener.onServiceToggled(position, true);
                    }
                }
            }
        }
        else if (position>=listModel.getResults().getShoppening_list().size())
        {
            // Extra last item: the "other" service, selected under the id "-1"
            binding.nameText.setText(AppContext.getInstance().getContext().getResources().getString(R.string.service_selected_other));
            binding.nameTextOverlay.setText(AppContext.getInstance().getContext().getResources().getString(R.string.service_selected_other));
            // The extra tile uses a fixed local drawable, so no Glide load is started for it.
            Drawable drawable = ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.service_other_img);
            binding.coverImage.setImageDrawable(drawable);
            // This tile uses onSelectClick, which shows a toast at the limit instead of calling
            // listener.showError.
            binding.itemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onSelectClick(binding, position, view);
                }
            });

            if(this.selectedIds.size() > 0)
            {
                for(int indx = 0; indx < selectedIds.size(); indx++)
                {
                    // This uses a substring match, so any selected id that contains "-1" marks
                    // this tile as selected.
                    if(selectedIds.get(indx).contains("-1"))
                    {
                        binding.selectedOverlay.setVisibility(View.VISIBLE);
                        listener.onServiceToggled(position, true);
                    }
                }
            }
        }

    }



    /**
     * The overlay's visibility stands for the tile's current state. Example: with selectedCount at
     * 3, tapping an unselected tile only calls showError(true). Tapping a selected tile hides its
     * overlay and lowers the count to 2.
     */
    private void onSelectToggle(ServiceItemBindingBase binding, final int position, View view)
    {
        if(binding.selectedOverlay.getVisibility() == View.GONE)
        {
            if(selectedCount < 3)
            {
                binding.selectedOverlay.setVisibility(View.VISIBLE);
                selectedCount++;
                selectedPositions.add(position);

                listener.onServiceToggled(position, true);
            }
            else
            {
                listener.showError(true);
            }
        }
        else
        {
            binding.selectedOverlay.setVisibility(View.GONE);
            selectedCount--;
            selectedPositions.remove(position);

            listener.onServiceToggled(position, false);
        }
    }

    /**
     * Works like onSelectToggle, except that at the limit it shows a long toast with a string
     * resource instead of notifying the listener.
     */
    private void onSelectClick(ServiceItemBindingBase binding, final int position, View view)
    {
        if(binding.selectedOverlay.getVisibility() == View.GONE)
        {
            if(selectedCount < 3)
            {
                binding.selectedOverlay.setVisibility(View.VISIBLE);
                selectedCount++;
                selectedPositions.add(position);

                listener.onServiceToggled(position, true);
            }
            else
            {
                Toast.makeText(AppContext.getInstance().getContext(),AppContext.getInstance().getContext().getResources().getString(R.string.service_selected_button_submit)
                        , Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            binding.selectedOverlay.setVisibility(View.GONE);
            selectedCount--;
            selectedPositions.remove(position);

            listener.onServiceToggled(position, false);
        }
    }

    @Override
    public int getItemCount()
    {
        // The +1 is the trailing "other" tile, so an empty service list still shows one item.
        return this.listModel.getResults().getShoppening_list().size()+1;
    }


    /**
     * Wraps a data-bound item view so that bindServiceHolder can reach the views through the
     * binding.
     */
    public class ServiceHolder extends RecyclerView.ViewHolder
    {
        private ServiceItemBindingBase binding;

        public ServiceHolder(ServiceItemBindingBase binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ServiceItemBindingBase getBinding()
        {
            return binding;
        }
    }
}
