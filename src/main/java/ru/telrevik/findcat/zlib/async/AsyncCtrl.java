/*
 * Tracks one request at a time for an owner. request issues an id made of the owner's class name,
 * a postfix and the current time, and isMyRequest later matches a response against that id. State
 * moves from WAITING to PROGRESS on request, to COMPLETE on a match and to CANCELED on cancel;
 * isResult is true for the last two.
 */
package ru.telrevik.findcat.zlib.async;

import android.text.TextUtils;

import ru.telrevik.findcat.zlib.events.EventHttpResponse;
import ru.telrevik.findcat.zlib.utils.RequestControl;

public class AsyncCtrl implements RequestControl {

    private String label;

    private State state;
    private String currentRequestId;

    public AsyncCtrl(Object object, String postfix) {
        this.label = object.getClass().getName() + postfix;
        this.state = State.WAITING;
    }

    @Override
    public String request() {
        this.state = State.PROGRESS;
        // E.g. label "a.B-list" at time 1234 gives "a.B-list1234". Two requests in the same
        // millisecond get the same id.
        currentRequestId = label + System.currentTimeMillis();
        return currentRequestId;
    }

    public void cancel() {
        this.state = State.CANCELED;
        // Replaces the id, so a response to the cancelled request no longer matches.
        currentRequestId = label + "-1";
    }

    public boolean isMyRequest(String requestId) {
        if (TextUtils.equals(currentRequestId, requestId)) {
            // A match also changes state, so a successful check marks the request complete.
            state = State.COMPLETE;
            return true;
        }

        return false;
    }

    public boolean isMyRequest(EventHttpResponse event) {
        if (event != null && TextUtils.equals(currentRequestId, event.response.id)) {
            state = State.COMPLETE;
            return true;
        }

        return false;
    }

    public boolean isWaiting() {
        return state == State.WAITING;
    }

    public boolean isProgress() {
        return state == State.PROGRESS;
    }

    public boolean isCanceled() {
        return state == State.CANCELED;
    }

    public boolean isComplete() {
        return state == State.COMPLETE;
    }

    public boolean isResult() {
        return isComplete() || isCanceled();
    }

    public State getState() {
        return state;
    }

    public enum State {
        WAITING,
        PROGRESS,
        CANCELED,
        COMPLETE
    }

}
