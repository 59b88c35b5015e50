package com.vr9.cv62.tvl.dictionaries.bean;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;

import java.util.Arrays;
import java.util.List;

/**
 * The section titles of the category screen (values/idiom_lists.xml, type_titles).
 */
public class TypeDataBean {

    public List<String> getTitles() {
        return Arrays.asList(App.getContext().getResources().getStringArray(R.array.type_titles));
    }
}
