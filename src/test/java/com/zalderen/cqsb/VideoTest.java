/*
 * Robolectric tests for the video screens. Each test reaches QCVideoListActivity through a click
 * on the home screen (openVideoList), then checks one of these: the list's title and rows, the
 * empty view with a pull-to-refresh reload, a reflective readVideoList call on an absent file, or
 * a row tap that hands its VideoBean to VideoDetailActivity, which shows the video and starts it.
 * Every test expects the list to hold three items once it has loaded.
 */
package com.zalderen.cqsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderen.cqsb.mod.VideoBean;

import java.lang.reflect.Method;
import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class VideoTest extends AppTest {

    static QCVideoListActivity openVideoList() {
        ScjhMainActivity home = start(ScjhMainActivity.class);
        home.findViewById(R.id.sscjq_rcl).performClick();
        QCVideoListActivity videos = follow(home, QCVideoListActivity.class);
        idle();
        return videos;
    }

    @Test
    public void videoListFillsFromAssetAndOpensDetail() {
        QCVideoListActivity videos = openVideoList();
        assertEquals("汽车视频", ((TextView) videos.findViewById(R.id.title)).getText().toString());
        RecyclerView list = (RecyclerView) videos.findViewById(R.id.rv_container);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("obs淘宝直播直播教程视频", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());

        // The tapped row's VideoBean travels as a Serializable extra keyed "VideoBean"; for row 1
        // it carries videoId "11" and a path on the host checked below.
        VideoBean bean = (VideoBean) tap(videos, row(list, 1), VideoDetailActivity.class).getSerializableExtra("VideoBean");
        assertEquals("11", bean.videoId);
        assertTrue(bean.videoPath.startsWith("https://vd3.bdstatic.com/"));

        // tv_back finishes the list screen, so isFinishing() is already true even though the
        // activity has not been destroyed yet.
        videos.findViewById(R.id.tv_back).performClick();
        assertTrue(videos.isFinishing());
    }

    @Test
    public void emptyListShowsEmptyViewAndPullReloads() {
        QCVideoListActivity videos = openVideoList();
        RecyclerView list = (RecyclerView) videos.findViewById(R.id.rv_container);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // An empty data list makes the adapter show its empty view as the single row at index 0;
        // the stub adapter wraps that view in a FrameLayout, so getChildAt(0) reaches the
        // TextView.
        adapter.setNewData(new ArrayList<VideoBean>());
        TextView empty = (TextView) ((ViewGroup) row(list, 0)).getChildAt(0);
        assertEquals("暂无数据", empty.getText().toString());

        PtrFrameLayout ptr = (PtrFrameLayout) videos.findViewById(R.id.ptr_header);
        // All events share one timestamp: DOWN at y=10, MOVEs at y=30, 50, …, 390 (19 steps of
        // 20), then UP at y=400. That is a pull of about 390 pixels, which must start a refresh
        // for the count to be back at three.
        long now = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 400; y += 20) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void missingAssetLeavesTheListAsItWas() throws Exception {
        QCVideoListActivity videos = openVideoList();
        // readVideoList is private and takes a file name, so it is reached by reflection; with a
        // file that does not exist, the adapter must keep the three items it already shows.
        Method read = QCVideoListActivity.class.getDeclaredMethod("readVideoList", String.class);
        read.setAccessible(true);
        read.invoke(videos, "missing.json");
        assertEquals(3, ((RecyclerView) videos.findViewById(R.id.rv_container)).getAdapter().getItemCount());
    }

    @Test
    public void videoDetailShowsAndPlaysTheVideo() {
        QCVideoListActivity videos = openVideoList();
        row((RecyclerView) videos.findViewById(R.id.rv_container), 0).performClick();
        VideoDetailActivity detail = follow(videos, VideoDetailActivity.class);
        VideoBean bean = (VideoBean) detail.getIntent().getSerializableExtra("VideoBean");
        assertEquals(bean.title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(bean.intro, ((TextView) detail.findViewById(R.id.video_intro)).getText().toString());
        // ShadowVideoView records the path given to the VideoView and the state last requested;
        // START means the detail screen called start() on it.
        ShadowVideoView video = shadowOf((VideoView) detail.findViewById(R.id.video_view));
        assertEquals(bean.videoPath, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
