/*
 * Empty type, taken as a parameter by Chain's private onError.
 */
package ru.telrevik.findcat.utils.chain;

public class ChainError {

}
