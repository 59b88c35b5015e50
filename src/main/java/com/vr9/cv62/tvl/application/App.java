/*
 * Keeps the running Application in a static field, and in onCreate sets up the preference store,
 * Realm and utilcode before any activity is created.
 */
package com.vr9.cv62.tvl.application;

import android.app.Application;
import android.content.Context;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.Utils;

import io.realm.Realm;

/**
 * The application: sets up the preference store, Realm and utilcode once per process.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Throws a NullPointerException if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtil.init(this);
        Realm.init(this);
        Utils.init(this);
    }
}
