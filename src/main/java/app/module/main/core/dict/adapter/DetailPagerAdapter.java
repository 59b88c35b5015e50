/*
 * Hands a fixed list of fragments to a view pager by position, and the pager resumes only the
 * visible page.
 */
package app.module.main.core.dict.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The detail screen's pages, one fragment each, in the order given.
 */
public class DetailPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public DetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior, pages off screen stay STARTED, so their onResume runs only when they
        // become the current page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
