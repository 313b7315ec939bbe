/*
 * Data record for one achievement: name, code, description, score, an integer icon value and a
 * long completion value, with a string form for Log.d output.
 */
package ru.telrevik.findcat.models;

import ru.telrevik.findcat.zlib.utils.Log;

public class Achievement {
    public String name;
    public String code;
    public String descr;

    public int score;
    public int icon;

    public long complete;

    @Override
    public String toString() {
        return "Achievement{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", descr='" + descr + '\'' +
                ", score=" + score +
                ", icon=" + icon +
                ", complete=" + complete +
                '}';
    }

    public void log(){
        Log.d(toString());
    }
}
