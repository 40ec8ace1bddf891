/*
 * Supplies a ViewPager with three fixed store pages, service, evaluation and info, and their tab
 * titles. initTabs runs once from the constructor. It reads the titles from a string array
 * resource and creates the three fragments in that order, so positions 0, 1 and 2 map to those
 * pages.
 */
package com.telteza.lock.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.fragment.StoreEvaluateFragment;
import com.telteza.lock.fragment.StoreInfoFragment;
import com.telteza.lock.fragment.StoreServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeDetailAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public StoreHomeDetailAdapter(FragmentManager fm) {
        super(fm);
        initTabs();
    }

    /**
     * 初始化tab
     */
    private void initTabs(){
        titles=App.appContext.getResources().getStringArray(R.array.store_home_detail_tabs);
        fragments=new ArrayList<>();
        StoreServiceFragment serviceFragment=new StoreServiceFragment();
        fragments.add(serviceFragment);
        StoreEvaluateFragment evaluateFragment=new StoreEvaluateFragment();
        fragments.add(evaluateFragment);
        StoreInfoFragment infoFragment=new StoreInfoFragment();
        fragments.add(infoFragment);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the index into the titles array: with two titles, position 2 shows
        // titles[0]. The array must not be empty.
        return titles[position%titles.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance created in initTabs for that position rather than a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
