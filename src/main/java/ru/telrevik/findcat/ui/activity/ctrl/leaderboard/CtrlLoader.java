/*
 * Shows the leaderboard on the leaderboard screen. The constructor binds the views, hides the
 * content and shows the spinner, then calls refresh, which asks Firebase once for the 30 highest
 * "score" entries under "leaderboard" if the account is authenticated. The answer arrives in
 * onDataChange, which fills the list, or in onCancelled; both hide the spinner. If the account is
 * not authenticated, no query is sent and the spinner stays visible.
 */
package ru.telrevik.findcat.ui.activity.ctrl.leaderboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.models.UserScore;
import ru.telrevik.findcat.providers.Account;
import ru.telrevik.findcat.ui.activity.ActivityLeaderBoard;
import ru.telrevik.findcat.ui.views.RvLeaderboard;

public class CtrlLoader implements ValueEventListener {

    @BindView(R.id.pbLoading)
    protected ProgressBar pbLoading;

    @BindView(R.id.rvLeaderboard)
    protected RvLeaderboard rvLeaderboard;

    @BindView(R.id.svContent)
    protected NestedScrollView svContent;

    private ActivityLeaderBoard activity;

    public CtrlLoader(ActivityLeaderBoard activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);

        // The spinner is shown before the query so that it stays up until one of the two callbacks
        // hides it.
        svContent.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        refresh();
    }

    public void refresh() {
        if (Account.getInstance().isAuth()) {
            // orderByChild with limitToLast(30) picks the 30 largest scores, but the children come
            // back in ascending order, so onDataChange sorts them again.
            FirebaseDatabase.getInstance()
                    .getReference()
                    .child("leaderboard")
                    .orderByChild("score")
                    .limitToLast(30)
                    .addListenerForSingleValueEvent(this);
        }
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        List<UserScore> data = new ArrayList<>();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            // A child that cannot be mapped to UserScore is skipped, so the list may hold fewer
            // than 30 entries.
            try {
                UserScore userScore = snapshot.getValue(UserScore.class);
                data.add(userScore);
            } catch (Exception ignored) {

            }
        }
        // Sorts by descending score, so scores 10, 50, 30 become 50, 30, 10; Collections.sort is
        // stable, so equal scores keep the order they arrived in.
        Collections.sort(data, (userScore, userScore1) -> {
            if (userScore.score > userScore1.score) {
                return -1;
            }
            if (userScore.score < userScore1.score) {
                return 1;
            }
            return 0;
        });
        rvLeaderboard.setData(data);
        // An empty result keeps the content hidden, and the screen shows neither list nor spinner.
        svContent.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        svContent.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
    }

}
