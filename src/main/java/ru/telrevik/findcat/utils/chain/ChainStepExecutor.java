/*
 * The work of one chain step, called with the chain that runs it.
 */
package ru.telrevik.findcat.utils.chain;

public interface ChainStepExecutor {

    void execute(Chain chain);

}
