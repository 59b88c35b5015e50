package com.vr9.cv62.tvl.dictionaries.bean;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The categories under one section title: type_words holds them, space separated, at the index of
 * the title in type_titles. An unknown title has none.
 */
public class IdiomDataBean {
    public String title;

    public IdiomDataBean(String title) {
        this.title = title;
    }

    public List<String> getIdioms() {
        String[] titles = App.getContext().getResources().getStringArray(R.array.type_titles);
        String[] words = App.getContext().getResources().getStringArray(R.array.type_words);
        int index = Arrays.asList(titles).indexOf(title);
        if (index < 0 || index >= words.length) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(words[index].trim().split("\\s+")));
    }
}
