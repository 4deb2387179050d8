/*
 * Drives the home screen, ScjhMainActivity: its three-card carousel, its tiles, the settings row
 * and its news list. It also checks how news callbacks from the server change or keep the list.
 */
package com.zalderen.cqsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import qdx.bezierviewpager_compile.vPage.BezierViewPager;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsCarouselTilesAndNews() {
        // start runs the full lifecycle, so the layouts and the first lists exist before any
        // lookup.
        ScjhMainActivity home = start(ScjhMainActivity.class);
        BezierViewPager pager = (BezierViewPager) home.findViewById(R.id.view_page);
        assertEquals(3, pager.getAdapter().getCount());
        // The carousel opens on the middle of its three cards, not the first.
        assertEquals(1, pager.getCurrentItem());

        // Each tile and the address it must send to the web page screen, paired by index.
        int[] tiles = {R.id.fcsdjq_rcl, R.id.ssqjq_rcl, R.id.plsjq_rcl, R.id.dltjq_rcl};
        String[] urls = {"http://m.gooooal.com/fone/completion", "http://m.gooooal.com/f1/news/",
                "http://m.gooooal.com/fone/completion/team/rank/908",
                "http://m.gooooal.com/fone/completion/person/rank/nav"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(urls[i], tap(home, home.findViewById(tiles[i]), WebviewActivity2.class).getStringExtra("url"));
        }
        // These two tiles open native screens instead of a web page.
        tap(home, home.findViewById(R.id.sscjq_rcl), QCVideoListActivity.class);
        tap(home, home.findViewById(R.id.moreiv), SettingActivity.class);

        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_container);
        // Before any server answer the list holds five built-in articles. Row 0's author is
        // checked through its bound view.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("车友说车", ((TextView) row(list, 0).findViewById(R.id.tv_author)).getText().toString());
        // row() idles the looper first, so the holder for position 0 has been laid out and bound.
        Intent article = tap(home, row(list, 0), YhxyYszcWebviewActivity.class);
        assertEquals("https://m.maiche.com/news/detail/2713355.html", article.getStringExtra("url"));
        assertEquals("充满东方韵味的旗舰SUV 红旗LS7的实力到底如何？", article.getStringExtra("title"));
    }

    /**
     * Builds a one-item news response with the given reason. Date and thumbnail are empty strings
     * so that those edge cases are covered.
     */
    static JSONObject news(String reason) throws Exception {
        return new JSONObject("{\"reason\":\"" + reason + "\",\"result\":{\"data\":[{\"title\":\"新闻\","
                + "\"date\":\"\",\"author_name\":\"作者\",\"url\":\"http://news/1\",\"thumbnail_pic_s\":\"\"}]}}");
    }

    @Test
    public void successfulNewsResponseReplacesTheList() throws Exception {
        ScjhMainActivity home = start(ScjhMainActivity.class);
        // Calls the HttpCallBack method directly, the way a network answer would, with reason
        // "success".
        home.successCallback(0, "news", news("success"));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_container);
        assertEquals(1, list.getAdapter().getItemCount());
        // An empty date is shown as empty text.
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.tv_date)).getText().toString());
        Intent article = tap(home, row(list, 0), YhxyYszcWebviewActivity.class);
        assertEquals("http://news/1", article.getStringExtra("url"));
        assertEquals("新闻", article.getStringExtra("title"));
    }

    @Test
    public void failedNewsResponseKeepsTheList() throws Exception {
        ScjhMainActivity home = start(ScjhMainActivity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_container);
        // Neither a reason other than success nor an error callback may change the five built-in
        // rows.
        home.successCallback(0, "news", news("error"));
        home.errorCallback(0, "news", "timeout");
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void settingsRows() {
        ScjhMainActivity home = start(ScjhMainActivity.class);
        home.findViewById(R.id.moreiv).performClick();
        // follow builds the settings screen from the intent that the tap started.
        SettingActivity settings = follow(home, SettingActivity.class);

        settings.findViewById(R.id.rl_clear).performClick();
        // Clearing the cache shows zero megabytes and a done toast. The update row only shows a
        // toast.
        assertEquals("0M", ((TextView) settings.findViewById(R.id.tv_lru)).getText().toString());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.rl_update).performClick();
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());

        // The agreement and privacy rows open the same web screen and differ only in their url and
        // title extras.
        Intent agreement = tap(settings, settings.findViewById(R.id.personal_setting_yhxy), YhxyYszcWebviewActivity.class);
        assertEquals("https://txt.fyi/-/21289/a81ba195/", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        Intent privacy = tap(settings, settings.findViewById(R.id.personal_setting_yszc), YhxyYszcWebviewActivity.class);
        assertEquals("https://txt.fyi/-/22164/b3e35a2c/", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        settings.findViewById(R.id.tv_back).performClick();
        // The shared title bar's back button finishes the page.
        assertTrue(settings.isFinishing());
    }
}
