// Small working replacement for Firebase Realtime Database transactions on the in-memory tree.
package com.google.firebase.database;

/**
 * Offers only success, while the real class also has abort().
 */
public class Transaction {

    private Transaction() {
    }

    public static Result success(MutableData data) {
        return new Result(true, data);
    }

    public static class Result {

        final boolean success;
        final MutableData data;

        Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }
    }

    public interface Handler {

        Result doTransaction(MutableData mutableData);

        void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot);
    }
}
