/*
 * Holds one chain step: its kind, its index in the chain and the executor that does its work.
 * execute passes the running chain to that executor, which can reach the data and input and call
 * onContinue.
 */
package ru.telrevik.findcat.utils.chain;

public class ChainStep {

    private ChainStepType type;
    private int position;
    private ChainStepExecutor executor;

    public ChainStep(int position, ChainStepType type, ChainStepExecutor executor) {
        this.type = type;
        this.position = position;
        this.executor = executor;
    }

    public void execute(Chain chain) {
        executor.execute(chain);
    }

    public ChainStepType getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public ChainStepExecutor getExecutor() {
        return executor;
    }

}
