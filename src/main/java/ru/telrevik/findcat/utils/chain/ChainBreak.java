/*
 * Empty type, taken as a parameter by Chain's private onBreak.
 */
package ru.telrevik.findcat.utils.chain;

public class ChainBreak {

}
