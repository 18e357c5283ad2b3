package com.welnetix.structure.tablayout.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

/**
 * TabViewBuilder This class is subsidiary class for Tablayout basic
 * functionality such as building the custom tabItem view for a {@link ComponentConfig}
 * <p/>
 * such as {@link #createTabView(int, Drawable, String)}
 * <p/>
 */
public class TabViewBuilder extends TabPagerAdapter {

	/**
	 * Set from the runtime class, so a subclass gets its own name.
	 */
	private final String tag = getClass().getSimpleName();
	private ArrayList<ComponentConfig> tabItems;
	private Context context;

	/**
	 * Setter TabViewBuilder
	 *
	 * @param fm
	 * @param items
	 * @param context
	 */
	public TabViewBuilder(FragmentManager fm, ArrayList<ComponentConfig> items, Context context) {
		super(fm, items);
		this.context = context;
		// Holds the same list reference the superclass keeps in items, so both stay in step.
		this.tabItems = items;

	}

	/**
	 * create CustomTabView by inflating the xml layout
	 *
	 * @param position    order position in tabLayout
	 * @param icon        drawable for particular {@link ComponentConfig}
	 * @param title       title text of the custom tab view
	 * @return {@link View}
	 */
	public View createTabView(final int position, Drawable icon, String title) {
		// Inflated with a null parent, so layout params from the xml root are not applied until
		// the view is attached.
		View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_menu, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.tab_icon);
		TextView textView = (TextView) view.findViewById(R.id.tab_name);
		textView.setText(title);
		imageView.setImageDrawable(icon);
		// The tag is derived from the same list the pager uses, so position must stay a valid
		// index into it.
		imageView.setTag(KeyBuilder.tabKey(tabItems.get(position)));

		// Only the first tab starts selected; the other tabs keep the default unselected state.
		if (position == 0) {
			view.setSelected(true);
		}

		return view;
	}

	/**
	 * Empty hook for tab clicks.
	 */

	public void onTabClicked(View view) {
	}

}
