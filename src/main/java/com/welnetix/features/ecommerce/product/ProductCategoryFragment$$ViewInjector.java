/*
 * Binds the five view fields of ProductCategoryFragment to views in a layout. inject looks each
 * view up by resource id and casts it to the field's type; reset nulls the same fields, so inject
 * must run before the fields are used.
 */
package com.welnetix.features.ecommerce.product;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class ProductCategoryFragment$$ViewInjector<T extends com.welnetix.features.ecommerce.product.ProductCategoryFragment> implements ButterKnife.Injector<T>
{
	/**
	 * findRequiredView fails with an error naming the quoted field when the id is missing from
	 * source, so a field is never left silently null here.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.mRecyclerView=finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"),R.id.recycler_view,"field 'mRecyclerView'");
		target.mListViewProgressBar=finder.castView(finder.findRequiredView(source, R.id.list_loading, "field 'mListViewProgressBar'"),R.id.list_loading,"field 'mListViewProgressBar'");
		target.mRelativeNoItem=finder.castView(finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'"),R.id.relative_no_item,"field 'mRelativeNoItem'");
		target.mSwipeRefreshLayout=finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"),R.id.swipeRefreshLayout,"field 'mSwipeRefreshLayout'");
		target.mBackgroundListFragment=finder.castView(finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackgroundListFragment'"),R.id.background_list_fragment,"field 'mBackgroundListFragment'");
	}

	/**
	 * After reset the fragment's view fields are null until inject runs again.
	 */
	@Override public void reset(T target)
	{
		target.mRecyclerView = null;
		target.mListViewProgressBar = null;
		target.mRelativeNoItem = null;
		target.mSwipeRefreshLayout = null;
		target.mBackgroundListFragment = null;
	}
}
