/*
 * Kinds of thread an AsyncTask can name: ANY or DATABASE.
 */
package ru.telrevik.findcat.zlib.async;

public enum AsyncThread {
    ANY,
    DATABASE
}
