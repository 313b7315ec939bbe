/*
 * Wraps one HttpResponse as an event object and logs itself through EventLogger when constructed;
 * toString shows only the response id.
 */
package ru.telrevik.findcat.zlib.events;

import ru.telrevik.findcat.zlib.network.HttpResponse;

public class EventHttpResponse {

    public final HttpResponse response;

    public EventHttpResponse(HttpResponse response) {
        this.response = response;
        EventLogger.log(this, "");
    }

    @Override
    public String toString() {
        return "EventHttpResponse{" +
                "id = " + response.id +
                '}';
    }
}
