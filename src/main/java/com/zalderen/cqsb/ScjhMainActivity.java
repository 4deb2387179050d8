/*
 * Builds a screen from hard-coded data: clickable views that each launch another activity with a
 * url extra, a card carousel of three bundled images sized from the display width, and a news
 * list. onCreate wires the clicks, fills imgList, then calls getData, which turns the parallel
 * title, author, time, image and link arrays into NewsDetailBean objects and calls
 * initRecyclerView to attach a new NewsListAdapter. successCallback takes the same path for a JSON
 * response, replacing the list and rebuilding the adapter. Tapping a row opens
 * YhxyYszcWebviewActivity with that row's url and title.
 */
package com.zalderen.cqsb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCRelativeLayout;
import com.zalderen.cqsb.http.HttpCallBack;
import com.zalderen.cqsb.http.HttpTask;
import com.zalderen.cqsb.mod.NewsDetailBean;
import com.zalderen.cqsb.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qdx.bezierviewpager_compile.BezierRoundView;
import qdx.bezierviewpager_compile.vPage.BezierViewPager;
import qdx.bezierviewpager_compile.vPage.CardPagerAdapter;

public class ScjhMainActivity extends AppCompatActivity implements HttpCallBack {
    HttpTask mHttpTask;

    private RecyclerView recyclerview;

    ImageView moreiv;

    RCRelativeLayout plsjq_rcl, sscjq_rcl,
            ssqjq_rcl, fcsdjq_rcl, dltjq_rcl;

    /**
     * These arrays are parallel by index. getData loops over mTitles.length, so auth, imgurl and
     * link need at least as many entries, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {
            "充满东方韵味的旗舰SUV 红旗LS7的实力到底如何？",
            "广汽传祺加速电气化布局 钜浪混动携传祺影酷强势登场",
            "践行“动、智、美”三大核心价值 东风Honda e:NS1上市补贴后售价17.5万元起",
            "e:N时代首款车型即将登场 Honda中国重磅发布全新“e:N品牌宣言”",
            "师出同门，谁的性价比更高？ 驱逐舰05对比秦PLUS DM-i",};//标题
    private String[] auth = {"车友说车", "车友说车", "车友说车", "车友说车", "车友说车",};//作者
    private String[] time = {" 17小时前", "14小时前", "16", "3小时前", "两天前", "12小时前", "7小时前",};
    private String[] imgurl = {
            "https://toutiao.mc-cdn.cn/toutiao-image/2022/04/27/18/9e870d45bfd940cdbf35451ee1011dbc" +
                    ".png!205.140",
            "https://toutiao.mc-cdn.cn/toutiao-image/2022/04/26/22/c41dd9d0b62a4bb4b93dceff9548be35" +
                    ".png!205.140",
            "https://toutiao.mc-cdn.cn/toutiao-image/2022/04/26/20/2f76d437dc6340a3b8a623e742299f2b" +
                    ".png!205.140",
            "https://toutiao.mc-cdn.cn/toutiao-image/2022/04/26/09/b9c937aaff0f4fe99d03c2fee43c9743" +
                    ".jpg!205.140",
            "https://toutiao.mc-cdn.cn/toutiao-image/2022/04/25/18/4becce0de9e64761af84a815ba1a3a1b" +
                    ".png!205.140"

    };//图片链接
    private String[] link = {
            "https://m.maiche.com/news/detail/2713355.html",
            "https://m.maiche.com/news/detail/2712501.html",
            "https://m.maiche.com/news/detail/2712352.html",
            "https://m.maiche.com/news/detail/2711659.html",
            "https://m.maiche.com/news/detail/2711384.html",};//h5链接
    /**
     * Replaced by a new instance in getData and successCallback before each initRecyclerView call;
     * the click handler reads this field, so it must stay the list last handed to the adapter.
     */
    private ArrayList<NewsDetailBean> newsDetailBeanArrayList = new ArrayList<>();

    private NewsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scjhmain);
        mHttpTask = new HttpTask(this, this);

        recyclerview = (RecyclerView) findViewById(R.id.rv_container);
        moreiv = (ImageView) findViewById(R.id.moreiv);

        moreiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ScjhMainActivity.this, SettingActivity.class);
                intent.putExtra("url", "http://m.gooooal.com/fone/completion");
                startActivity(intent);
            }
        });

        plsjq_rcl = (RCRelativeLayout) findViewById(R.id.plsjq_rcl);
        sscjq_rcl = (RCRelativeLayout) findViewById(R.id.sscjq_rcl);
        ssqjq_rcl = (RCRelativeLayout) findViewById(R.id.ssqjq_rcl);
        fcsdjq_rcl = (RCRelativeLayout) findViewById(R.id.fcsdjq_rcl);
        dltjq_rcl = (RCRelativeLayout) findViewById(R.id.dltjq_rcl);

        fcsdjq_rcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ScjhMainActivity.this, WebviewActivity2.class);
                intent.putExtra("url", "http://m.gooooal.com/fone/completion");
                startActivity(intent);
            }
        });

        ssqjq_rcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ScjhMainActivity.this, WebviewActivity2.class);
                intent.putExtra("url", "http://m.gooooal.com/f1/news/");
                startActivity(intent);
            }
        });

        sscjq_rcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Unlike the other clickable views, this one opens the asset-backed video list
                // instead of WebviewActivity2.
                intent.setClass(ScjhMainActivity.this, QCVideoListActivity.class);
                intent.putExtra("url", "http://www.799xp.com/sczsk/");
                startActivity(intent);
            }
        });

        plsjq_rcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ScjhMainActivity.this, WebviewActivity2.class);
                intent.putExtra("url", "http://m.gooooal.com/fone/completion/team/rank/908");
                startActivity(intent);
            }
        });

        dltjq_rcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ScjhMainActivity.this, WebviewActivity2.class);
                intent.putExtra("url", "http://m.gooooal.com/fone/completion/person/rank/nav");
                startActivity(intent);
            }
        });

        // imgList must be filled before the card adapter below reads it; getData also builds the
        // news list and its adapter at this point.
        initImgList();
        getData();

        // All carousel geometry below comes from the display width in pixels; the worked numbers
        // assume 1080 px at density 3.
        int mWidth = getWindowManager().getDefaultDisplay().getWidth();
        float heightRatio = 0.565f;
        CardPagerAdapter cardAdapter = new CardPagerAdapter(this);
        cardAdapter.addImgUrlList(imgList);
        cardAdapter.setOnCardItemClickListener(new CardPagerAdapter.OnCardItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        // mWidth / 25 is integer division: 1080 / 25 = 43.
        cardAdapter.setMaxElevationFactor(mWidth / 25);

        // One eighth of the width, 135 px at 1080, becomes left and right padding, so with
        // clipToPadding off the neighbouring cards show at both sides.
        int mWidthPading = mWidth / 8;
        // 扣除卡片阴影所占的高度
        float heightMore =
                (1.5f * (mWidth / 25) + dp2px(3) - (dp2px(3) + mWidth / 25) * heightRatio);
        // At 1080 px and density 3: heightMore = 1.5 * 43 + 9 - (9 + 43) * 0.565 = 73.5 - 29.38 =
        // 44.12, so mHeightPading = (int)(135 * 0.565 - 44.12) = (int)32.16 = 32 px top and
        // bottom.
        int mHeightPading = (int) (mWidthPading * heightRatio - heightMore);
        BezierViewPager viewPager = (BezierViewPager) findViewById(R.id.view_page);
        // Height is width times 0.565, so 1080 px gives (int)610.2 = 610 px; the padding above
        // sits inside this box.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(mWidth,
                (int) (mWidth * heightRatio)));
        viewPager.setPadding(mWidthPading, mHeightPading, mWidthPading, mHeightPading);
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(cardAdapter);
        viewPager.showTransformer(0.2f);//位移量
        // With three images, index 1 starts the carousel on the middle card.
        viewPager.setCurrentItem(1, true);
        BezierRoundView bezRound = (BezierRoundView) findViewById(R.id.bezRound);
        bezRound.attach2ViewPage(viewPager);


        ImageView iv_bg = (ImageView) findViewById(R.id.iv_bg);
        // The background reaches 60dp below the pager: at 1080 px and density 3 that is
        // (int)(610.2 + 180) = 790 px.
        iv_bg.setLayoutParams(new RelativeLayout.LayoutParams(mWidth,
                (int) (mWidth * heightRatio + dp2px(60))));

    }


    /**
     * Rounds to the nearest pixel with this activity's resources: 3dp at density 3 gives (int)(9 +
     * 0.5) = 9.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Holds three mipmap resource IDs, boxed as Integer, which is what addImgUrlList receives.
     */
    private List<Object> imgList;

    public void initImgList() {
        imgList = new ArrayList<>();

        imgList.add(R.mipmap.sce);
        imgList.add(R.mipmap.scq);
        imgList.add(R.mipmap.scw);
    }


    /**
     * Builds a new NewsListAdapter over the current newsDetailBeanArrayList on every call,
     * replacing any earlier one; a one-column GridLayoutManager lays the rows out as a vertical
     * list.
     */
    private void initRecyclerView() {
        Log.e("getdata", newsDetailBeanArrayList.size() + "==");
        recyclerview.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerview.setLayoutManager(gridLayoutManager);

        adapter = new NewsListAdapter(ScjhMainActivity.this, R.layout.zxlist_item_adapter,
                newsDetailBeanArrayList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ScjhMainActivity.this,
                        YhxyYszcWebviewActivity.class);
                // position indexes the field directly, which matches the rows only while the field
                // is still the list this adapter was built with.
                intent.putExtra("url", newsDetailBeanArrayList.get(position).getUrl());
                intent.putExtra("title", newsDetailBeanArrayList.get(position).getTitle());
                startActivity(intent);
            }
        });

    }

    private void getData() {
        newsDetailBeanArrayList = new ArrayList<>();

        // The bound is mTitles.length, so five items are built; time has two spare entries that
        // are never read.
        for (int i = 0; i < mTitles.length; i++) {
            NewsDetailBean newsDetailBean = new NewsDetailBean();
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

    /**
     * Only a reason of exactly "success" rebuilds the list; any other reason leaves the current
     * list and adapter as they were. getString throws JSONException for a missing key, which
     * leaves through the throws clause before initRecyclerView runs. Values that
     * StringUtils.isEmpty flags are stored as the empty string.
     */
    @Override
    public void successCallback(int flag, String taskKey, JSONObject result) throws JSONException {
        // result: reason, result{data[{title,date,author_name,url,thumbnail_pic_s}]}
        Log.e("getdata", result.toString());
        if (result.getString("reason").equals("success")) {
            // A new list keeps a second response from appending to the rows of the first.
            newsDetailBeanArrayList = new ArrayList<>();
            JSONObject object = result.getJSONObject("result");
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NewsDetailBean newsDetailBean = new NewsDetailBean();
                String author_name = jsonObject.getString("author_name");
                if (StringUtils.isEmpty(author_name)) {
                    author_name = "";
                }
                String date = jsonObject.getString("date");
                if (StringUtils.isEmpty(date)) {
                    date = "";
                }
                String title = jsonObject.getString("title");
                if (StringUtils.isEmpty(title)) {
                    title = "";
                }
                String url = jsonObject.getString("url");
                if (StringUtils.isEmpty(url)) {
                    url = "";
                }
                String thumbnail_pic_s = jsonObject.getString("thumbnail_pic_s");
                if (StringUtils.isEmpty(thumbnail_pic_s)) {
                    thumbnail_pic_s = "";
                }
                newsDetailBean.setAuthor_name(author_name);
                newsDetailBean.setDate(date);
                newsDetailBean.setTitle(title);
                newsDetailBean.setUrl(url);
                newsDetailBean.setThumbnail_pic_s(thumbnail_pic_s);
                newsDetailBeanArrayList.add(newsDetailBean);
            }
            initRecyclerView();
        }
    }
}
