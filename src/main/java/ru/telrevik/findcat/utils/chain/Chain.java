/*
 * Runs a list of steps in the order they were added, giving each one the chain, with its shared
 * data object and start input. Steps are added with onSync, onAsync and onRequest, and start then
 * runs them from the first. Sync steps run inline one after another. An async step is handed to
 * ChainAsync and a request step is called directly; both end the loop, and onContinue later
 * resumes it from the next position. pause, resume and dispose set flags that the loop checks
 * before and after each step.
 */
package ru.telrevik.findcat.utils.chain;

import java.util.ArrayList;
import java.util.List;

public class Chain<D, I> {

    private D data;
    private I input;
    private List<ChainStep> steps;
    private ChainAsync chainAsync;
    private ChainStep lastStep;
    /**
     * onExecute reads paused and disposed. started lets resume run a chain that was paused before
     * start. requestPending stays true while a request step waits for onContinue.
     */
    private boolean paused, disposed, started, requestPending;

    public Chain(D data) {
        this.data = data;
        steps = new ArrayList<>();
        chainAsync = new ChainAsync(this);
        paused = false;
        lastStep = null;
        disposed = false;
    }

    public Chain onSync(ChainStepExecutor execute) {
        // Each step's position is its index in steps, so the chain can carry on at position + 1.
        ChainStep step = new ChainStep(steps.size(), ChainStepType.SYNC, execute);
        steps.add(step);

        return this;
    }

    public Chain onAsync(ChainStepExecutor execute) {
        ChainStep step = new ChainStep(steps.size(), ChainStepType.ASYNC, execute);
        steps.add(step);

        return this;
    }

    public Chain onRequest(ChainStepExecutor execute) {
        ChainStep step = new ChainStep(steps.size(), ChainStepType.REQUEST, execute);
        steps.add(step);

        return this;
    }

    /**
     * Stores input for getInput, then runs steps from index until a non-sync step hands off or the
     * chain is paused or disposed. E.g. with SYNC, ASYNC, SYNC, start runs step 0, passes step 1
     * to ChainAsync and returns; onContinue later runs step 2.
     */
    private void onExecute(I input, int index) {
        this.input = input;

        for (int i=index; i<steps.size(); i++) {
            if (disposed || paused) {
                break;
            }

            lastStep = steps.get(i);
            if (lastStep.getType() == ChainStepType.SYNC) {
                // A sync step may itself call pause or dispose, and the checks below stop the loop
                // before the next step.
                lastStep.execute(this);
            } else if (lastStep.getType() == ChainStepType.ASYNC) {
                chainAsync.execute(lastStep);
                break;
            } else if (lastStep.getType() == ChainStepType.REQUEST) {
                // Set before execute, because the request may call onContinue before execute
                // returns, and onContinue clears the flag.
                requestPending = true;
                lastStep.execute(this);
                break;
            }

            if (disposed) {
                break;
            }

            if (paused) {
                break;
            }
        }
    }

    public void start(I input) {
        started = true;
        onExecute(input, 0);
    }

    private Chain onBreak(ChainBreak chainBreak) {
        return this;
    }

    private Chain onError(ChainError chainError) {
        return this;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;

        if (disposed) {
            return;
        }

        // No step has run yet: a chain paused before its start runs from the first step.
        if (lastStep == null) {
            if (started) {
                onExecute(input, 0);
            }
            return;
        }

        // A background step or a request is still running, and its own onContinue will move the
        // chain on.
        if (chainAsync.isPerformed() || requestPending) {
            return;
        }

        onExecute(input, lastStep.getPosition() + 1);
    }

    /**
     * After this, onContinue returns at once, so a step that is still running cannot move the
     * chain on.
     */
    public void dispose() {
        disposed = true;

        for (int i = steps.size()-1; i >= 0; i--) {
            steps.remove(i);
        }
    }

    /**
     * ChainAsync calls this after an async step, and a request step moves the chain on by calling
     * it. The chain carries on after the last step, or from the first if none ran. A call after a
     * sync step does nothing. If the chain is paused, onExecute stops at once, but requestPending
     * is already cleared, so resume later runs the next step.
     */
    public void onContinue() {
        if (disposed) {
            return;
        }
        requestPending = false;

        if (lastStep != null) {
            if (lastStep.getType() == ChainStepType.REQUEST || lastStep.getType() == ChainStepType.ASYNC) {
                onExecute(input, lastStep.getPosition() + 1);
            }
        } else {
            onExecute(input, 0);
        }
    }

    /**
     * Posts the task to ChainAsync's handler, which runs it on the thread that created the chain.
     */
    public void runOnUiThread(Runnable task) {
        chainAsync.runOnUiThread(() -> {
            task.run();
        });
    }

    public D getData() {
        return data;
    }

    public I getInput() {
        return input;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isPaused() {
        return paused;
    }

}
