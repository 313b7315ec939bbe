/*
 * Event object with no fields; constructing it reports it to EventLogger.
 */
package ru.telrevik.findcat.events;

import ru.telrevik.findcat.zlib.events.EventLogger;

public class EventRewardedVideoSuccess {

    public EventRewardedVideoSuccess(){
        EventLogger.log(this,"");
    }

}
