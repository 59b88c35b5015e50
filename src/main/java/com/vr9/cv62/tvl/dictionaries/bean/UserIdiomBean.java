package com.vr9.cv62.tvl.dictionaries.bean;

import io.realm.RealmObject;

/**
 * An idiom the user opened on the detail screen (the search history).
 */
public class UserIdiomBean extends RealmObject {
    private String idiom;

    public UserIdiomBean() {
    }

    public String getIdiom() {
        return idiom;
    }

    public void setIdiom(String idiom) {
        this.idiom = idiom;
    }
}
