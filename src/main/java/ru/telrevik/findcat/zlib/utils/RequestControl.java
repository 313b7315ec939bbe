package ru.telrevik.findcat.zlib.utils;

/**
 * Gives HttpHelper the id that tags a request's response.
 */
public interface RequestControl {

    String request();
}
