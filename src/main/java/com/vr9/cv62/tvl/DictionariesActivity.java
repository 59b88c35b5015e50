package com.vr9.cv62.tvl;

import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.fragment.DictionariesFragment;

/**
 * The idiom home, opened from the tools tab: hosts DictionariesFragment.
 */
public class DictionariesActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_dictionaries;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_dictionaries, new DictionariesFragment())
                    .commit();
        }
    }
}
