/*
 * Pairs a Task with the AsyncThread kind it names, plus a public state, starting at WAITING, and a
 * slot for the result.
 */
package ru.telrevik.findcat.zlib.async;

public class AsyncTask {

    public final AsyncThread thread;
    public final Task task;

    public State state;
    public Object result;

    public AsyncTask(AsyncThread thread, Task task) {
        this.task = task;
        this.thread = thread;
        this.state = State.WAITING;
    }

    public enum State {
        WAITING,
        PROGRESS,
        CANCELED,
        COMPLETE
    }

    public interface Task {

        Object execute();

    }

}
