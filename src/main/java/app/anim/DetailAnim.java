/*
 * Supplies fade animations for an AnyLayer layer tied to the idiom detail screen. inAnim fades the
 * target view in and outAnim fades it out, and each animator is built by the library's AnimHelper.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

import com.vr9.cv62.tvl.dictionaries.activity.DetailActivity;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

public class DetailAnim implements LayerManager.IAnim {
    public final DetailActivity activity;

    public DetailAnim(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View target) {
        return AnimHelper.createAlphaInAnim(target);

    }

    @Override
    public Animator outAnim(View target) {
        return AnimHelper.createAlphaOutAnim(target);
    }
}
