/*
 * Hosts three tabbed pages in a ViewPager linked to a SlidingTabLayout, each page a
 * ZbWebviewFrament whose arguments carry one URL under "url". onCreateView builds the page
 * fragments, and MyPagerAdapter serves them and their titles from mFragments and mTitles by
 * position.
 */
package com.zalderen.cqsb.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalderen.cqsb.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ZbglFragment extends Fragment {


    private ArrayList<Fragment> mFragments = new ArrayList<>();//视图fragment
    private MyPagerAdapter mAdapter;
    /**
     * Tab titles, parallel to mUrls; the loop counts by this array, so mUrls needs at least as
     * many entries.
     */
    private String[] mTitles = {"初级攻略", "中级攻略", "高级攻略",};
    private String[] mUrls = {"https://m.jb51.net/zimeiti/list1032_1.html", "https://m.jb51.net/zimeiti/list1032_2.html", "https://m.jb51.net/zimeiti/list1032_3.html"};
    //上面对应url
   SlidingTabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.cqotherfr,null);
        tabLayout=(SlidingTabLayout)v.findViewById(R.id.tl_3) ;
        // Replaced on each view creation so that a rebuilt view does not append a second set of
        // pages.
        mFragments =new  ArrayList<Fragment>();//视图fragment


        for (int i = 0; i < mTitles.length; i++) {//为视图fragment赋值
            ZbWebviewFrament fragment=new ZbWebviewFrament();
            Bundle bundle=new Bundle();
            bundle.putString("url",mUrls[i]);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        ViewPager vp=(ViewPager)v.findViewById(R.id.vp) ;
        //给ViewPager设置适配器
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        //ViewPager和TabLayout联动
        tabLayout.setViewPager(vp, mTitles, getActivity(), mFragments);

        return  v;
    }

    /**
     * Before onCreateView fills mFragments the list is empty and the adapter reports no pages;
     * titles are looked up by the same position as the fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
