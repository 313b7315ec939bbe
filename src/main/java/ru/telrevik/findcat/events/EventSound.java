/*
 * Event carrying one integer action. It is reported to EventLogger on construction and can print
 * itself, including the action, through Log.d.
 */
package ru.telrevik.findcat.events;

import ru.telrevik.findcat.zlib.events.EventLogger;
import ru.telrevik.findcat.zlib.utils.Log;

public class EventSound {
    public final int action;

    public EventSound(int action){
        this.action = action;
        EventLogger.log(this,"");
    }

    @Override
    public String toString() {
        return "EventSound{" +
                "action=" + action +
                '}';
    }

    public void log(){
        Log.d(toString());
    }
}
