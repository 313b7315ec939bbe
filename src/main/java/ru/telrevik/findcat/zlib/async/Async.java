/*
 * A process-wide singleton that holds AsyncListener objects through weak references, so binding a
 * listener does not keep it alive. bind adds a listener only if it is not already held, and unbind
 * removes it. Both first drop entries whose listener has been collected.
 */
package ru.telrevik.findcat.zlib.async;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Async {

    private List<WeakReference<AsyncListener>> listeners = new ArrayList<>();

    private Async() {

    }

    public void bind(AsyncListener listener) {
        clearEmptyListeners();

        // Compares by identity, so binding the same object twice stores it once.
        for (int i=listeners.size() - 1; i >= 0; i--) {
            AsyncListener lis = listeners.get(i).get();
            if (lis == listener) {
                return;
            }
        }

        listeners.add(new WeakReference<>(listener));
    }

    public void unbind(AsyncListener listener) {
        clearEmptyListeners();

        // Walks backwards so that removing index i does not shift entries not yet checked.
        for (int i=listeners.size() - 1; i >= 0; i--) {
            AsyncListener lis = listeners.get(i).get();
            if (lis == listener) {
                listeners.remove(i);
            }
        }
    }

    private void clearEmptyListeners() {
        for (int i=listeners.size() - 1; i >= 0; i--) {
            WeakReference<AsyncListener> weakReference = listeners.get(i);
            if (weakReference == null) {
                listeners.remove(i);
            } else {
                AsyncListener lis = weakReference.get();
                if (lis == null) {
                    listeners.remove(i);
                }
            }
        }
    }

    private static final Async INSTANCE = new Async();
    public static Async getInstance() {
        return INSTANCE;
    }

}
