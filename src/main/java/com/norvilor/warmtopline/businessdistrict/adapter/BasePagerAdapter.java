/*
 * Serves pager fragments from one list and tab titles from a list of category beans, each titled
 * by its cate_name. The page count comes from the title list, so the fragment list needs at least
 * as many entries. recreateItems swaps both lists, and because getItemPosition reports every page
 * as gone, the pager rebuilds all pages after each change.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private List<TouTiaoCateBean> titleList;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, TouTiaoCateBean[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        // Copies the array into a resizable list; the other constructor keeps the caller's own
        // list.
        this.titleList = new ArrayList<>(Arrays.asList(titles));
    }

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<TouTiaoCateBean> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getCate_name();
    }

    public void recreateItems(List<Fragment> mFragments, List<TouTiaoCateBean> mTitles) {
        fragmentList = mFragments;
        this.titleList = mTitles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
