/*
 * Supplies a fixed list of TitledFragment pages to a ViewPager through FragmentPagerAdapter, which
 * asks getCount for the number of pages and getItem for each page by index.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag.TitledFragment;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    /**
     * The caller's list itself is stored, so page order and count follow that list.
     */
    private final List<TitledFragment> fragments;

    public FragmentsPagerAdapter(Context context, List<TitledFragment> fragments,
                                 FragmentManager fm) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to getCount() - 1; any other index makes List.get throw.
        return fragments.get(position);
    }
}
