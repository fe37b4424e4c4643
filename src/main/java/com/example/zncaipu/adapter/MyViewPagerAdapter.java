/*
 * A fragment pager adapter backed by two parallel lists: addFragment appends a fragment and its
 * title at the same index, and getItem, getCount and getPageTitle read them back by position. Both
 * lists are public, so adding to one without the other breaks the pairing that getPageTitle relies
 * on.
 */
package com.example.zncaipu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> mFragments = new ArrayList<>();
    public List<String> mFragmentsTitles = new ArrayList<>();

    public void addFragment(Fragment fragment, String title) { //添加一个Fragment page对应的标题
        mFragments.add(fragment);
        mFragmentsTitles.add(title);
    }

    public MyViewPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the title list with the same position used for fragments, so both lists must
        // stay equal in length.
        return mFragmentsTitles.get(position);
    }
}
