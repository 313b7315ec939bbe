/*
 * Base for a left-side navigation drawer wrapping a DrawerLayout, which it registers itself with
 * as a listener. A menu choice is recorded as an event code and the drawer is closed. The code is
 * passed to the Listener only once the close finishes, in onDrawerClosed. The visible flag follows
 * the drawer callbacks, and the locked flag blocks opening while disabled.
 */
package ru.telrevik.findcat.zlib.sidebar;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import ru.telrevik.findcat.zlib.activity.BasicActivity;

public abstract class Sidebar<T extends BasicActivity> implements DrawerLayout.DrawerListener {
    public interface Listener { void onSidebarEvent(int event); }

    protected T activity;
    protected Listener listener;

    protected DrawerLayout dlDrawer;

    /**
     * Pending event code; 0 means none. Only positive codes are delivered.
     */
    protected int event;
    protected boolean locked = false;
    protected boolean visible = false;

    public Sidebar(T activity, int dlDrawerRes) {
        this.activity = activity;

        this.dlDrawer = activity.findViewById(dlDrawerRes);
        this.dlDrawer.addDrawerListener(this);
    }

    /**
     * The event is delivered only after the drawer closes, which requires the drawer to be open.
     * If visible is false, hide does nothing and the code stays pending until the next close.
     */
    protected void event(int event) {
        this.event = event;
        hide();
    }
    public void onSidebarEvent(int event) {
        if (listener != null) listener.onSidebarEvent(event);
    }

    @Override public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}
    @Override public void onDrawerStateChanged(int newState) {}

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // The code is cleared after delivery, so a later close without a new event() sends
        // nothing.
        if (event > 0) onSidebarEvent(event);
        event = 0;

        visible = false;
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) { visible = true; }

    public void show() { if (!visible && !locked) this.dlDrawer.openDrawer(Gravity.LEFT); }
    public void hide() { if (visible) this.dlDrawer.closeDrawers(); }
    /**
     * When locked, neither branch runs, so toggle does nothing.
     */
    public void toggle() {
        if (visible && !locked) this.dlDrawer.closeDrawers();
        else if (!locked) this.dlDrawer.openDrawer(Gravity.LEFT);
    }

    public void enable() {
        locked = false;
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
    /**
     * The drawer is closed before the lock is applied, so the lock leaves it in the closed
     * position.
     */
    public void disable() {
        hide();
        locked = true;
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
