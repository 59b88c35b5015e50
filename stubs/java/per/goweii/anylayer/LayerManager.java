// Stand-in for AnyLayer's LayerManager (per.goweii.anylayer, not served here): holds the callback
// interfaces an AnyLayer takes (animations, clicks, dismiss events, data binding).
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public final class LayerManager {

    private LayerManager() {
    }

    /** Makes the animators that bring a layer's view in and take it out. */
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** A click on a view of the layer's content. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }

    /** onDismissing when dismiss starts, onDismissed once the layer is off the screen. */
    public interface OnLayerDismissListener {
        void onDismissing(AnyLayer layer);

        void onDismissed(AnyLayer layer);
    }

    /** Fills the content views once the layer is shown. */
    public interface IDataBinder {
        void bind(AnyLayer layer);
    }
}
