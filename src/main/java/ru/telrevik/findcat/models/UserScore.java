/*
 * Holds one player's leaderboard score. toMap returns a map of six keys named like the fields,
 * with time and score boxed as Long and Integer.
 */
package ru.telrevik.findcat.models;

import java.util.HashMap;
import java.util.Map;

/**
 * One leaderboard entry, stored under leaderboard/<id>.
 */
public class UserScore {
    public String id;
    public String name;
    public String email;
    public String avatar;

    public long time;
    public int score;

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("email", email);
        map.put("avatar", avatar);
        map.put("time", time);
        map.put("score", score);
        return map;
    }
}
