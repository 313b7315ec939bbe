/*
 * Full-screen dialog where the player picks a difficulty and then a level. Choosing a mode swaps
 * the three mode images so only the chosen one shows its checked drawable. It also writes that
 * mode's miss limit and time into static fields of ActivityGame. Picking a level in RvLevels
 * dismisses the dialog and starts ActivityGame with that level.
 */
package ru.telrevik.findcat.ui.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.models.GameMode;
import ru.telrevik.findcat.sounds.SoundService;
import ru.telrevik.findcat.ui.activity.ActivityGame;
import ru.telrevik.findcat.ui.views.FontView1;
import ru.telrevik.findcat.ui.views.RvLevels;

public class DialogStartGame extends Dialog implements RvLevels.Listener {

    @BindView(R.id.ivModeEasy)
    protected ImageView ivModeEasy;
    @BindView(R.id.ivModeMedium)
    protected ImageView ivModeMedium;
    @BindView(R.id.ivModeHard)
    protected ImageView ivModeHard;

    private GameMode gameMode;

    @BindView(R.id.ivClose)
    protected ImageView ivClose;
    @BindView(R.id.lRoot)
    protected RelativeLayout lRoot;
    @BindView(R.id.lContent)
    protected RelativeLayout lContent;
    @BindView(R.id.tvTitle)
    protected FontView1 tvTitle;

    @BindView(R.id.rvLevels)
    protected RvLevels rvLevels;

    protected DialogStartGame(Context context) {
        super(context, R.style.DialogFullScreen);

        setContentView(R.layout.di_start_game);
        ButterKnife.bind(this);

        // Easy is the default before any click, so ActivityGame's static misses and time hold Easy
        // values even if no mode button is touched.
        setModeEasy();

        // Registers this dialog to receive onClickLevel from the level list.
        rvLevels.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.drawable.colorTransparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    @Override
    public void onClickLevel(int level) {
        // Dismisses before starting the activity. The level number goes to ActivityGame.start
        // unchanged.
        dismiss();
        ActivityGame.start(getContext(), level);
    }

    @OnClick({R.id.ivClose, R.id.lRoot, R.id.ivModeEasy, R.id.ivModeMedium, R.id.ivModeHard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                SoundService.playPen();
                dismiss();
                break;
            // A tap on the root layout dismisses without sound, while ivClose plays the pen sound
            // first.
            case R.id.lRoot:
                dismiss();
                break;
            // Mode buttons only change the selection and the ActivityGame statics; the dialog
            // stays open.
            case R.id.ivModeEasy:
                SoundService.playPen();
                setModeEasy();
                break;
            case R.id.ivModeMedium:
                SoundService.playPen();
                setModeMedium();
                break;
            case R.id.ivModeHard:
                SoundService.playPen();
                setModeHard();
                break;
        }
    }

    /**
     * Each mode setter sets all three images, so exactly one is checked whatever was selected
     * before.
     */
    public void setModeEasy() {
        gameMode = GameMode.EASY;

        ivModeEasy.setImageResource(R.drawable.di_selector_easy_checked);
        ivModeMedium.setImageResource(R.drawable.di_selector_medium);
        ivModeHard.setImageResource(R.drawable.di_selector_hard);

        // These fields are static, so the values remain after the dialog closes and apply to
        // whichever game starts next.
        ActivityGame.misses = ActivityGame.MISSES_MAX_EASY;
        ActivityGame.time = ActivityGame.TIME_EASY;
    }

    public void setModeMedium() {
        gameMode = GameMode.MEDIUM;

        ivModeEasy.setImageResource(R.drawable.di_selector_easy);
        ivModeMedium.setImageResource(R.drawable.di_selector_medium_checked);
        ivModeHard.setImageResource(R.drawable.di_selector_hard);

        ActivityGame.misses = ActivityGame.MISSES_MAX_MEDIUM;
        ActivityGame.time = ActivityGame.TIME_MEDIUM;
    }

    public void setModeHard() {
        gameMode = GameMode.HARD;

        ivModeEasy.setImageResource(R.drawable.di_selector_easy);
        ivModeMedium.setImageResource(R.drawable.di_selector_medium);
        ivModeHard.setImageResource(R.drawable.di_selector_hard_checked);

        ActivityGame.misses = ActivityGame.MISSES_MAX_HARD;
        ActivityGame.time = ActivityGame.TIME_HARD;
    }

    public static DialogStartGame create(Context context) {
        return new DialogStartGame(context);
    }
}
