/*
 * Wraps each string of a bundled string array in a HomeIdiomBean, sets only its idiom, and keeps
 * the array's order. An empty array gives an empty list.
 */
package com.idiom.app.module.dictionaries.util;

import android.content.Context;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.dictionaries.bean.HomeIdiomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The idioms the home screen starts with, shipped with the app (R.array.home_idioms).
 */
public class HomeIdiomUtil {

    public static List<HomeIdiomBean> getHomeIdioms(Context context) {
        List<HomeIdiomBean> list = new ArrayList<>();
        for (String idiom : context.getResources().getStringArray(R.array.home_idioms)) {
            HomeIdiomBean bean = new HomeIdiomBean();
            bean.setIdiom(idiom);
            list.add(bean);
        }
        return list;
    }
}
