/*
 * Shows a single-column list of news items, where tapping a row opens YhxyYszcWebviewActivity with
 * that item's url and title extras. onViewCreated creates an HttpTask with this fragment as its
 * HttpCallBack, then calls getData. getData joins the parallel arrays mTitles, auth, time, imgurl
 * and link by index into NewsDetailBean objects. successCallback instead parses a JSON reply into
 * new beans. Both paths first replace newsDetailBeanArrayList and then call initRecyclerView,
 * which builds a fresh adapter over that list; the row click handler reads the same field.
 */
package com.zalderen.cqsb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderen.cqsb.NewsListAdapter;
import com.zalderen.cqsb.R;
import com.zalderen.cqsb.YhxyYszcWebviewActivity;
import com.zalderen.cqsb.http.HttpCallBack;
import com.zalderen.cqsb.http.HttpTask;
import com.zalderen.cqsb.mod.NewsDetailBean;
import com.zalderen.cqsb.untils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XtzdFragment extends Fragment implements HttpCallBack{
    HttpTask mHttpTask;
    /**
     * Shared by the adapter and the click handler; after any reassignment, initRecyclerView must
     * run again so both keep seeing the same list.
     */
    private ArrayList<NewsDetailBean> newsDetailBeanArrayList = new ArrayList<NewsDetailBean>();
    private NewsListAdapter adapter;
    private RecyclerView recyclerview;
    private String[] mTitles = new String[]{
            "原神沉眠之庭在哪 沉眠之庭位置和开启攻略分享[图]",
            "金铲铲之战羁绊图 金铲铲之战时空裂痕/英雄之黎明羁绊图大全[图]",
            "CF幸运骰子第四期活动入口 3月幸运骰子抽奖规则奖励一览[图]",
            "明日之后托运小树枝任务做法 托运小树枝任务完成方法一览[图]",
            "阴阳师寮肥合战阵容搭配推荐[图]",
            "dnf手游金币交易方法攻略介绍[图]",
            "刺激战场年兽大作战boss技能介绍一览[图]",
            "QQ飞车手游黑耀闪电和恶魔骑士两款赛车属性对比介绍[图]"
    };
    /**
     * Parallel to mTitles; entry i of auth, time, imgurl and link belongs to title i.
     */
    private String[] auth = new String[]{
            "游戏之家", "游戏之家", "游戏之家","游戏之家","游戏之家","游戏之家","游戏之家","游戏之家"
    };
    private String[] time = new String[]{
            " 17小时前", "14小时前", "16小时之前", "3小时前","两天前","12小时前","7小时前","3小时前"
    };
    private String[] imgurl = new String[]{
            "http://i-1.chuzhaobiao.com/2021/11/24/a47839c3-4db8-426e-8835-611086373010.jpg?width=500&height=281",
            "http://i-1.chuzhaobiao.com/2021/8/27/24a8a42f-4fc0-4d19-8830-97f035313c39.jpg?width=1159&height=577",
            "http://i-1.chuzhaobiao.com/2019/3/13/2f2135d3-6306-433c-90a6-0507689673fd.png?width=500&height=269",
            "http://i-1.chuzhaobiao.com/2019/1/18/14791088-5dc3-456d-be52-ebae9945b79e.jpg?width=600&height=337",
            "http://i-1.chuzhaobiao.com/2019/1/18/032ff54a-2b11-4380-8412-02c05283768e.jpg?width=500&height=268",
            "http://i-1.chuzhaobiao.com/2019/1/17/f3e6aade-3dc8-4dfb-9e9d-94cbdca0922e.jpg?width=547&height=287",
            "http://i-1.chuzhaobiao.com/2019/1/17/f3e6aade-3dc8-4dfb-9e9d-94cbdca0922e.jpg?width=547&height=287",
            "http://i-1.chuzhaobiao.com/2019/1/17/342fbf6d-b388-4573-8bbe-b226613ab689.jpg?width=495&height=235"
    };
    /**
     * Read only for indexes below mTitles.length, so entries beyond the eighth are never used by
     * getData.
     */
    private String[] link = new String[]{
            "http://m.chuzhaobiao.com/news/40565.html",
            "",
            "",
            "",
            "http://m.chuzhaobiao.com/yxnews/40488.html",
            "http://m.chuzhaobiao.com/yxnews/38944.html",
            "http://m.chuzhaobiao.com/yxnews/35681.html",
            "http://m.chuzhaobiao.com/yxnews/35607.html",
            "http://m.chuzhaobiao.com/yxnews/35575.html",
            "http://m.chuzhaobiao.com/yxnews/35604.html",
            "http://m.chuzhaobiao.com/yxnews/35565.html"
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout_* attributes on the XML root are not resolved against a
        // parent.
        return inflater.inflate(R.layout.fragment_xtzd,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before getData so the callback target exists; replies come back through
        // successCallback or errorCallback.
        mHttpTask = new HttpTask(getActivity(), this);
        recyclerview = (RecyclerView)view.findViewById(R.id.recyclerview);
        getData();
    }
    private void initRecyclerView(){
        Log.e("getdata",newsDetailBeanArrayList.size()+"==");
        recyclerview.setHasFixedSize(false);
        // A span count of 1 lays the items out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerview.setLayoutManager(gridLayoutManager);
        // A new adapter is created on every call, so calling this again after reassigning the list
        // points the RecyclerView at the new data.
        adapter=new NewsListAdapter(getActivity(),R.layout.zxlist_item_adapter,newsDetailBeanArrayList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), YhxyYszcWebviewActivity.class);
                // position indexes the field, which matches the adapter's rows only while the
                // field is still the list this adapter was built with.
                intent.putExtra("url",newsDetailBeanArrayList.get(position).getUrl());
                intent.putExtra("title",newsDetailBeanArrayList.get(position).getTitle());
                startActivity(intent);

            }
        });
    }


    private void getData() {
        newsDetailBeanArrayList = new ArrayList<NewsDetailBean>();
        NewsDetailBean newsDetailBean;
        // The loop runs mTitles.length times, so auth, time, imgurl and link need at least that
        // many entries, or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < mTitles.length; i++) {
            newsDetailBean = new NewsDetailBean();
            newsDetailBean.setAuthor_name(auth[i]);
            newsDetailBean.setThumbnail_pic_s(imgurl[i]);
            newsDetailBean.setTitle(mTitles[i]);
            newsDetailBean.setDate(time[i]);
            newsDetailBean.setUrl(link[i]);
            newsDetailBeanArrayList.add(newsDetailBean);
        }
        initRecyclerView();
    }

    @Override
    public void errorCallback(int flag, String taskKey, String arg) {

    }

    @Override
    public void successCallback(int flag, String taskKey, JSONObject result) throws JSONException {
        Log.e("getdata",result.toString());

        // getString throws JSONException when "reason" is missing, and the declared throws passes
        // it on to the caller. Any other reason value leaves the current list untouched.
        if(result.getString("reason").equals("success")){
            newsDetailBeanArrayList=new ArrayList<NewsDetailBean>();
            NewsDetailBean newsDetailBean;
            // Expects the items in result → result → data; a missing level throws JSONException
            // before the old list is replaced on screen.
            JSONArray jsonArray =result.getJSONObject("result").getJSONArray("data");
            for(int i =0;i<jsonArray.length();i++){
                JSONObject jsonObject =  jsonArray.getJSONObject(i);
                newsDetailBean = new NewsDetailBean();
                String author_name = jsonObject.getString("author_name");
                // Each field is swapped for an empty string when StringUtils.isEmpty flags it, so
                // the beans are not given the original value in that case.
                if (StringUtils.isEmpty(author_name)) author_name = "";
                String date = jsonObject.getString("date");
                if (StringUtils.isEmpty(date)) date = "";
                String title = jsonObject.getString("title");
                if (StringUtils.isEmpty(title)) title = "";
                String url = jsonObject.getString("url");
                if (StringUtils.isEmpty(url)) url = "";
                String thumbnail_pic_s = jsonObject.getString("thumbnail_pic_s");
                if (StringUtils.isEmpty(thumbnail_pic_s)) thumbnail_pic_s = "";

                newsDetailBean.setAuthor_name(author_name);
                newsDetailBean.setDate(date);
                newsDetailBean.setTitle(title);
                newsDetailBean.setUrl(url);
                newsDetailBean.setThumbnail_pic_s(thumbnail_pic_s);
                newsDetailBeanArrayList.add(newsDetailBean);
            }
            // Rebuilds the adapter over the newly parsed list, replacing any items shown by
            // getData.
            initRecyclerView();

        }

    }
}
