package ru.telrevik.findcat.utils.chain;

import android.os.Handler;

public class ChainAsync {

    private Chain chain;
    private Thread thread;

    private Handler handler;

    private boolean performed;

    public ChainAsync(Chain chain) {
        this.chain = chain;

        performed = false;
        // The no-argument Handler binds to the constructing thread's looper, so the Chain must be
        // created on a looper thread.
        handler = new Handler();
    }

    /**
     * Runs the step on a new thread, then posts chain.onContinue to the handler. Step exceptions
     * are swallowed, so the chain still continues. performed is cleared on the handler's thread
     * just before onContinue, so a resume there cannot move the chain on as well.
     */
    public void execute(ChainStep step) {
        performed = true;
        thread = new Thread(() -> {
            try {
                step.execute(chain);
            } catch (Exception e) {
            }

            try {
                runOnUiThread(() -> {
                    performed = false;
                    chain.onContinue();
                });
            } catch (Exception e) {
            }
        });
        thread.start();
    }

    public void runOnUiThread(Runnable task) {
        handler.post(() -> {
            task.run();
        });
    }

    public boolean isPerformed() {
        return performed;
    }

}
