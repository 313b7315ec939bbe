/*
 * Builds the achievement list from four parallel resource arrays, so entry i of codes, names,
 * descriptions and scores describes one achievement. Completion is read from the Achievements
 * store by code, and the finished list is handed to RvAchievements.
 */
package ru.telrevik.findcat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.models.Achievement;
import ru.telrevik.findcat.providers.Achievements;
import ru.telrevik.findcat.ui.views.RvAchievements;
import ru.telrevik.findcat.zlib.activity.BasicActivity;
import ru.telrevik.findcat.zlib.view.Toolbar;

/**
 * Lists the achievements, done ones with the date they were first completed.
 */
public class ActivityAchievements extends BasicActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);
        // Binding must follow setContentView, so that the toolbar is found in the layout just
        // inflated.
        ButterKnife.bind(this);

        Resources resources = getResources();
        String[] codes = resources.getStringArray(R.array.achievement_codes);
        String[] names = resources.getStringArray(R.array.achievement_names);
        String[] descriptions = resources.getStringArray(R.array.achievement_descriptions);
        int[] scores = resources.getIntArray(R.array.achievement_scores);
        Achievements storage = new Achievements(this);

        List<Achievement> achievements = new ArrayList<>();
        // The loop runs by the length of codes, so the other three arrays need at least as many
        // entries. For example, four codes with three names throws ArrayIndexOutOfBoundsException
        // on the fourth.
        for (int i = 0; i < codes.length; i++) {
            Achievement achievement = new Achievement();
            achievement.code = codes[i];
            achievement.name = names[i];
            achievement.descr = descriptions[i];
            achievement.score = scores[i];
            achievement.icon = R.drawable.ic_achievement;
            // complete holds whatever the store returns for this code. Only codes listed in the
            // resource array are ever looked up.
            achievement.complete = storage.getCompleleAchievement(codes[i]);
            achievements.add(achievement);
        }
        RvAchievements rvAchievements = findViewById(R.id.rvAchievements);
        rvAchievements.setData(achievements);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityAchievements.class));
    }
}
