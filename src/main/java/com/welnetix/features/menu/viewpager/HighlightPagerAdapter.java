/*
 * Supplies one fragment per entry of the model's results shopping list to a FragmentPagerAdapter.
 * getItem maps the pager position through LoopViewPager.toRealPosition and then the list size. It
 * passes that entry's image URL, type, app layout id and id to
 * HighlightPagerMenuFragment.newInstance.
 */
package com.welnetix.features.menu.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welnetix.viewpager.LoopViewPager;
import com.torbeza.model.highlight.HighLightModel;

public class HighlightPagerAdapter extends FragmentPagerAdapter {
    HighLightModel highlightModel;

    public HighlightPagerAdapter(FragmentManager fm, HighLightModel highlightModel) {
        super(fm);
        this.highlightModel = highlightModel;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return highlightModel.getResults().getShoppening_list().size();
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo by the list size keeps the resulting index inside the list.
        int posi = LoopViewPager.toRealPosition(position, this.getCount()) % highlightModel.getResults().getShoppening_list().size();
        return HighlightPagerMenuFragment.newInstance(highlightModel.getResults().getShoppening_list().get(posi).getImage().getUrl(),
                highlightModel.getResults().getShoppening_list().get(posi).getType(),
                highlightModel.getResults().getShoppening_list().get(posi).getApplayout_id(),
                highlightModel.getResults().getShoppening_list().get(posi).getId());
    }
}
