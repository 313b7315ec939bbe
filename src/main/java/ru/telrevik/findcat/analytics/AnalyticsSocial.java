/*
 * Lists social networks with ids 0 to 3; both labels of each hold the same upper-case name,
 * without spaces.
 */
package ru.telrevik.findcat.analytics;

import androidx.annotation.NonNull;

public enum AnalyticsSocial {


    FACEBOOK(0, "FACEBOOK", "FACEBOOK"),

    VKONTAKTE(1, "VKONTAKTE", "VKONTAKTE"),

    TWITTER(2, "TWITTER", "TWITTER"),

    GOOGLE(3, "GOOGLE", "GOOGLE");

    private int id;
    private String ru;
    private String en;


    AnalyticsSocial(int id, String ru, String en) {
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
        // No label here contains whitespace, so the result equals the label, for example "GOOGLE".
        return en.replaceAll("\\s", "_");
    }
}
