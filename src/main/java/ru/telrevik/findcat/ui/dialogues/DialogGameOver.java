/*
 * Full-screen game-over dialog that cannot be cancelled and offers two actions: restart the game
 * or leave the game activity. The constructor sets the layout and binds its views. onCreate makes
 * the window transparent and full size. A click on either button dismisses the dialog first and
 * then calls into the owning ActivityGame.
 */
package ru.telrevik.findcat.ui.dialogues;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ui.activity.ActivityGame;
import ru.telrevik.findcat.ui.views.FontView1;

public class DialogGameOver extends Dialog {

    @BindView(R.id.ivRefresh)
    protected ImageView ivRefresh;
    @BindView(R.id.ivMenu)
    protected ImageView ivMenu;
    @BindView(R.id.lRoot)
    protected RelativeLayout lRoot;


    @BindView(R.id.tvTitle)
    protected FontView1 tvTitle;

    @BindView(R.id.tvName)
    protected FontView1 tvName;

    private ActivityGame activity;

    protected DialogGameOver(ActivityGame activity) {
        super(activity, R.style.DialogFullScreen);

        setContentView(R.layout.di_game_over);
        ButterKnife.bind(this);

        this.activity = activity;

        // Back presses and outside touches cannot close it, so the player must use one of the two
        // buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.drawable.colorTransparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ivRefresh, R.id.ivMenu})
    public void onViewClicked(View view) {
        // Dismissal comes before the action, so the dialog is already closing when the activity
        // restarts or finishes.
        dismiss();

        switch (view.getId()) {
            case R.id.ivRefresh:
                activity.starOver();
                break;
            case R.id.ivMenu:
                activity.finish();
                break;
        }
    }

    public static DialogGameOver create(ActivityGame activity) {
        return new DialogGameOver(activity);
    }
}
