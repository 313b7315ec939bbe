/*
 * Empty class with no fields or methods.
 */
package ru.telrevik.findcat.utils.chain;

public class ChainComplete {

}
