/*
 * Binds the activity's ViewDrawer and registers a fire drawer and a smoke drawer on it, both built
 * with the activity as context.
 */
package ru.telrevik.findcat.ui.activity.ctrl.main;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.activity.ActivityMain;
import ru.telrevik.findcat.ui.activity.drawers.main.DrawerFire;
import ru.telrevik.findcat.ui.activity.drawers.main.DrawerSmoke;
import ru.telrevik.findcat.ui.views.ViewDrawer;

public class CtrlAnimations {

    @BindView(R.id.vdDrawer)
    protected ViewDrawer vdDrawer;

    private ActivityMain activity;

    public CtrlAnimations(ActivityMain activity) {
        this.activity = activity;
        // Binding has to come first, because vdDrawer is null until ButterKnife fills it.
        ButterKnife.bind(this, activity);

        vdDrawer.addDrawer(new DrawerFire(activity));
        vdDrawer.addDrawer(new DrawerSmoke(activity));
    }

}
