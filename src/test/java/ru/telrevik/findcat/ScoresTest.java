/*
 * Checks achievements and the leaderboard against the Firebase realtime database and auth, with
 * each test starting from an empty database root and a signed-out account. Games are started and
 * played through GameTest helpers. Scores are seeded or read back directly under the leaderboard
 * node, and reads go through a single-value listener that is given a Host.idle to run before its
 * value is used. Achievement state is read through Achievements, where a non-zero value counts as
 * unlocked. Screens open the way the app opens them: a menu click, then Host.startNext for the
 * activity the app asked for.
 */
package ru.telrevik.findcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.telrevik.findcat.models.UserScore;
import ru.telrevik.findcat.privacy.PrivacySettings;
import ru.telrevik.findcat.providers.Account;
import ru.telrevik.findcat.providers.Achievements;
import ru.telrevik.findcat.providers.Leaderboard;
import ru.telrevik.findcat.ui.activity.ActivityAchievements;
import ru.telrevik.findcat.ui.activity.ActivityGame;
import ru.telrevik.findcat.ui.activity.ActivityLeaderBoard;
import ru.telrevik.findcat.ui.activity.ActivityMain;
import ru.telrevik.findcat.ui.views.RvLeaderboard;

/**
 * Achievements and the leaderboard: jobs J11 and J12, the streak rules, the record rule, the sort
 * and cut.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    /**
     * FIRST is expected after eleven finds. STREAK_20 is expected after twenty finds in a game
     * where no hint was used.
     */
    private static final String FIRST = "CgkIrd_LsaYCEAIQAQ";
    private static final String STREAK_20 = "CgkIrd_LsaYCEAIQBA";

    @Before
    public void boot() throws Exception {
        Host.boot();
        // Writing null at the root removes every stored score, and signing out means no test
        // starts with an account left over from another.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        FirebaseAuth.getInstance().signOut();
    }

    private static DatabaseReference board() {
        return FirebaseDatabase.getInstance().getReference().child("leaderboard");
    }

    private static Map<?, ?> stored(String id) {
        // A one-element array holds the result because the anonymous listener can capture only
        // effectively final locals.
        Object[] value = new Object[1];
        board().child(id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Host.idle runs the main looper so the listener can be called before the value is
        // returned. If it is not called, value[0] stays null and the method returns null.
        Host.idle();
        return (Map<?, ?>) value[0];
    }

    private static void putScore(String id, String name, int score) {
        UserScore userScore = new UserScore();
        userScore.id = id;
        userScore.name = name;
        userScore.score = score;
        // Each score is written under its own id, replacing whatever was stored there.
        board().child(id).setValue(userScore.toMap());
    }

    private static ActivityMain menu() {
        // Confirming privacy first keeps the privacy dialog from opening over the menu.
        new PrivacySettings(RuntimeEnvironment.getApplication()).setConfirmed(true);
        return Host.start(ActivityMain.class);
    }

    private static void play(ActivityGame game, int finds) {
        for (int i = 0; i < finds; i++) {
            GameTest.findCat(game);
        }
    }

    @Test
    public void elevenFindsUnlockTheFirstAchievementShownWithItsDate() {
        ActivityGame game = GameTest.startGame(R.id.ivModeEasy, 0);
        play(game, 11);
        Host.controller(game).pause().stop().destroy();

        ActivityMain menu = menu();
        Host.click(menu.findViewById(R.id.ivRewards));
        ActivityAchievements screen = Host.startNext(ActivityAchievements.class);
        RecyclerView list = screen.findViewById(R.id.rvAchievements);
        // Eight achievements are listed. Position 0 is the one that eleven finds unlock, and
        // position 1 is still locked.
        assertEquals(8, list.getAdapter().getItemCount());

        View done = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, done.findViewById(R.id.tvComplete).getVisibility());
        assertTrue(((TextView) done.findViewById(R.id.tvComplete)).getText().length() > 0);
        // Unlocked icons are drawn fully opaque and locked ones at alpha 0.1. The locked alpha is
        // checked within 0.001 because a float alpha may not be stored exactly.
        assertEquals(1f, done.findViewById(R.id.ivIcon).getAlpha(), 0f);
        assertEquals("100 XP", GameTest.text(done, R.id.tvExp));

        View undone = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, undone.findViewById(R.id.tvComplete).getVisibility());
        assertEquals(0.1f, undone.findViewById(R.id.ivIcon).getAlpha(), 0.001f);
    }

    @Test
    public void streakNeedsAGameWithoutHints() {
        ActivityGame game = GameTest.startGame(R.id.ivModeEasy, 0);
        // Using a hint before any find rules this game out of the streak. Its 20 finds still
        // unlock FIRST, which needs only eleven.
        Host.click(game.findViewById(R.id.ivHelp));
        play(game, 20);
        Achievements achievements = new Achievements(game);
        assertNotEquals(0, achievements.getCompleleAchievement(FIRST));
        assertEquals(0, achievements.getCompleleAchievement(STREAK_20));

        // starOver begins a new game on the same activity, this time without hints, and its 20
        // finds reach the streak.
        game.starOver();
        play(game, 20);
        assertNotEquals(0, achievements.getCompleleAchievement(STREAK_20));
    }

    @Test
    public void fastStreakOf100WithinAHundredSeconds() {
        ActivityGame game = GameTest.startGame(R.id.ivModeEasy, 0);
        // The finds run back to back with no pause, so 100 of them take far less than a hundred
        // seconds.
        play(game, 100);
        assertNotEquals(0, new Achievements(game).getCompleleAchievement("CgkIrd_LsaYCEAIQBw"));
    }

    @Test
    public void scoreDependsOnFindTimeAndIsPostedWhenTheGameEnds() throws Exception {
        // Opening the menu signs the player in, as signedOutPlayerIsSignedInAtStart shows, so the
        // account id and name are there to read.
        menu();
        String id = Account.getInstance().getId();
        ActivityGame game = GameTest.startGame(R.id.ivModeEasy, 0);
        play(game, 1);              // within a second: 100
        // Sleeping just over a second moves the second find into the second second, so 100 + 80
        // gives the 180 asserted below.
        Thread.sleep(1100);
        GameTest.findCat(game);     // within the second second: 80
        // The score is posted when the game ends, so the activity is destroyed and the looper
        // idled before the stored record is read.
        Host.controller(game).pause().stop().destroy();
        Host.idle();

        assertEquals(180L, ((Number) stored(id).get("score")).longValue());
        assertEquals(Account.getInstance().getName(), stored(id).get("name"));
    }

    @Test
    public void recordIsReadBeforeWritingAndOnlyBeatenOrEqualledScoresAreWritten() {
        ActivityMain menu = menu();
        String id = Account.getInstance().getId();
        // The seeded record of 300 is in place before Leaderboard is created.
        putScore(id, "Player", 300);

        Leaderboard leaderboard = new Leaderboard(menu);
        leaderboard.setScore(500);               // the record is not read yet
        assertEquals(300L, stored(id).get("score"));
        // A score of 200 is below the 300 record and is not written. A score of 400 beats the
        // record and replaces it.
        leaderboard.setScore(200);
        assertEquals(300L, stored(id).get("score"));
        leaderboard.setScore(400);
        assertEquals(400L, stored(id).get("score"));
    }

    @Test
    public void leaderboardListsTheTop30HighestFirst() {
        // Players u1 to u35 get scores 10 to 350. The top 30 therefore run from 350 down to 60,
        // the scores of u35 and u6.
        for (int i = 1; i <= 35; i++) {
            putScore("u" + i, "Player " + i, i * 10);
        }
        ActivityMain menu = menu();
        Host.click(menu.findViewById(R.id.ivLeaderboard));
        ActivityLeaderBoard screen = Host.startNext(ActivityLeaderBoard.class);
        // A further idle lets the leaderboard query answer after the screen has opened.
        Host.idle();

        RecyclerView list = screen.findViewById(R.id.rvLeaderboard);
        assertEquals(View.GONE, screen.findViewById(R.id.pbLoading).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.svContent).getVisibility());
        assertEquals(30, list.getAdapter().getItemCount());
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", GameTest.text(top, R.id.tvPosition));
        assertTrue(GameTest.text(top, R.id.tvText).contains("350"));
        assertTrue(GameTest.text(list.findViewHolderForAdapterPosition(29).itemView, R.id.tvText).contains("60"));
        // Positions 0, 2 and 3 straddle the laurel cut: only rows 0 to 2 show the laurel. Every
        // row except the last, 29, shows a divider.
        for (int position : new int[]{0, 2, 3, 29}) {
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(position < 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ivLaurel).getVisibility());
            assertEquals(position < 29 ? View.VISIBLE : View.GONE, row.findViewById(R.id.vDivider).getVisibility());
        }
    }

    @Test
    public void rowReusedForAPlayerWithoutAvatarKeepsTheDefaultIcon() {
        RvLeaderboard list = new RvLeaderboard(menu());
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_leaderboard, list, false);
        // The holder is built directly on an inflated row, without the adapter, so bind can be
        // called twice on the same row, as happens when a row is reused.
        RvLeaderboard.ViewHolder holder = list.new ViewHolder(row);
        UserScore ann = new UserScore();
        ann.avatar = "http://localhost/ann.png";
        holder.bind(ann, 0);                     // not laid out yet: the avatar load waits for it
        // The second bind is for a score with no avatar. It comes before the row is laid out,
        // while the first avatar load is still waiting.
        holder.bind(new UserScore(), 1);
        row.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 600, 200);
        ImageView icon = row.findViewById(R.id.ivIcon);
        // Dispatching pre-draw after layout lets any waiting avatar load go ahead, and the icon
        // must still have a drawable afterwards.
        icon.getViewTreeObserver().dispatchOnPreDraw();
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void signedOutLeaderboardMakesNoRequest() {
        putScore("u1", "Player 1", 10);
        ActivityMain menu = menu();
        // Signing out after the menu has started means the leaderboard screen opens with no
        // signed-in account.
        FirebaseAuth.getInstance().signOut();
        Host.click(menu.findViewById(R.id.ivLeaderboard));
        ActivityLeaderBoard screen = Host.startNext(ActivityLeaderBoard.class);
        // Loading stays shown, the content stays hidden and the list has no bound row, even though
        // a score was seeded.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pbLoading).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.svContent).getVisibility());
        assertNull(((RecyclerView) screen.findViewById(R.id.rvLeaderboard)).findViewHolderForAdapterPosition(0));
    }
}
