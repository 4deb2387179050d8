/*
 * Covers the three side-menu screens SelfActivity1, 3 and 4. It checks which fragment each one
 * shows, what their reside menus contain and where each item leads. It also checks how an open
 * menu moves the content and handles touches, and the exit dialog on back. Further tests cover the
 * about and feedback pages, the tiles and cards of the start fragments, the news callbacks and the
 * guide tabs. Views are found by their text, and touches go through the activity, so ResideMenu's
 * own touch handling is exercised.
 */
package com.zalderen.cqsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalderen.cqsb.fragment.DJVideoFragment;
import com.zalderen.cqsb.fragment.SelfFirstFragment;
import com.zalderen.cqsb.fragment.XtzdFragment;
import com.zalderen.cqsb.fragment.ZbglFragment;
import com.zalderen.cqsb.mod.VideoBean;
import com.zalderen.cqsb.residemenu.ResideMenu;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qdx.bezierviewpager_compile.vPage.BezierViewPager;

public class SelfTest extends AppTest {

    /** The menu item with this title, shown or not. */
    static View item(Activity activity, String title) {
        // Searches from the decor view because attachToActivity moves the content under the
        // ResideMenu, and the menus sit beside it there.
        return find(activity.getWindow().getDecorView(), title);
    }

    /**
     * Depth-first search that returns the parent of the first TextView whose text equals title, or
     * null when nothing matches. For a menu item that parent is the ResideMenuItem, and its own
     * parent is the left or right menu.
     */
    static View find(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        // The loop condition fails at once for a view that is not a group, so leaf views end that
        // branch of the search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Going through Activity.dispatchTouchEvent lets the decor, and with it
        // ResideMenu.dispatchTouchEvent, see the event as a real touch would.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void tapAt(Activity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        // Idles the looper so that posted clicks and menu changes run before the caller's
        // assertions.
        idle();
    }

    @Test
    public void sideMenusOpenTheirPagesAndClose() {
        // For each screen: the activity, the web screen that its left items open, and the fragment
        // it must show in main_fragment.
        Class<?>[][] pages = {
                {SelfActivity1.class, WebviewActivity2.class, DJVideoFragment.class},
                {SelfActivity3.class, CqsbWebviewActivity2.class, SelfFirstFragment.class},
                {SelfActivity4.class, CqsbWebviewActivity2.class, ZbglFragment.class}};
        // For each screen: two left-menu titles, each followed by the address that item must send.
        String[][] links = {
                {"赛车资讯", "http://m.gooooal.com/f1/news/", "车手排名", "http://m.gooooal.com/fone/completion/person/rank/nav"},
                {"篮球比分", "https://m.7m.com.cn/blive/", "我的关注", "https://m.7m.com.cn/live/index.html#4"},
                {"电子设计方案", "http://m.eepw.com.cn/m/diagramindex", "消费电子", "http://m.eepw.com.cn/m/list/special/consume"}};
        for (int i = 0; i < pages.length; i++) {
            Activity self = start(pages[i][0].asSubclass(Activity.class));
            assertTrue(pages[i][2].isInstance(((FragmentActivity) self)
                    .getSupportFragmentManager().findFragmentById(R.id.main_fragment)));

            // The title bar's left button opens the left menu. The item's parent is that menu,
            // which must now be visible.
            self.findViewById(R.id.title_bar_left_menu).performClick();
            View left = item(self, links[i][0]);
            assertEquals(View.VISIBLE, ((View) left.getParent()).getVisibility());
            assertEquals(links[i][1], tap(self, left, pages[i][1]).getStringExtra("url"));
            // Tapping a left item also closes the menu, which hides it again.
            assertEquals(View.GONE, ((View) left.getParent()).getVisibility());
            // This item is tapped while the menu is closed; performClick calls its listener
            // whether or not it is visible.
            assertEquals(links[i][3], tap(self, item(self, links[i][2]), pages[i][1]).getStringExtra("url"));

            self.findViewById(R.id.title_bar_right_menu).performClick();
            // The right menu has the same three items on every screen, and each opens a native
            // page.
            assertEquals(View.VISIBLE, ((View) item(self, "设置").getParent()).getVisibility());
            tap(self, item(self, "关于我们"), AboutOurActivity.class);
            tap(self, item(self, "用户反馈"), FeedbackActivity.class);
            tap(self, item(self, "设置"), SettingActivity.class);
        }
    }

    @Test
    public void resideMenuMovesContentAsideAndTapOnContentClosesIt() {
        SelfActivity1 self = start(SelfActivity1.class);
        ResideMenu menu = self.getResideMenu();
        // attachToActivity adds the content last, so it is the menu's top child.
        View content = menu.getChildAt(menu.getChildCount() - 1);
        assertTrue(content.findViewById(R.id.main_fragment) != null);
        View left = item(self, "赛车资讯");
        View right = item(self, "设置");

        menu.openMenu(ResideMenu.DIRECTION_LEFT);
        assertEquals(View.VISIBLE, ((View) left.getParent()).getVisibility());
        assertEquals(View.GONE, ((View) right.getParent()).getVisibility());
        // The defaults are a 0.5 scale and no tilt. A 0.9 scale and a nonzero rotation can only
        // come from the activity's own setScaleValue and setUse3D(true) calls.
        assertEquals(0.9f, content.getScaleX(), 0.001f);
        // Opening the left side moves the content right by 0.6 of the menu's width.
        assertTrue(content.getTranslationX() > 0);
        assertNotEquals(0f, content.getRotationY(), 0.001f);

        // Opening the other side while a menu is open switches menus directly, and the content now
        // moves left.
        menu.openMenu(ResideMenu.DIRECTION_RIGHT);
        assertEquals(View.GONE, ((View) left.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) right.getParent()).getVisibility());
        assertTrue(content.getTranslationX() < 0);

        // A tap on the moved content closes the menu and opens nothing.
        tapAt(self, menu.getWidth() * 0.1f, menu.getHeight() / 2f);
        // The content is scaled by 0.9 about its centre and moved left by 0.6 of the width. It
        // therefore spans about -0.55 to 0.35 of the width, so x = 0.1 lies in its hit rect. The
        // down is swallowed and the up closes the menu.
        assertEquals(1f, content.getScaleX(), 0.001f);
        assertEquals(0f, content.getTranslationX(), 0.001f);
        assertEquals(View.GONE, ((View) right.getParent()).getVisibility());
        assertEquals(null, shadowOf(self).getNextStartedActivity());

        // Closed, a tap reaches the content: the title bar's left button opens the left menu.
        View button = self.findViewById(R.id.title_bar_left_menu);
        // The touch goes to the button's centre in window coordinates. With the menu closed,
        // ResideMenu passes the touch on to the content.
        int[] at = new int[2];
        button.getLocationInWindow(at);
        tapAt(self, at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f);
        assertEquals(View.VISIBLE, ((View) left.getParent()).getVisibility());
        menu.closeMenu();
        assertEquals(View.GONE, ((View) left.getParent()).getVisibility());
    }

    /**
     * Runs the back-key flow on one screen and returns the exit dialog, still showing, for the
     * caller to press.
     */
    static AlertDialog askToLeave(Activity self) {
        // Other keys keep their own use and ask nothing.
        ShadowDialog.reset();
        self.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Back asks, and the page stays under the dialog until 确定.
        self.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full press is a down followed by an up.
        self.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // The reset above means any dialog found here came from this back press.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(self.isFinishing());
        assertEquals("确定要退出应用？！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Screens 1 and 3 only check that the dialog appears. Screen 4 also presses both of its
        // buttons.
        askToLeave(start(SelfActivity1.class));
        askToLeave(start(SelfActivity3.class));
        SelfActivity4 self = start(SelfActivity4.class);
        AlertDialog dialog = askToLeave(self);
        // The negative button dismisses the dialog and leaves the page open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(self.isFinishing());

        // 确定 finishes and then ends the process; the exit is caught here.
        AlertDialog leave = askToLeave(self);
        // Saved so that finally can restore the JVM's earlier manager whatever the outcome.
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission except exit, which turns System.exit into a
        // SecurityException the test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Reaching this line means the positive button returned without exiting.
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // finish runs before the exit call, so the page is already finishing.
        assertTrue(self.isFinishing());
    }

    @Test
    public void aboutAndFeedbackPages() {
        SelfActivity1 self = start(SelfActivity1.class);
        item(self, "关于我们").performClick();
        AboutOurActivity about = follow(self, AboutOurActivity.class);
        // The version line comes from the test build's versionName.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        item(self, "用户反馈").performClick();
        FeedbackActivity feedback = follow(self, FeedbackActivity.class);
        TextView text = (TextView) feedback.findViewById(R.id.et_feedback);
        // Spaces only: after trimming this is empty, so the form refuses it and stays open.
        text.setText("  ");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        text.setText("很好用");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** Taps each of the pager's cards and returns what they started. */
    static List<Intent> tapCards(Activity self) {
        BezierViewPager pager = (BezierViewPager) self.findViewById(R.id.view_page);
        assertEquals(3, pager.getChildCount());
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            // getNextStartedActivity consumes the intent, so each card's intent is read right
            // after its click. A card that starts nothing adds null.
            opened.add(shadowOf(self).getNextStartedActivity());
        }
        return opened;
    }

    @Test
    public void selfFirstFragmentTilesAndCards() {
        SelfActivity3 self = start(SelfActivity3.class);
        int[] tiles = {R.id.fcsdjq_rcl, R.id.ssqjq_rcl, R.id.sscjq_rcl, R.id.plsjq_rcl, R.id.dltjq_rcl,
                R.id.ssc_kj, R.id.pls_kjll, R.id.ks_kjll, R.id.ssq_kjll};
        // Only suffixes are compared, one per tile by index. The fourth and eighth tiles share a
        // suffix.
        String[] urls = {"tianqi/", "gouwu/", "meishi/", "jingdian/", "baike.bendibao.com/",
                "train/", "bus/", "jingdian/", "ditie/"};
        for (int i = 0; i < tiles.length; i++) {
            String url = tap(self, self.findViewById(tiles[i]), CqsbWebviewActivity2.class).getStringExtra("url");
            assertTrue(url, url.endsWith(urls[i]));
        }
        // A set is used because the order of the cards in the pager is not checked.
        Set<String> cards = new HashSet<>();
        for (Intent card : tapCards(self)) cards.add(card.getStringExtra("url"));
        assertEquals(new HashSet<>(Arrays.asList("http://m.cq.bendibao.com/gouwu/72211.shtm",
                "http://m.cq.bendibao.com/gouwu/71713.shtm", "http://m.cq.bendibao.com/meishi/72767.shtm")), cards);
    }

    @Test
    public void zbFirstFragmentTilesAndVideoCards() {
        // SelfActivity1 shows DJVideoFragment, whose layout holds the fragment with these tiles
        // and cards.
        SelfActivity1 self = start(SelfActivity1.class);
        int[] tiles = {R.id.fcsdjq_rcl, R.id.ssqjq_rcl, R.id.sscjq_rcl, R.id.plsjq_rcl, R.id.dltjq_rcl};
        String[] urls = {"list579_1.html", "sheying/", "list113_1.html", "list1032_7.html", "list1032_10.html"};
        for (int i = 0; i < tiles.length; i++) {
            String url = tap(self, self.findViewById(tiles[i]), CqsbWebviewActivity2.class).getStringExtra("url");
            assertTrue(url, url.endsWith(urls[i]));
        }
        Set<String> titles = new HashSet<>();
        for (Intent card : tapCards(self)) {
            // Here each card starts the video page and carries a VideoBean instead of a url.
            assertEquals(VideoDetailActivity.class.getName(), card.getComponent().getClassName());
            VideoBean bean = (VideoBean) card.getSerializableExtra("VideoBean");
            titles.add(bean.title);
            assertTrue(bean.videoPath.startsWith("https://vd"));
            assertTrue(bean.imgUrl.startsWith("https://"));
        }
        assertEquals(new HashSet<>(Arrays.asList("直播带货开播教学来啦～避免踩坑！这些注意事项要提前了解",
                "obs淘宝直播直播教程视频", "淘宝直播教学视频")), titles);
    }

    @Test
    public void xtzdListOpensArticlesAndTakesServerNews() throws Exception {
        SelfActivity1 self = start(SelfActivity1.class);
        // The news list is a child fragment of DJVideoFragment, so it is found through that
        // fragment's child manager.
        Fragment dj = self.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        XtzdFragment xtzd = (XtzdFragment) dj.getChildFragmentManager().findFragmentById(R.id.xtzd);
        // XtzdFragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) xtzd.getView();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("http://m.chuzhaobiao.com/news/40565.html",
                tap(self, row(list, 0), YhxyYszcWebviewActivity.class).getStringExtra("url"));

        // A reason other than success keeps the eight built-in rows. Success replaces them with
        // the parsed data.
        xtzd.successCallback(0, "news", HomeTest.news("error"));
        assertEquals(8, list.getAdapter().getItemCount());
        xtzd.successCallback(0, "news", HomeTest.news("success"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("新闻", tap(self, row(list, 0), YhxyYszcWebviewActivity.class).getStringExtra("title"));
    }

    @Test
    public void zbglTabsShowTheirPages() {
        SelfActivity4 self = start(SelfActivity4.class);
        // The assignment works because SlidingTabLayout extends LinearLayout; each child is one
        // tab's title view.
        LinearLayout tabs = (SlidingTabLayout) self.findViewById(R.id.tl_3);
        ViewPager pager = (ViewPager) self.findViewById(R.id.vp);
        String[] titles = {"初级攻略", "中级攻略", "高级攻略"};
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            // Clicking a tab moves the pager to that page and selects that tab.
            tab.performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tab.isSelected());
            // This relies on the adapter's getItem returning the same fragment instance the pager
            // shows, because only that one has a view. Page i loads the address that ends in
            // number i+1.
            WebView page = (WebView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertEquals("https://m.jb51.net/zimeiti/list1032_" + (i + 1) + ".html", shadowOf(page).getLastLoadedUrl());
        }
        // After the loop the last tab is selected, so the first one no longer is.
        assertFalse(tabs.getChildAt(0).isSelected());
    }
}
