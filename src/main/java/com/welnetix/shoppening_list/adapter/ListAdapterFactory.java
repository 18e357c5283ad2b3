/*
 * Picks a RecyclerView adapter for a list screen by asking a fixed, ordered list of per-page
 * factories in turn and returning the first non-null result. The factories are built once in the
 * constructor of the single shared instance. A null result means no factory matched the component,
 * or the matching one found no adapter for the layout.
 */
package com.welnetix.shoppening_list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.shoppening_list.adapter.factory.AdapterFactory;
import com.welnetix.shoppening_list.adapter.factory.CouponAdapterFactory;
import com.welnetix.shoppening_list.adapter.factory.InformationAdapterFactory;
import com.welnetix.shoppening_list.adapter.factory.NewsAdapterFactory;
import com.welnetix.shoppening_list.adapter.factory.NewsPressAdapterFactory;
import com.welnetix.shoppening_list.adapter.factory.RewardAdapterFactory;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;
import java.util.List;

public class ListAdapterFactory {

    /**
     * Created when the class loads, so getInstance normally returns this object without building a
     * new one.
     */
    private static ListAdapterFactory instance = new ListAdapterFactory();

    List<AdapterFactory> factories;

    RecyclerView.Adapter adapter = null;

    private ListAdapterFactory() {

        factories = new ArrayList<>();
        // The list order sets priority, but each factory tests a different exact component id, so
        // at most one of them can match a given id.
        factories.add(new CouponAdapterFactory());
        factories.add(new InformationAdapterFactory());
        factories.add(new NewsAdapterFactory());
        factories.add(new NewsPressAdapterFactory());
        factories.add(new RewardAdapterFactory());
    }

    public static ListAdapterFactory getInstance() {

        if (instance == null)
            instance = new ListAdapterFactory();

        return instance;
    }

    public RecyclerView.Adapter createAdapter(Activity activity, String screenName, ListModel listModel, String layoutType, String currentLocaleCode, ComponentConfig componentConfig) {

        adapter = null;

        // the first factory that handles the component supplies the adapter
        for (AdapterFactory factory : factories) {
            adapter = factory.createAdapter(activity, screenName, listModel, layoutType, currentLocaleCode, componentConfig);
            if (adapter != null)
                return adapter;
        }

        // Callers must handle null here.
        return null;
    }
}
