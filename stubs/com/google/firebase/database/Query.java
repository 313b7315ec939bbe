// Small working replacement for Firebase Realtime Database queries over the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final List<String> path;
    private final String orderKey;
    private final int limit;

    Query(List<String> path, String orderKey, int limit) {
        this.path = path;
        this.orderKey = orderKey;
        this.limit = limit;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, limit);
    }

    /**
     * Zero or less means no limit in this stub, whereas Firebase throws IllegalArgumentException.
     */
    public Query limitToLast(int n) {
        return new Query(path, orderKey, n);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = FirebaseDatabase.read(path);
        if (value instanceof Map && (orderKey != null || limit > 0)) {
            @SuppressWarnings("unchecked")
            List<Map.Entry<String, Object>> entries =
                    new ArrayList<>(((Map<String, Object>) value).entrySet());
            if (orderKey != null) {
                // stable sort: equal values stay in key order
                entries.sort((a, b) -> compare(childValue(a.getValue()), childValue(b.getValue())));
            }
            if (limit > 0 && entries.size() > limit) {
                entries = entries.subList(entries.size() - limit, entries.size());
            }
            Map<String, Object> ordered = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : entries) {
                ordered.put(entry.getKey(), entry.getValue());
            }
            value = ordered;
        }
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private Object childValue(Object child) {
        return child instanceof Map ? ((Map<?, ?>) child).get(orderKey) : null;
    }

    // missing values first, numbers numerically, anything else by string
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Booleans compare as strings here, unlike Firebase, which orders them after missing
        // values and before numbers.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
