// Stand-in for AnyLayer (per.goweii.anylayer, not served here): a dialog-like layer over an activity.
// show() adds a full-screen FrameLayout (background colour, content at the gravity) to the activity's
// android.R.id.content; outside taps and Back dismiss it when the layer allows; dismiss() takes it out
// of the layout at once and plays the out-animation on the parent's overlay.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnyLayer {

    private final Activity activity;
    private int layoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private long animDuration = 300L;
    private LayerManager.IAnim contentAnim;
    private LayerManager.IDataBinder dataBinder;
    private final Map<Integer, LayerManager.OnLayerClickListener> clicks = new LinkedHashMap<>();
    private final Set<Integer> dismissOnClick = new HashSet<>();
    private final List<LayerManager.OnLayerDismissListener> dismissListeners = new ArrayList<>();

    private FrameLayout container;
    private View background;
    private View content;
    private OnBackPressedCallback backCallback;
    private Animator running;
    private boolean showing;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    /** The context must be an activity (or wrap one). */
    public static AnyLayer with(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("AnyLayer needs an Activity context");
        }
        return new AnyLayer((Activity) c);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer defaultContentAnimDuration(long duration) {
        this.animDuration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        this.dataBinder = binder;
        return this;
    }

    public AnyLayer onLayerDismissListener(LayerManager.OnLayerDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        dismissOnClick.remove(viewId);
        return this;
    }

    /** The listener (if any) runs first, then the layer is dismissed. */
    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        dismissOnClick.add(viewId);
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    /** A view of the content, or null before show(). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public boolean isShow() {
        return showing;
    }

    public AnyLayer show() {
        if (showing) {
            return this;
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        container = new FrameLayout(activity);
        background = new View(activity);
        background.setBackgroundColor(backgroundColor);
        container.addView(background, new FrameLayout.LayoutParams(-1, -1));
        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = gravity;
        content.setClickable(true); // taps on the content never count as outside taps
        container.addView(content, lp);
        container.setClickable(true); // the layer blocks what lies beneath it
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) onBack();
            return true;
        });
        parent.addView(container, new FrameLayout.LayoutParams(-1, -1));
        container.requestFocus();
        if (activity instanceof ComponentActivity) {
            // Back that reaches onBackPressed() (the key went past the layer) is taken here too.
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        showing = true;
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        for (Map.Entry<Integer, LayerManager.OnLayerClickListener> e : clicks.entrySet()) {
            View view = content.findViewById(e.getKey());
            if (view == null) continue;
            LayerManager.OnLayerClickListener listener = e.getValue();
            boolean dismiss = dismissOnClick.contains(e.getKey());
            view.setOnClickListener(v -> {
                if (listener != null) listener.onClick(this, v);
                if (dismiss) dismiss();
            });
        }
        // The in-animation waits for the first layout, so slides know the content's size.
        FrameLayout shown = container;
        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                shown.getViewTreeObserver().removeOnPreDrawListener(this);
                if (showing && container == shown) startAnim(true, null);
                return true;
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        for (LayerManager.OnLayerDismissListener l : new ArrayList<>(dismissListeners)) {
            l.onDismissing(this);
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            ViewGroupOverlay overlay = parent.getOverlay();
            FrameLayout gone = container;
            overlay.add(gone); // leaves the layout now; the overlay only draws the out-animation
            startAnim(false, () -> overlay.remove(gone));
        }
        // onDismissed runs here right after the out-animation starts, while in AnyLayer it runs
        // only once that animation has finished.
        for (LayerManager.OnLayerDismissListener l : new ArrayList<>(dismissListeners)) {
            l.onDismissed(this);
        }
    }

    private void onBack() {
        if (cancelableOnClickKeyBack) dismiss();
    }

    private void startAnim(boolean in, Runnable end) {
        if (running != null) running.cancel();
        Animator c;
        if (contentAnim != null) {
            c = in ? contentAnim.inAnim(content) : contentAnim.outAnim(content);
        } else {
            c = in ? AnimHelper.createAlphaInAnim(content) : AnimHelper.createAlphaOutAnim(content);
        }
        Animator b = in ? AnimHelper.createAlphaInAnim(background) : AnimHelper.createAlphaOutAnim(background);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(c, b);
        set.setDuration(animDuration);
        if (end != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        running = set;
        set.start();
    }
}
