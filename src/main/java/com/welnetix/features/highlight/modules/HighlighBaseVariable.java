/*
 * Base fragment for highlight pages that also serves as the shared state handed to each
 * controller. It holds the injected views, the parsed HighLightModel, the current results, the
 * layout manager and decoration, and both possible adapters, all exposed through getters and
 * setters. As the adapters' click listener, it maps a clicked result to a page id through
 * PageNameMapper and ConfigStore, shows the toolbar with that page's title, and posts a
 * PageRequest on the greenrobot EventBus.
 */
package com.welnetix.features.highlight.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.highlight.adapter.HighlightCardAdapter;
import com.welnetix.features.highlight.adapter.HighlightViewAdapter;
import com.welnetix.features.highlight.controllers.ControllerSet;
import com.welnetix.features.highlight.listener.HighlightClickListener;
import com.welnetix.structure.routing.PageNameMapper;
import com.welnetix.structure.routing.PageRequest;
import com.torbeza.model.highlight.HighLightModel;
import com.torbeza.model.highlight.HighLightResultModel;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.util.List;

/**
 * The controllers field is not assigned in this class; DataLoader.applyResults and
 * LayoutBinder.refreshLayout both call getControllers(), so it must be set before they run.
 */
public class HighlighBaseVariable extends BaseFragment implements HighlightClickListener {

    /**
     * These five views are set by the ViewInjector and are null before inject or after reset.
     */
    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.list_loading)
    protected ProgressBar listLoading;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.recyclerContainer)
    protected RecyclerView mRecyclerView;

    protected View rootView;
    /**
     * Uses the runtime class, so a subclass gets its own simple name.
     */
    protected final String tag = getClass().getSimpleName();

    protected ControllerSet controllers;

    public ImageView getBackgroundImage() {
        return this.backgroundListFragment;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    public ProgressBar getLoadingProgress() {
        return this.listLoading;
    }

    public RelativeLayout getNoItemLayout() {
        return this.mRelativeNoItem;
    }

    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    /**
     * Replaced by LayoutBinder on each configureLayout; also readable directly as a public field.
     */
    public RecyclerView.LayoutManager layoutManager = null;
    /**
     * Written by LayoutBinder; this class has no getter for it.
     */
    protected RecyclerView.ItemDecoration itemDecoration = null;
    protected HighLightModel highlightModel = null;
    protected List<HighLightResultModel> results = null;
    /**
     * Each adapter stays null until AdapterBinder first binds a style of its kind, then is reused.
     */
    protected HighlightViewAdapter styleAdapter = null;
    protected HighlightCardAdapter cardAdapter = null;

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
    public RecyclerView.LayoutManager getLayoutManager(){
        return this.layoutManager;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void setHighlightModel(HighLightModel highlightModel) {
        this.highlightModel = highlightModel;
    }

    public HighLightModel getHighlightModel() {
        return this.highlightModel;
    }

    public void setResults(List<HighLightResultModel> results) {
        this.results = results;
    }

    public List<HighLightResultModel> getResults() {
        return this.results;
    }

    public void setStyleAdapter(HighlightViewAdapter styleAdapter) {
        this.styleAdapter = styleAdapter;
    }

    public HighlightViewAdapter getStyleAdapter() {
        return this.styleAdapter;
    }

    public void setCardAdapter(HighlightCardAdapter cardAdapter) {
        this.cardAdapter = cardAdapter;
    }

    public HighlightCardAdapter getCardAdapter() {
        return this.cardAdapter;
    }

    public ControllerSet getControllers() {
        return this.controllers;
    }

    @Override
    public void onItemClick(int position) {
        try {
            // A position outside results, or null results, throws and is caught below, so the
            // click does nothing.
            HighLightResultModel result = this.results.get(position);
            String pagename = PageNameMapper.toPageName(result.getType());
            // The config key is the page name and layout id joined by a dot, for example "pageA"
            // and "7" give "pageA.7".
            String pageNameID = ConfigStore.getInstance().getValue(pagename + "." + result.getApplayout_id());
            PageRequest request = new PageRequest(pageNameID);
            ComponentConfig item = ConfigStore.getInstance().getItem(pageNameID);
            // A null item throws here, so the toolbar is not shown and no request is posted.
            getPresenter().getToolbarController().showToolbar(item.getMyPageConfig().pageTitleName, false);
            request.setSubtitle(result.getApplayout_id());
            request.setTitle(result.getId());
            // Posted last, only after every earlier step has succeeded.
            de.greenrobot.event.EventBus.getDefault().post(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
