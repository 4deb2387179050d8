/*
 * Hosts SelfFirstFragment under a two-sided sliding menu whose item taps start other activities.
 * onCreate loads activity2_self, builds and attaches the menu in setUpMenu, and adds the first
 * fragment only when there is no saved state. dispatchTouchEvent sends all touches to the menu.
 * One onClick tells the items apart by identity. It opens CqsbWebviewActivity2 with a page in the
 * "url" extra for the left items, and the about, feedback or settings activity for the right
 * items. The back key asks for confirmation before exiting.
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

import com.zalderen.cqsb.fragment.SelfFirstFragment;
import com.zalderen.cqsb.residemenu.ResideMenu;
import com.zalderen.cqsb.residemenu.ResideMenuItem;

public class SelfActivity3 extends AppCompatActivity implements View.OnClickListener {
    private SelfActivity3 mContext;
    private ResideMenu resideMenu;
    /**
     * onClick compares views to these fields with ==, so each must hold the very object added to
     * the menu.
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
        // Must come before any touch, because dispatchTouchEvent forwards every event to
        // resideMenu, which is only assigned inside setUpMenu.
        setUpMenu();
        // After a configuration change the fragment manager brings back the previous fragment, and
        // a second replace here would add a duplicate.
        if (savedInstanceState == null)
            changeFragment(new SelfFirstFragment());
    }

    private void setUpMenu(){

        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setUse3D(true);
        resideMenu.setBackground(R.drawable.bg);
        // menuListener is set by a field initializer that runs at construction, so it is non-null
        // by the time it is passed in.
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.9f);
        // create menu items;
        itemhome     = new ResideMenuItem(this, R.mipmap.ic_zoushi,    "篮球比分");
        itemkaijiang    = new ResideMenuItem(this, R.mipmap.ic_yuce,    "足球资料库");
        itemzixun     = new ResideMenuItem(this, R.mipmap.ic_zixun,    "篮球资料库");
        itemzoushi    = new ResideMenuItem(this, R.mipmap.ic_wanfa,    "我的关注");
        itemguanyuwomen    = new ResideMenuItem(this, R.mipmap.ic_guanyuwomen,    "关于我们");
        itemfankui    = new ResideMenuItem(this, R.mipmap.ic_fankuis,    "用户反馈");
        itemSettings   = new ResideMenuItem(this, R.mipmap.ic_setting,    "设置");
        // All seven items share the activity's onClick, so adding an item means a listener here
        // plus a branch there.
        itemhome.setOnClickListener(this);
        itemkaijiang.setOnClickListener(this);
        itemzixun.setOnClickListener(this);
        itemzoushi.setOnClickListener(this);
        itemguanyuwomen.setOnClickListener(this);
        itemfankui.setOnClickListener(this);
        itemSettings.setOnClickListener(this);

        // Four content links go on the left. About, feedback and settings go on the right.
        resideMenu.addMenuItem(itemhome,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemkaijiang,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemzixun,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemzoushi, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemguanyuwomen, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemfankui, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemSettings, ResideMenu.DIRECTION_RIGHT);

        // Both button ids must be present in activity2_self, or findViewById returns null and this
        // call throws.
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
        // super is not called, so the menu's result alone decides what the rest of the window
        // receives.
        return resideMenu.dispatchTouchEvent(ev);
    }

    /**
     * Both callbacks do nothing, so menu open and close events have no effect here.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        public void openMenu() {
        }

        public void closeMenu() {
        }
    };

    @Override
    public void onClick(View view) {
        // Branches are tried in order and the first == match wins. Tapping the second left item,
        // for instance, skips the first check and launches CqsbWebviewActivity2 with that item's
        // page.
        if (view == itemhome){
            Intent intent = new Intent();
            intent.setClass(SelfActivity3.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","https://m.7m.com.cn/blive/" );
            startActivity(intent);
        }else if (view == itemkaijiang){
            Intent intent = new Intent();
            intent.setClass(SelfActivity3.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","https://m.7m.com.cn/data/index.html" );
            startActivity(intent);
        }else if (view == itemzixun){
            Intent intent = new Intent();
            intent.setClass(SelfActivity3.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","https://m.7m.com.cn/bdata/datum/index.html" );
            startActivity(intent);
        }else if (view == itemzoushi){
            Intent intent = new Intent();
            intent.setClass(SelfActivity3.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","https://m.7m.com.cn/live/index.html#4" );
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


        // Reached on every tap, matched or not, so the menu is closed regardless of which view
        // fired.
        resideMenu.closeMenu();
    }

    private void changeFragment(Fragment targetFragment){
        // The ignored-view list is emptied before the transaction swaps main_fragment's content
        // for the new fragment, tagged "fragment".
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Returns the menu built in setUpMenu. It stays null until onCreate has run.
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
        // The dialog cannot be dismissed by back or an outside tap, only by one of its buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish closes this activity, and System.exit(0) then terminates the process.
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
