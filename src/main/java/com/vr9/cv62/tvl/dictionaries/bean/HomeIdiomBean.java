package com.vr9.cv62.tvl.dictionaries.bean;

import io.realm.RealmObject;

/**
 * An idiom the home screen picks from at random: seeded on first run, re-added by each detail view with a story.
 */
public class HomeIdiomBean extends RealmObject {
    private String idiom;

    public HomeIdiomBean() {
    }

    public String getIdiom() {
        return idiom;
    }

    public void setIdiom(String idiom) {
        this.idiom = idiom;
    }
}
