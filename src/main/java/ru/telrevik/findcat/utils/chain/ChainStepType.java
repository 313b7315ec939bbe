/*
 * Kinds of step: SYNC runs inline, ASYNC on a new thread, and REQUEST waits for onContinue.
 */
package ru.telrevik.findcat.utils.chain;

public enum ChainStepType {

    SYNC,
    ASYNC,
    REQUEST
}
