/*
 * Wires DialogGameOver's fields and click handling to views in a given view tree, under
 * ButterKnife's Unbinder contract. The constructor finds each required view by id and stores it on
 * the target. It also attaches debouncing click listeners to the refresh and menu buttons, which
 * forward to onViewClicked. unbind clears all of this and may be called once.
 */
package ru.telrevik.findcat.ui.dialogues;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.views.FontView1;

public class DialogGameOver_ViewBinding implements Unbinder {
    private DialogGameOver target;

    private View ivRefreshView;

    private View ivMenuView;

    public DialogGameOver_ViewBinding(DialogGameOver target) {
        // Without an explicit root view, lookups start from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DialogGameOver_ViewBinding(final DialogGameOver target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", FontView1.class);
        view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        ivRefreshView = view;
        // The debouncing listener drops a click that follows an earlier one too quickly, so a
        // double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FontView1.class);
        target.lRoot = Utils.findRequiredViewAsType(source, R.id.lRoot, "field 'lRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DialogGameOver target = this.target;
        // A second unbind throws, because the first call clears target before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivRefresh = null;
        target.ivMenu = null;
        target.tvTitle = null;
        target.lRoot = null;

        ivRefreshView.setOnClickListener(null);
        ivRefreshView = null;
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
    }
}
