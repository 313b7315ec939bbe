/*
 * Event object with no data that reports its creation to EventLogger and can write its string form
 * through Log.d.
 */
package ru.telrevik.findcat.events;

import ru.telrevik.findcat.zlib.events.EventLogger;
import ru.telrevik.findcat.zlib.utils.Log;

public class EventBuyHelps {

    public EventBuyHelps(){
        EventLogger.log(this,"");
    }

    public void log(){
        Log.d(toString());
    }

    @Override
    public String toString() {
        return "EventBuyHelps{" +
                '}';
    }
}
