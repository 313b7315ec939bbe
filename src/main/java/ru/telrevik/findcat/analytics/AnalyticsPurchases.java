/*
 * Lists purchasable items, each with a numeric id and Russian and English labels; toString gives
 * the English label with each whitespace character turned into an underscore, for use as an
 * analytics value.
 */
package ru.telrevik.findcat.analytics;

import androidx.annotation.NonNull;

public enum AnalyticsPurchases {

    FULL_VERSION(0, "Полная версия", "Full version"),

    SCANS_15(1, "Сканы +15", "Scans +15"),

    SCANS_35(2, "Сканы +35", "Scans +35"),

    SCANS_100(3, "Сканы +100", "Scans +100");


    private int id;
    private String ru;
    private String en;


    AnalyticsPurchases(int id, String ru, String en) {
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
        // For example "Scans +15" becomes "Scans_+15"; the plus sign stays.
        return en.replaceAll("\\s", "_");
    }

}
