package com.vr9.cv62.tvl.dictionaries.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The story idiom categories: totals (a title with its categories), each category a title with its
 * idioms. Serializable, since the lists travel in intents.
 */
public class IdiomTypeBean implements Serializable {

    public static class IdiomTotalBean implements Serializable {
        public String title;
        public List<IdiomCatesBean> cates = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<IdiomCatesBean> getCates() {
            return cates;
        }
    }

    public static class IdiomCatesBean implements Serializable {
        public String title;
        public List<String> idiom = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getIdiom() {
            return idiom;
        }
    }
}
