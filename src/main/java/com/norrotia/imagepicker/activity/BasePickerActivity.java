package com.norrotia.imagepicker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import imagepicker.util.DisplayConfig;

/**
 * Base of the picker's screens: records the screen size the grid cells are cut from.
 */
public class BasePickerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindowManager().getDefaultDisplay().getSize(DisplayConfig.ScreenSize);
    }
}
