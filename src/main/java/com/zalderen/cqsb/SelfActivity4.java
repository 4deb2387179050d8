/*
 * Shows ZbglFragment beneath a two-sided sliding menu and turns item taps into activity launches.
 * onCreate loads activity2_self, builds the menu in setUpMenu and places the fragment only on a
 * fresh start. All touches reach the menu through dispatchTouchEvent. onClick finds the tapped
 * item by identity. It then opens CqsbWebviewActivity2 with a topic page in the "url" extra, or
 * the about, feedback or settings screen. Pressing back shows a confirmation dialog whose positive
 * button ends the process.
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

import com.zalderen.cqsb.fragment.ZbglFragment;
import com.zalderen.cqsb.residemenu.ResideMenu;
import com.zalderen.cqsb.residemenu.ResideMenuItem;

public class SelfActivity4 extends AppCompatActivity implements View.OnClickListener {
    private SelfActivity4 mContext;
    private ResideMenu resideMenu;
    /**
     * Stored so onClick can match the tapped view with ==. Each field must be the same object
     * registered through addMenuItem.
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
        // Runs before touches can arrive, since dispatchTouchEvent passes every event to
        // resideMenu, which setUpMenu assigns.
        setUpMenu();
        // With saved state the fragment manager restores the earlier fragment itself, so replacing
        // again would create a second instance.
        if (savedInstanceState == null)
            changeFragment(new ZbglFragment());
    }

    private void setUpMenu(){

        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setUse3D(true);
        resideMenu.setBackground(R.drawable.bg);
        // menuListener comes from a field initializer executed at construction, so it is already
        // set when handed to the menu.
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.9f);
        // create menu items;
        itemhome     = new ResideMenuItem(this, R.mipmap.ic_zoushi,    "电子设计方案");
        itemkaijiang    = new ResideMenuItem(this, R.mipmap.ic_yuce,    "汽车电子");
        itemzixun     = new ResideMenuItem(this, R.mipmap.ic_zixun,    "电源与能源");
        itemzoushi    = new ResideMenuItem(this, R.mipmap.ic_wanfa,    "消费电子");
        itemguanyuwomen    = new ResideMenuItem(this, R.mipmap.ic_guanyuwomen,    "关于我们");
        itemfankui    = new ResideMenuItem(this, R.mipmap.ic_fankuis,    "用户反馈");
        itemSettings   = new ResideMenuItem(this, R.mipmap.ic_setting,    "设置");
        // All items route to this activity's onClick, so each new item needs a listener here and a
        // branch below.
        itemhome.setOnClickListener(this);
        itemkaijiang.setOnClickListener(this);
        itemzixun.setOnClickListener(this);
        itemzoushi.setOnClickListener(this);
        itemguanyuwomen.setOnClickListener(this);
        itemfankui.setOnClickListener(this);
        itemSettings.setOnClickListener(this);

        // The second argument picks the side: the four topic links go on the left, and the app pages
        // on the right.
        resideMenu.addMenuItem(itemhome,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemkaijiang,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemzixun,  ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemzoushi, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemguanyuwomen, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemfankui, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemSettings, ResideMenu.DIRECTION_RIGHT);

        // The two title-bar ids must exist in activity2_self, or findViewById yields null and this
        // line throws.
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
        // No super call, so the menu's return value decides whether the rest of the window handles
        // a touch.
        return resideMenu.dispatchTouchEvent(ev);
    }

    /**
     * Empty callbacks, so the menu opening or closing triggers nothing in this activity.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        public void openMenu() {
        }

        public void closeMenu() {
        }
    };

    @Override
    public void onClick(View view) {
        // The first == match wins, checked top to bottom. Tapping the fourth left item fails three
        // checks, then starts CqsbWebviewActivity2 with its topic page.
        if (view == itemhome){
            Intent intent = new Intent();
            intent.setClass(SelfActivity4.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","http://m.eepw.com.cn/m/diagramindex" );
            startActivity(intent);
        }else if (view == itemkaijiang){
            Intent intent = new Intent();
            intent.setClass(SelfActivity4.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","http://m.eepw.com.cn/m/list/special/auto" );
            startActivity(intent);
        }else if (view == itemzixun){
            Intent intent = new Intent();
            intent.setClass(SelfActivity4.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","http://m.eepw.com.cn/m/list/special/power" );
            startActivity(intent);
        }else if (view == itemzoushi){
            Intent intent = new Intent();
            intent.setClass(SelfActivity4.this, CqsbWebviewActivity2.class);
            intent.putExtra("url","http://m.eepw.com.cn/m/list/special/consume" );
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


        // Executed for every tap, even one that matched no branch, so the menu is always asked to
        // close.
        resideMenu.closeMenu();
    }

    private void changeFragment(Fragment targetFragment){
        // Clears the ignored-view list, then replaces the content of main_fragment with the target
        // fragment, tagged "fragment".
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Returns the menu from setUpMenu. It is null before onCreate has run.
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
        // Back presses and outside taps leave the dialog up. Only its two buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish ends the activity, and System.exit(0) then stops the process.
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
