/*
 * Feeds a ViewPager from a list of fragments and an optional parallel array of page titles. The
 * list is held by reference, so setFramentData and setTitleData replace it and then call
 * notifyDataSetChanged to refresh the pager. getItemId and getItemPosition together let the pager
 * drop fragments that leave the list and place ones that move.
 */
package com.norvilor.warmtopline.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> mFragments;
    private String[] titleArray;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments,String[] titleArray) {
        super(fm);
        mFragments = fragments;
        this.titleArray =titleArray;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Uses the fragment's identity hash as its id, so a fragment put in place of another at the
     * same index gets a new id and is not confused with the old one.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment missing from the current list returns POSITION_NONE, which makes the pager
        // destroy its page after notifyDataSetChanged.
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array must be at least as long as the fragment list; with the two-argument
        // constructor it stays null until setTitleData is called.
        return titleArray[position];
    }

    public void setFramentData(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }
    public void setTitleData(String[] titleArray) {
        this.titleArray = titleArray;
        notifyDataSetChanged();
    }
}
