/*
 * Lists three difficulty levels with ids 0 to 2; toString supplies the Complexity value that
 * Analytics logs for a StartGame event.
 */
package ru.telrevik.findcat.analytics;

import androidx.annotation.NonNull;

public enum AnalyticsStartGame {

    COMPLEXITY_1(0, "Complexity_1", "Complexity_1"),

    COMPLEXITY_2(1, "Complexity_2", "Complexity_2"),

    COMPLEXITY_3(2, "Complexity_3", "Complexity_3");



    private int id;
    private String ru;
    private String en;


    AnalyticsStartGame(int id, String ru, String en) {
        this.id = id;
        this.ru = ru;
        this.en = en;
    }

    public int getId() {
        return id;
    }

    public String getRu() {
        return ru;
    }

    public String getEn() {
        return en;
    }

    @NonNull
    @Override
    public String toString() {
        // The labels already use underscores, so COMPLEXITY_2 gives "Complexity_2" unchanged.
        return en.replaceAll("\\s", "_");
    }
}
