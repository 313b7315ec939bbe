/*
 * Empty marker interface for the listeners that Async holds.
 */
package ru.telrevik.findcat.zlib.async;

public interface AsyncListener {

}
