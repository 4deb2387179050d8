/*
 * Shows a pull-to-refresh list of videos read from a bundled JSON asset and opens
 * VideoDetailActivity for a tapped row. onCreate finds the views, sets up the refresh header and
 * the adapter, then posts an automatic refresh. Each refresh runs getData, which swaps in a fresh
 * list, fills it through readVideoList and hands it to the adapter. The field videoBeanArrayList
 * is shared by readVideoList, the adapter and the click handler, so all three must see the same
 * list instance.
 */
package com.zalderen.cqsb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalderen.cqsb.mod.VideoBean;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class QCVideoListActivity extends AppCompatActivity {


    Gson mGson;

    TextView title;

    RelativeLayout tv_back;

    private RecyclerView mRv_container;
    private PtrFrameLayout ptr_header;

    /**
     * Replaced, not cleared, on every refresh; readVideoList appends to whichever instance is
     * current, and the click handler indexes into it.
     */
    private ArrayList<VideoBean> videoBeanArrayList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cptype);
        mGson = new Gson();
        title = (TextView) findViewById(R.id.title);
        mRv_container = (RecyclerView) findViewById(R.id.rv_container);
        ptr_header = (PtrFrameLayout) findViewById(R.id.ptr_header);
        tv_back = (RelativeLayout) findViewById(R.id.tv_back);

        title.setText("汽车视频");


        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both setup calls must come before the posted autoRefresh, because the refresh reaches
        // getData, which calls setNewData on djVideoListAdapter and would find it null otherwise.
        initPtrHeader();

        initAdapter();
        // A zero delay still defers autoRefresh to a later pass of the main thread's message queue
        // instead of running it inside onCreate.
        ptr_header.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_header.autoRefresh(true);
            }
        }, 0);

    }

    DJVideoListAdapter djVideoListAdapter;



    /**
     * 功能：设置适配器
     *
     */
    private void initAdapter() {
        mRv_container.setHasFixedSize(false);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRv_container.setLayoutManager(lm);
        djVideoListAdapter = new DJVideoListAdapter(QCVideoListActivity.this, R.layout.djlist_item_adapter, videoBeanArrayList);
        djVideoListAdapter.openLoadAnimation();
        mRv_container.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                colorResId(R.color.topic_back_gray).sizeResId(R.dimen.dp_1).build());
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it; the adapter shows it while the list is
        // empty, as before the first refresh or when the asset yields no objects.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRv_container.getParent(), false);
        djVideoListAdapter.setEmptyView(emptyView);
        mRv_container.setAdapter(djVideoListAdapter);
        djVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QCVideoListActivity.this, VideoDetailActivity.class);
                // position indexes videoBeanArrayList directly, which matches the rows only
                // because getData passes this same list to setNewData.
                intent.putExtra("VideoBean", videoBeanArrayList.get(position));
                startActivity(intent);
            }
        });
    }

    //设置下拉刷新
    private void initPtrHeader() {
        initFrameHeader(ptr_header, this);
        ptr_header.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptr_header.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up;
                // elsewhere in the list the gesture scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * 功能：设置头部
     *
     * @param commentPtrFrame
     * @param context
     */
    public void initFrameHeader(PtrFrameLayout commentPtrFrame, Context context) {
        // header
        MaterialHeader header = new MaterialHeader(context);
        int[] colors = context.getResources().getIntArray(R.array.color_black);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, dip2px(context, 15), 0, dip2px(context, 15));
        // header end
        commentPtrFrame.setLoadingMinTime(1000);
        // With the 1000 ms minimum loading time above, the header stays visible for at least a
        // second even though getData finishes at once, then takes 500 ms to close.
        commentPtrFrame.setDurationToCloseHeader(500);
        commentPtrFrame.setPinContent(true);
        commentPtrFrame.setHeaderView(header);
        commentPtrFrame.addPtrUIHandler(header);
    }

    /**
     * 功能：dp 转 px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 15dp gives
        // 41.25 + 0.5 = 41.75, truncated to 41.
        return (int) (dpValue * scale + 0.5f);
    }

    //从assets读取数据并刷新列表
    private void getData() {
        if (ptr_header != null) {
            // Refresh is marked complete before the synchronous read below; the minimum loading
            // time still keeps the header up.
            ptr_header.refreshComplete();
        }
        // A new list is needed because readVideoList appends; reusing the old one would duplicate
        // every entry on each pull.
        videoBeanArrayList = new ArrayList<>();
        readVideoList("qcvideodata.json");//assets下json名称
        Log.e("videoBeanArrayList", "videoBeanArrayList=" + videoBeanArrayList.size());
        djVideoListAdapter.setNewData(videoBeanArrayList);
    }

    /**
     * Expects a top-level JSON array of objects. Only the seven known keys are copied, each
     * through nextString; values of other keys are skipped. On an IOException the stack trace is
     * printed and any beans already appended stay in the list.
     */
    private void readVideoList(String assetName) {
        try (JsonReader r = new JsonReader(new InputStreamReader(getResources().getAssets().open(assetName)))) {//打开json文件以流的方式读取，读完或出错都关闭
            r.beginArray();//读取数组的开始标记
            while (r.hasNext()) {//如果有下一个token
                VideoBean video = new VideoBean();
                r.beginObject();//读取一个bean对象
                while (r.hasNext()) {//在读取到bean对象的结束标记前进入循环，
                    String name = r.nextName();//读取下一个键值对的名字
                    if (name.equals("chapterId")) {//如果名字匹配成功则读取对应的值，否则跳过该值
                        video.chapterId = r.nextString();//通过和名字字符串一样的方式读取键值对匹配的值
                    } else if (name.equals("videoId")) {
                        video.videoId = r.nextString();
                    } else if (name.equals("title")) {
                        video.title = r.nextString();
                    } else if (name.equals("secondTitle")) {
                        video.secondTitle = r.nextString();
                    } else if (name.equals("imgUrl")) {
                        video.imgUrl = r.nextString();
                    } else if (name.equals("intro")) {
                        video.intro = r.nextString();
                    } else if (name.equals("videoPath")) {
                        video.videoPath = r.nextString();
                    } else {
                        r.skipValue();
                    }
                }
                videoBeanArrayList.add(video);
                r.endObject();//读取bean对象的结束标记

            }
            r.endArray();//读取数组的结束标记
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
