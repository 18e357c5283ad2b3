/*
 * Contract for one page type's adapter builder: return an adapter when componentConfig's component
 * id belongs to that page, otherwise null, so ListAdapterFactory moves on to the next factory.
 */
package com.welnetix.shoppening_list.adapter.factory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

/**
 * Factory pattern
 * interface
 */
public interface AdapterFactory {

    RecyclerView.Adapter createAdapter(Activity activity,
                                       String screenName,
                                       ListModel listModel,
                                       String layoutType,
                                       String currentLocaleCode,
                                       ComponentConfig componentConfig);
}
