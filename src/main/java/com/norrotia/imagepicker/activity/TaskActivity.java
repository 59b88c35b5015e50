/*
 * Shows the activity_task layout as this activity's screen, with no behavior beyond the standard
 * creation step.
 */
package com.norrotia.imagepicker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrotia.imagepicker.R;

public class TaskActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
    }
}
