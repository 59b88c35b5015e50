/*
 * Supplies fade animations for an AnyLayer layer tied to the category screen. inAnim fades the
 * target view in and outAnim fades it out, and each animator is built by the library's AnimHelper.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

import com.vr9.cv62.tvl.dictionaries.activity.TypeActivity;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

public class TypeAnim implements LayerManager.IAnim {
    public final TypeActivity activity;

    public TypeAnim(TypeActivity activity) {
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
