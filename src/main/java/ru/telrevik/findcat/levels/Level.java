/*
 * Plain level record with an id and an x,y position, filled from parsed level JSON.
 */
package ru.telrevik.findcat.levels;

import ru.telrevik.findcat.zlib.utils.Log;

public class Level {
    public int id;
    public float x,y;

    @Override
    public String toString() {
        return "Level{" +
                "id=" + id +
                ", x=" + x +
                ", y=" + y +
                '}';
    }

    /**
     * Field-by-field copy, so changes to the returned level leave the cached list entry untouched.
     */
    public Level copy(){
        Level object = new Level();
        object.id = id;
        object.x = x;
        object.y = y;
        return object;
    }

    public void log(){
        Log.d(toString());
    }
}
