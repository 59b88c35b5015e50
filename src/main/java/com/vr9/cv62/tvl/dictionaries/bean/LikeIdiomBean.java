package com.vr9.cv62.tvl.dictionaries.bean;

import io.realm.RealmObject;

/**
 * An idiom the user liked on the detail screen.
 */
public class LikeIdiomBean extends RealmObject {
    private String idiom;

    public LikeIdiomBean() {
    }

    public String getIdiom() {
        return idiom;
    }

    public void setIdiom(String idiom) {
        this.idiom = idiom;
    }
}
