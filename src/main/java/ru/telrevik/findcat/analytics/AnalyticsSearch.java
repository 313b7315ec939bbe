/*
 * Lists search sections, each with a numeric id and Russian and English labels; toString turns the
 * English label into an underscore-joined value for analytics.
 */
package ru.telrevik.findcat.analytics;

import androidx.annotation.NonNull;

public enum AnalyticsSearch {

    BY_ENCYCLOPEDIA(0, "По энциклопедии", "By encyclopedia"),

    BY_REACTIONS(1, "По реакциям", "By reactions"),

    ON_BLOGS(2, "По блогам", "On blogs"),

    ON_SOLUTIONS_PROBLEMS(3, "По решениям задач", "On solutions of problems");



    private int id;
    private String ru;
    private String en;


    AnalyticsSearch(int id, String ru, String en) {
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
        // For example "On solutions of problems" becomes "On_solutions_of_problems".
        return en.replaceAll("\\s", "_");
    }
}
