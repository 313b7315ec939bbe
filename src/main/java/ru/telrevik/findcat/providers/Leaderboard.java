/*
 * Keeps the signed-in player's best score in sync with the Firebase node leaderboard/<uid>. The
 * constructor starts a one-shot read. onDataChange sets record to the stored score, or to 0 when
 * there is no entry or it fails to parse. setScore writes only after that read has finished and
 * only when the new score is at least the record, replacing the whole entry with profile data and
 * the current time.
 */
package ru.telrevik.findcat.providers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import ru.telrevik.findcat.models.UserScore;
import ru.telrevik.findcat.ui.activity.AppActivity;
import ru.telrevik.findcat.zlib.utils.PreferencesHelper;

public class Leaderboard implements ValueEventListener {

    private AppActivity activity;
    private PreferencesHelper preferences;

    private int record;

    public Leaderboard(AppActivity activity) {
        super();
        this.activity = activity;

        // -1 means the stored record is not loaded yet; setScore ignores scores until then.
        this.record = -1;

        this.preferences = new PreferencesHelper(activity,"LeaderBoard");

        loadMyScore();
    }


    /**
     * If nobody is signed in here, no read starts, record stays -1, and setScore never writes.
     */
    public void loadMyScore() {
        if (Account.getInstance().isAuth()) {
            FirebaseDatabase.getInstance().getReference()
                    .child("leaderboard")
                    .child(Account.getInstance().getId()).addListenerForSingleValueEvent(this);
        }
    }

    public void setScore(int score) {
        Account account = Account.getInstance();
        if (account.isAuth()) {
            // With a record of 120, a score of 100 is dropped, while 120 or 150 is written and
            // becomes the new record.
            if (this.record >= 0 && score >= record) {
                record = score;

                UserScore userScore = new UserScore();
                userScore.id = account.getId();
                userScore.name = account.getName();
                userScore.email = account.getEmail();
                userScore.avatar = account.getAvatar();
                userScore.time = System.currentTimeMillis();
                userScore.score = record;


                FirebaseDatabase.getInstance().getReference()
                        .child("leaderboard")
                        .child(Account.getInstance().getId()).setValue(userScore.toMap())
                        .addOnSuccessListener((aVoid) -> {
                        })
                        .addOnFailureListener((e) -> {
                        });

            }
        }
    }


    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        record = 0;
        try {
            UserScore userScore = dataSnapshot.getValue(UserScore.class);
            if (userScore != null) {
                record = userScore.score;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
