// Stand-in for AnyLayer's AnimHelper (per.goweii.anylayer, not served here): makes the fade and
// bottom-slide animators a layer's IAnim returns. The layer sets their duration.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimHelper {

    private AnimHelper() {
    }

    public static Animator createAlphaInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
    }

    public static Animator createAlphaOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f);
    }

    /** Slides the target up from below its parent's bottom edge. */
    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, distanceToBottom(target), 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), distanceToBottom(target));
    }

    private static float distanceToBottom(View target) {
        int parentHeight = target.getParent() instanceof View ? ((View) target.getParent()).getHeight() : 0;
        return Math.max(parentHeight - target.getTop(), target.getHeight());
    }
}
