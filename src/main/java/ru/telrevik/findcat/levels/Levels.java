/*
 * Process-wide holder for the level list. The list is parsed from levels/levels.json on the first
 * getInstance call, or again whenever it is still null or empty. After that the parsed list is
 * reused, and getLevel hands out copies.
 */
package ru.telrevik.findcat.levels;

import android.content.Context;

import ru.telrevik.findcat.zlib.utils.JsonHelper;
import ru.telrevik.findcat.zlib.utils.StringUtils;

public class Levels {

    private static final Levels INSTANCE = new Levels();

    private LevelsJson levels;

    private int size = 0;

    private Levels(){

    }

    public int getTotalLevels(){
        return size;
    }

    /**
     * The index must be in 0..size-1, and getInstance must have loaded the list first.
     */
    public Level getLevel(int index){
        return levels.levels.get(index).copy();
    }

    public static Levels getInstance(Context context){

        if(INSTANCE.levels == null || INSTANCE.levels.levels == null || INSTANCE.levels.levels.size() == 0){
            String json = StringUtils.readTextFile(context,"levels/levels.json");
            INSTANCE.levels = JsonHelper.fromJson(json, LevelsJson.class);
            INSTANCE.size = INSTANCE.levels.levels.size();
        }

        return INSTANCE;
    }
}
