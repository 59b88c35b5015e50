package com.vr9.cv62.tvl.dictionaries.bean;

import java.io.Serializable;

/**
 * One idiom's basic data from the idiom service. Absent texts are "", never null.
 * pinyin is bracketed, e.g. "[yī fān fēng shùn]"; pronunciation is the URL of its sound, or "".
 */
public class BasicDataBean implements Serializable {
    private String title = "";
    private String pinyin = "";
    private String interpretation = "";
    private String source = "";
    private String story = "";
    private String pronunciation = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }
}
