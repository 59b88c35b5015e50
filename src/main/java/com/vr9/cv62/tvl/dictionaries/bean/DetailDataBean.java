package com.vr9.cv62.tvl.dictionaries.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One idiom's detailed data from the idiom service: explanation, synonyms, antonyms and example
 * sentences. Absent parts are "" or an empty list, never null.
 */
public class DetailDataBean implements Serializable {
    private String explain = "";
    private ArrayList<String> synonyms = new ArrayList<>();
    private ArrayList<String> antonyms = new ArrayList<>();
    private ArrayList<String> examples = new ArrayList<>();

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public void setSynonyms(List<String> synonyms) {
        this.synonyms = new ArrayList<>(synonyms);
    }

    public List<String> getAntonyms() {
        return antonyms;
    }

    public void setAntonyms(List<String> antonyms) {
        this.antonyms = new ArrayList<>(antonyms);
    }

    public List<String> getExamples() {
        return examples;
    }

    public void setExamples(List<String> examples) {
        this.examples = new ArrayList<>(examples);
    }
}
