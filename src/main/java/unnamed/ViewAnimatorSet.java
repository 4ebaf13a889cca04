package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewAnimatorSet {
    public final ArrayList<AnimatorItem> animators = new ArrayList<>();
    // Reports the start once and the end only after every animator has finished.
    public final AnimatorEventRelay listenerProxy = new AnimatorEventRelay() {
        public boolean started = false;
        public int endCount = 0;

        @Override // unnamed.AnimatorEventRelay
        public final void onAnimationEnd(View view) {
            int i = this.endCount + 1;
            this.endCount = i;
            // This compares against the current list size, so adding or removing items while
            // running shifts when the end fires.
            if (i == ViewAnimatorSet.this.animators.size()) {
                AnimatorEventListener animatorEventListener = ViewAnimatorSet.this.listener;
                if (animatorEventListener != null) {
                    animatorEventListener.onAnimationEnd(null);
                }
                // Resets state so the set can be started again.
                this.endCount = 0;
                this.started = false;
                ViewAnimatorSet.this.running = false;
            }
        }

        @Override // unnamed.AnimatorEventRelay
        public final void onAnimationStart(View view) {
            if (!this.started) {
                this.started = true;
                AnimatorEventListener animatorEventListener = ViewAnimatorSet.this.listener;
                if (animatorEventListener != null) {
                    animatorEventListener.onAnimationStart(null);
                }
            }
        }
    };
    public AnimatorEventListener listener;
    public Interpolator interpolator;
    public boolean running;

    /**
     * Does nothing unless running; cancelling does not notify the listener.
     */
    public void cancel() {
        if (!this.running) {
            return;
        }
        Iterator<AnimatorItem> it = this.animators.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        this.running = false;
    }

    public void start() {
        // Ignores repeated starts until the end callback or cancel clears running.
        if (this.running) {
            return;
        }
        Iterator<AnimatorItem> it = this.animators.iterator();
        while (it.hasNext()) {
            AnimatorItem animatorItem = it.next();
            long j = this.duration;
            // A negative duration, the default -1, leaves each animator's own duration unchanged.
            if (j >= 0) {
                animatorItem.setDuration(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // Views are weakly referenced; a collected view is skipped.
                View view = animatorItem.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            AnimatorEventListener animatorEventListener = this.listener;
            // The proxy is attached only when a listener exists, so no end callback ever clears
            // running without one.
            if (animatorEventListener != null) {
                animatorItem.setListener(this.listenerProxy);
            }
            View view2 = animatorItem.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.running = true;
    }
    public long duration = -1;
}
