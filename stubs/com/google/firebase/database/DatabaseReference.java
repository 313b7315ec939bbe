// Small working replacement for a Firebase Realtime Database location in the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, 0);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(FirebaseDatabase.append(this.path, path));
    }

    public Task<Void> setValue(Object value) {
        FirebaseDatabase.write(path, value);
        return Tasks.forResult(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        boolean committed;
        DataSnapshot snapshot;
        synchronized (FirebaseDatabase.class) {
            MutableData data = new MutableData(FirebaseDatabase.read(path));
            // Runs doTransaction once, on the calling thread, with the current value; the real
            // database may call it several times, first with a cached or null value.
            Transaction.Result result = handler.doTransaction(data);
            committed = result != null && result.success;
            if (committed) {
                FirebaseDatabase.write(path, result.data.getValue());
            }
            snapshot = new DataSnapshot(FirebaseDatabase.read(path));
        }
        new Handler(Looper.getMainLooper()).post(() -> handler.onComplete(null, committed, snapshot));
    }
}
