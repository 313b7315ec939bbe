/*
 * Root object that level JSON is parsed into; log prints the list size and then each level.
 */
package ru.telrevik.findcat.levels;

import java.util.List;

import ru.telrevik.findcat.zlib.utils.Log;

public class LevelsJson {

    public List<Level> levels;

    @Override
    public String toString() {
        return "LevelsJson{" +
                "levels=" + Log.listSize(levels) +
                '}';
    }

    public void log(){
        Log.d(toString());
        Log.listD(levels);
    }
}
