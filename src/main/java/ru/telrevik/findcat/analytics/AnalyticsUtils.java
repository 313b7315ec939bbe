/*
 * Adds to or subtracts from integer counters stored in Firebase Realtime Database, running each
 * change as a transaction so that concurrent updates from other clients are retried instead of
 * lost.
 */
package ru.telrevik.findcat.analytics;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

/**
 * Counter
 */
public class AnalyticsUtils {

    public static void incrementCounter(String counterName) {

        // A null name falls back to the fixed path "counterName".
        incrementCounter(FirebaseDatabase.getInstance().getReference(counterName != null ? counterName : "counterName"));
    }

    public static void incrementCounter(final DatabaseReference counterRef) {

        changeCounter(counterRef, 1);
    }

    public static void decrementCounter(final DatabaseReference counterRef) {

        changeCounter(counterRef, -1);
    }

    public static void changeCounter(final DatabaseReference counterRef, final int change) {
        counterRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {

                // A missing node reads as null, so the counter starts from the change itself, and
                // a first increment writes 1; a stored value that is not a Long would make this
                // cast throw.
                Long oldCount = (Long) mutableData.getValue();
                mutableData.setValue(oldCount != null ? oldCount + change : change);

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
            }
        });
    }
}
