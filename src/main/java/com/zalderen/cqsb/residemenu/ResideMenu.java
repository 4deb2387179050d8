package com.zalderen.cqsb.residemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu that lies under the activity's content. attachToActivity moves the window's content
 * into this layout; opening a side scales the content and moves it aside, so that side's items
 * show beside it.
 */
public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private ImageView imageBackground;
    private LinearLayout leftMenu;
    private LinearLayout rightMenu;
    private View content;
    private OnMenuListener menuListener;
    // Views registered as ignored for the current content; changeFragment clears them. Nothing
    // in the app registers one yet.
    private List<View> ignoredViews = new ArrayList<>();
    private Rect hitRect = new Rect();
    private boolean use3D;
    private boolean opened;
    private float scaleValue = 0.5f;

    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }

    public ResideMenu(Context context) {
        super(context);
        imageBackground = new ImageView(context);
        imageBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        leftMenu = createMenu(Gravity.LEFT);
        rightMenu = createMenu(Gravity.RIGHT);
    }

    private LinearLayout createMenu(int gravity) {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setGravity(Gravity.CENTER_VERTICAL);
        menu.setVisibility(GONE);
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return menu;
    }

    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
    }

    public void setBackground(int imageResource) {
        imageBackground.setImageResource(imageResource);
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /**
     * Puts this menu into the window's decor in place of the activity's content, which becomes
     * its top child.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(content);
        decor.addView(this, 0);
    }

    /**
     * Adds the item to the left menu for DIRECTION_LEFT, else to the right one.
     */
    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        (direction == DIRECTION_LEFT ? leftMenu : rightMenu).addView(menuItem);
    }

    public void openMenu(int direction) {
        leftMenu.setVisibility(direction == DIRECTION_LEFT ? VISIBLE : GONE);
        rightMenu.setVisibility(direction == DIRECTION_LEFT ? GONE : VISIBLE);
        int sign = direction == DIRECTION_LEFT ? 1 : -1;
        content.setScaleX(scaleValue);
        content.setScaleY(scaleValue);
        content.setTranslationX(sign * getWidth() * 0.6f);
        content.setRotationY(use3D ? -sign * 10 : 0);
        opened = true;
        if (menuListener != null) menuListener.openMenu();
    }

    public void closeMenu() {
        leftMenu.setVisibility(GONE);
        rightMenu.setVisibility(GONE);
        content.setScaleX(1);
        content.setScaleY(1);
        content.setTranslationX(0);
        content.setRotationY(0);
        opened = false;
        if (menuListener != null) menuListener.closeMenu();
    }

    public void clearIgnoredViewList() {
        ignoredViews.clear();
    }

    /**
     * While the menu is open, a touch on the content closes the menu instead of reaching the
     * content. Other touches are dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        content.getHitRect(hitRect);
        if (opened && hitRect.contains((int) ev.getX(), (int) ev.getY())) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) closeMenu();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
