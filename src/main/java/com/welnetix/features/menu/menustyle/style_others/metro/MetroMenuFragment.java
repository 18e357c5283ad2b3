/*
 * Shows the mosaic menu style: a TwoWayView grid driven by a SpannableGridLayoutManager over a
 * background image. The view is inflated and set up once. When the menu is ready, a
 * MetroMenuAdapter is created on the UI thread, or the existing one is refreshed. Taps arrive
 * through ItemClickSupport, which maps a grid position back to a menu entry while skipping the
 * header cell, and each tap posts a PageRequest for that entry's page on the default EventBus.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.content.MenuController;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.twowayview.core.ItemClickSupport;
import com.welnetix.utilities.twowayview.core.TwoWayLayoutManager;
import com.welnetix.utilities.twowayview.layouts.SpannableGridLayoutManager;
import com.welnetix.utilities.twowayview.layouts.TwoWayView;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

public class MetroMenuFragment extends MenuFragment {

    private MetroMenuAdapter adapter;
    private View
        rootView;
    private TwoWayView
        recyclerView;

    protected
    @InjectView(R.id.bg_image) ImageView imageBackground;

    /**
     * Grid index of the header cell, 3 or 4, read from the same setting as MetroMenuAdapter's
     * headerPosition. It stays 0 if that setting can't be read, which MetroMenuAdapter's
     * headerPosition also keeps in that case.
     */
    private int
        columnCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller =
            new MenuController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {

        // The view is built only on the first call; later calls return the cached view, so
        // setupViews runs once per fragment instance.
        if (rootView == null) {
            rootView =
                inflater.inflate(R.layout.fragment_mosaic_style,
                container,
                false);
            ButterKnife.inject(this,
                rootView);
            setupViews();
        }
        return rootView;
    }

    private void setupViews() {
        // The order matters: columnCount is read before any click can arrive, and recyclerView is
        // assigned in setupLayoutManager before setupItemClick attaches to it.
        readColumnCount();
        setupLayoutManager();
        setupItemClick();
        reload();
        loadImage(imageBackground);
    }

    private void setupLayoutManager() {
        recyclerView =
            (TwoWayView) rootView.findViewById(R.id.list);
        // This tells RecyclerView that adapter changes never alter the view's own size, so item
        // changes don't force it to re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLongClickable(false);
        SpannableGridLayoutManager
            layoutManager =
            new SpannableGridLayoutManager(
                TwoWayLayoutManager.Orientation.VERTICAL, 3, 3);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupItemClick() {
        ItemClickSupport.addTo(recyclerView)
                       .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                           @Override
                           public void onItemClick(
                               RecyclerView parent,
                               View view,
                               int position,
                               long id) {
                               // Tapping the header cell does nothing. With columnCount 3,
                               // position 2 opens menuItems[2] and position 5 opens menuItems[4].
                               if(position != columnCount) {
                                   // cells after the header are shifted by one
                                   if (position > columnCount)
                                       position = position - 1;
                                   ComponentConfig
                                       entity = menuItems.get(position);
                                   final PageRequest
                                       event =
                                           new PageRequest(
                                               entity.pageId);
                                   EventBus.getDefault().post(event);
                               }
                           }
                       });

    }

    private void readColumnCount() {
        try {
            String layoutSK =
                page.getMyPageConfig().componentPosition;
            // Only the exact string "right" gives 4. If page, its config or the value is null, the
            // exception is printed and columnCount keeps its previous value.
            if (layoutSK.equals("right"))
                columnCount = 4;
            else
                columnCount = 3;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuReady() {
        imageBackground.setTag(KeyBuilder.sideMenuKeyList(menuItems));
        recyclerView.setTag("menu_square_simple_box");
        // Adapter work runs on the UI thread, where RecyclerView adapter changes must happen. The
        // existing adapter holds the same menuItems reference, so notifyDataSetChanged shows
        // in-place changes to that list.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter ==
                    null) {
                    adapter =
                        new MetroMenuAdapter(
                            getActivity(),
                            page,
                            menuItems);
                    recyclerView.setAdapter(
                        adapter);
                } else adapter.notifyDataSetChanged();
            }
        });
    }
}
