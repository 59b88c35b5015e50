/*
 * Hosts one InputFragment in the tb frame; initView swaps it in through showInputFragment.
 * setFullscreenUi hides the status and navigation bars using immersive system UI flags.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.input.fragment.InputFragment;

public class InputActivity extends BaseActivity {

    /**
     * Created together with the activity, so every showInputFragment call places this same
     * instance in tb rather than a new one.
     */
    public InputFragment inputFragment = new InputFragment();

    public FragmentManager fragmentManager;

    public void setFullscreenUi(){
        // The layout flags let content sit under the hidden bars without resizing. With IMMERSIVE,
        // a swipe from the edge brings the bars back, and they stay until they are hidden again.
        getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
    public final void showInputFragment(){
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.replace(R.id.tb,inputFragment);
        transaction.commit();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        showInputFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_input;
    }
}
