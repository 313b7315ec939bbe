/*
 * Declares an event type with no fields, so instances differ only by their class.
 */
package ru.telrevik.findcat.zlib.events;

public class EventEmpty {
}
