/*
 * Shows DJVideoFragment inside a two-sided sliding menu and turns taps on menu items into launches
 * of other activities. onCreate loads the layout, builds the menu in setUpMenu, and adds the
 * starting fragment only on a fresh start. Every touch on the window goes to the menu through
 * dispatchTouchEvent. The single onClick handler compares the tapped view with the stored items.
 * Left items open WebviewActivity2 with a page in the "url" extra, and right items open the about,
 * feedback and settings screens. Back is intercepted to confirm before the process ends.
 */
package com.zalderen.cqsb;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalderen.cqsb.fragment.DJVideoFragment;
import com.zalderen.cqsb.residemenu.ResideMenu;
import com.zalderen.cqsb.residemenu.ResideMenuItem;

public class SelfActivity1 extends AppCompatActivity implements View.OnClickListener {
    private SelfActivity1 mContext;
    private ResideMenu resideMenu;
    /**
     * Items are kept as fields because onClick matches the tapped view with ==, so each must be
     * the same instance that was passed to addMenuItem.
     */
    private ResideMenuItem itemhome;
    private ResideMenuItem itemkaijiang;
    private ResideMenuItem itemzixun;
    private ResideMenuItem itemzoushi;
    private ResideMenuItem itemSettings;
    private ResideMenuItem itemwanfa;
    private ResideMenuItem itemfankui;
    private ResideMenuItem itemguanyuwomen;

    TextView title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_self);
        title=(TextView)findViewById(R.id.titlename);
        mContext = this;
        // setUpMenu has to run before any touch arrives, because dispatchTouchEvent hands every
        // event to resideMenu, which would still be null otherwise.
        setUpMenu();
        // On recreation the fragment manager restores the fragment that was showing, so adding a
        // new one here would stack a second copy.
        if (savedInstanceState == null)
            changeFragment(new DJVideoFragment());
    }

    private void setUpMenu(){

        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setUse3D(true);
        resideMenu.setBackground(R.drawable.bg);
        // menuListener is already non-null here, because field initializers run when the activity
        // object is constructed, before onCreate.
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.9f);
        // create menu items;
        itemhome     = new ResideMenuItem(this, R.mipmap.ic_zoushi,    "赛车资讯");
        itemkaijiang    = new ResideMenuItem(this, R.mipmap.ic_yuce,    "赛事日历");
        itemzixun     = new ResideMenuItem(this, R.mipmap.ic_zixun,    "车队排名");
        itemzoushi    = new ResideMenuItem(this, R.mipmap.ic_wanfa,    "车手排名");
        itemguanyuwomen    = new ResideMenuItem(this, R.mipmap.ic_guanyuwomen,    "关于我们");
        itemfankui    = new ResideMenuItem(this, R.mipmap.ic_fankuis,    "用户反馈");
        itemSettings   = new ResideMenuItem(this, R.mipmap.ic_setting,    "设置");
        // Every item reports to this activity's onClick, so a new item needs a listener here and a
        // matching branch there.
        itemhome.setOnClickListener(this);
        itemkaijiang.setOnClickListener(this);
        itemzixun.setOnClickListener(this);
        itemzoushi.setOnClickListener(this);
        itemguanyuwomen.setOnClickListener(this);
        itemfankui.setOnClickListener(this);
        itemSettings.setOnClickListener(this);

        // The second argument picks the side: the four content links go on the left, and the about,
        // feedback and settings pages on the right.
        resideMenu.addMenuItem(itemhome,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemkaijiang,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemzixun,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemzoushi, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemguanyuwomen, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemfankui, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemSettings, ResideMenu.DIRECTION_RIGHT);

        // These ids must exist in activity2_self, or findViewById returns null and setting the
        // listener throws.
        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });
        findViewById(R.id.title_bar_right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {// 调用侧边滑动的事件监听
        // Returns the menu's result instead of calling super, so whether the rest of the window
        // sees a touch is decided by that method.
        return resideMenu.dispatchTouchEvent(ev);
    }

    /**
     * Both callbacks are empty, so opening or closing the menu runs nothing in this activity.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        public void openMenu() {
        }

        public void closeMenu() {
        }
    };

    @Override
    public void onClick(View view) {
        // Checks run in order and the first identity match wins. For example, tapping the third
        // left item fails the first two checks and starts WebviewActivity2 with its own page.
        if (view == itemhome){
            Intent intent = new Intent();
            intent.setClass(SelfActivity1.this, WebviewActivity2.class);
            intent.putExtra("url","http://m.gooooal.com/f1/news/" );
            startActivity(intent);
        }else if (view == itemkaijiang){
            Intent intent = new Intent();
            intent.setClass(SelfActivity1.this, WebviewActivity2.class);
            intent.putExtra("url","http://m.gooooal.com/fone/completion" );
            startActivity(intent);
        }else if (view == itemzixun){
            Intent intent = new Intent();
            intent.setClass(SelfActivity1.this, WebviewActivity2.class);
            intent.putExtra("url","http://m.gooooal.com/fone/completion/team/rank/908" );
            startActivity(intent);
        }else if (view == itemzoushi){
            Intent intent = new Intent();
            intent.setClass(SelfActivity1.this, WebviewActivity2.class);
            intent.putExtra("url","http://m.gooooal.com/fone/completion/person/rank/nav" );
            startActivity(intent);
        }else if (view == itemguanyuwomen){
            startActivity(new Intent(this, AboutOurActivity.class));
        }else if (view == itemwanfa){
            startActivity(new Intent(this, RuleActivity.class));
        }else if (view == itemfankui){
            startActivity(new Intent(this, FeedbackActivity.class));
        }else if (view == itemSettings){
            startActivity(new Intent(this, SettingActivity.class));
        }


        // Runs after every branch, even when no item matched, so the menu is asked to close
        // whatever was tapped.
        resideMenu.closeMenu();
    }

    private void changeFragment(Fragment targetFragment){
        // The ignored-view list is cleared before the new fragment replaces whatever sits in
        // main_fragment, under the tag "fragment".
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Returns the instance built in setUpMenu. It is null until onCreate has run.
     */
    public ResideMenu getResideMenu(){
        return resideMenu;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // 创建退出对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要退出应用？！");
        // Non-cancelable, so tapping outside or pressing back again keeps the dialog up until one
        // of its two buttons is pressed.
        builder.setCancelable(false);
        builder.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish ends this activity, then System.exit(0) stops the whole process.
                finish();
                System.exit(0);
            }
        }
        );
        builder.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
        );
        builder.create().show();
        // Back is handled here, so the activity stays under the dialog until 确定.
        return true;

    }


}
