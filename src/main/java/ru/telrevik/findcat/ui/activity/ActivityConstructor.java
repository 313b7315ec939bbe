/*
 * Tool screen for placing points on level images. It shows a level picture, and each touch records
 * its position, scaled by the 1280x720 base size, as a JSON-like fragment keyed by the current
 * level id. Prev and next step through the levels with wrap-around. Print logs every recorded
 * fragment in insertion order. The static level field carries the start position from start into
 * onCreate and then holds the current position.
 */
package ru.telrevik.findcat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.levels.Level;
import ru.telrevik.findcat.levels.Levels;
import ru.telrevik.findcat.sounds.SoundService;
import ru.telrevik.findcat.zlib.activity.BasicActivity;
import ru.telrevik.findcat.zlib.utils.Log;

public class ActivityConstructor extends BasicActivity implements View.OnTouchListener {

    /**
     * Static so start can set it before the activity exists; onCreate normalizes it through
     * setLevel.
     */
    private static int level;
    /**
     * One entry per level id. A later touch on the same level replaces the earlier point, and
     * LinkedHashMap keeps the order in which each level was first added.
     */
    private Map<Integer, String> points;
    /**
     * Id of the level being shown; it is the key for recorded points.
     */
    private int id;

    @BindView(R.id.ivImage)
    protected ImageView ivImage;
    @BindView(R.id.ivPrev)
    protected ImageView ivPrev;
    @BindView(R.id.ivNext)
    protected ImageView ivNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constructor);
        ButterKnife.bind(this);
        ivImage.setOnTouchListener(this);
        points = new LinkedHashMap<>();
        level = setLevel(level);
    }

    @Override
    protected void onResume() {
        // Music is requested on every resume and handed back through pauseMusic in onStop.
        SoundService.playMusic(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        SoundService.pauseMusic(this);
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Positions are scaled by the base size, not the view size: a touch at x=640 gives a=0.5.
        // Returning false leaves the touch unconsumed.
        float a = x / ActivityGame.BASE_WIDTH;
        float b = y / ActivityGame.BASE_HEIGHT;
        // Each fragment ends with a comma, so the printed lines read as consecutive array
        // elements.
        String point = "{\"id\":" + id + ",\"x\":" + a + ",\"y\":" + b + "},";
        points.put(id, point);
        Log.d("ActivityConstructor: onTouch: {\"id\":" + id + ",\"x\":" + a + ",\"y\":" + b + "}");
        return false;
    }

    @OnClick({R.id.ivPrev, R.id.ivNext, R.id.ivPrint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPrev:
                // setLevel wraps out-of-range positions: prev from 0 goes to the last level, and
                // next from the last level goes to 0.
                level = setLevel(level - 1);
                break;
            case R.id.ivNext:
                level = setLevel(level + 1);
                break;
            case R.id.ivPrint:
                // Builds one newline-prefixed line per recorded level. With no touches recorded,
                // the result stays empty and an empty string is logged.
                String result = "";
                for (Map.Entry<Integer, String> entry : points.entrySet()) {
                    String value = entry.getValue();
                    result = result + "\n" + value;
                }
                Log.d(result);
                break;
        }
    }

    /**
     * Any negative position becomes count-1 and any position at or past count becomes 0; with 20
     * levels, -1 gives 19 and 20 gives 0. The image is loaded by level id from the asset folder,
     * fitted to the ImageView, and the normalized position is returned for the caller to store.
     */
    public int setLevel(int level) {
        int count = Levels.getInstance(this).getTotalLevels();
        if (level < 0) {
            level = count - 1;
        } else if (level >= count) {
            level = 0;
        }
        Level current = Levels.getInstance(this).getLevel(level);
        id = current.id;
        Picasso
                .with(this)
                .load("file:///android_asset/levels/" + current.id + ".jpg")
                .fit()
                .into(ivImage);
        return level;
    }

    public static void start(Context context, int levelPosition) {
        level = levelPosition;
        Intent intent = new Intent(context, ActivityConstructor.class);
        context.startActivity(intent);
    }

}
