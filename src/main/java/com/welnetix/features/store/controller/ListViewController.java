/*
 * Sets up the store list's RecyclerView and keeps its adapter in step with the shared store list.
 * setupRecycler adds a divider, a vertical linear layout and the pull-to-refresh hook. updateList
 * creates the adapter on first use and afterwards pushes the current stores and selection into it.
 */
package com.welnetix.features.store.controller;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.ListCenterListFullListDivider;
import com.welnetix.features.store.adapter.StoreListAdapter;
import com.welnetix.features.store.modules.StoreBaseVariable;

import library.com.core23library.utilities.AppContext;

public class ListViewController {
    private StoreBaseVariable variables;

    public ListViewController(StoreBaseVariable variables){
        this.variables = variables;
    }

    public void setupRecycler() {
        variables.getRecyclerView().addItemDecoration(
                new ListCenterListFullListDivider(AppContext.getInstance().getContext()));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        variables.getRecyclerView().setLayoutManager(mLayoutManager);

        setupRefresh();
    }

    private void setupRefresh(){
        // A pull gesture reloads through ListDataLoader with isPullToRefresh set to true, and that
        // request's callback stops the spinner.
        variables.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                variables.getController().getListDataLoader().load(true);
            }
        });
    }


    public void updateList() {
        // The first call builds the adapter around the current store list, wires
        // ListActionHandler's listener and attaches the adapter; that new adapter starts with
        // selected position 0, not the stored index. Later calls reuse the adapter and redraw
        // every row, so the pin colours follow the selected index.
        if (variables.getAdapter() == null) {
            variables.setAdapter(new StoreListAdapter(
                    AppContext.getInstance().getContext(), variables.getPageConfig() ,
                    variables.getStores(), variables.getScreenTitle()));
            variables.getAdapter().setListener(variables.getController().getListActionHandler().getListener());
            variables.getRecyclerView().setAdapter(variables.getAdapter());

        } else {
            variables.getAdapter().updateStores(variables.getStores(),variables.getSelectedIndex());
            variables.getAdapter().notifyDataSetChanged();
        }
    }
}
