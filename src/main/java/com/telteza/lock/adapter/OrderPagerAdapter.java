/*
 * Builds one OrderListFragment for each entry of the order_type string array, each given its tab
 * index, and serves the fragments and their titles to a ViewPager. The fragments are created once
 * in the constructor and returned by position, so the titles and the fragments always have the
 * same length.
 */
package com.telteza.lock.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    private List<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    private void initFragments() {
        titles = App.appContext.getResources().getStringArray(R.array.order_type);
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            OrderListFragment fragment = new OrderListFragment();
            fragment.setTabIndex(i);
            fragments.add(fragment);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside titles. Because getCount equals titles.length,
        // positions in normal use are already in range.
        return titles[position % titles.length];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
