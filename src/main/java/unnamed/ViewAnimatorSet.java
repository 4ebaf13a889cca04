/*
 * Runs a group of ViewPropertyAnimatorCompat instances as one unit. start applies the shared
 * duration, interpolator and counting proxy to each animator, then starts it. The proxy forwards
 * one start event and one end event to the outer listener, always with a null view. running keeps
 * start and cancel from acting twice.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewAnimatorSet {
    public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    // Reports the start once and the end only after every animator has finished.
    public final ViewPropertyAnimatorListenerAdapter listenerProxy = new ViewPropertyAnimatorListenerAdapter() {
        // Stops the outer listener from getting one start event per animator.
        public boolean started = false;
        public int endCount = 0;

        @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter
        public final void onAnimationEnd(View view) {
            // Example: with three animators, the third end reaches the size. The outer listener is
            // then told, and the counters reset so the set can run again.
            int i = this.endCount + 1;
            this.endCount = i;
            if (i == ViewAnimatorSet.this.animators.size()) {
                if (ViewAnimatorSet.this.listener != null) {
                    ViewAnimatorSet.this.listener.onAnimationEnd(null);
                }
                this.endCount = 0;
                this.started = false;
                ViewAnimatorSet.this.running = false;
            }
        }

        @Override // androidx.core.view.ViewPropertyAnimatorListenerAdapter
        public final void onAnimationStart(View view) {
            if (!this.started) {
                this.started = true;
                if (ViewAnimatorSet.this.listener != null) {
                    ViewAnimatorSet.this.listener.onAnimationStart(null);
                }
            }
        }
    };
    public ViewPropertyAnimatorListener listener;
    public Interpolator interpolator;
    public boolean running;

    public void cancel() {
        // Does nothing unless the set is running, so a second cancel is ignored.
        if (!this.running) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = this.animators.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        this.running = false;
    }

    public void start() {
        // A start while already running is ignored, so the animators are not restarted.
        if (this.running) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = this.animators.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimatorCompat animatorItem = it.next();
            // A negative value leaves each animator's own duration in place.
            if (this.duration >= 0) {
                animatorItem.setDuration(this.duration);
            }
            if (this.interpolator != null) {
                animatorItem.setInterpolator(this.interpolator);
            }
            if (this.listener != null) {
                // The proxy stands in for the outer listener, so per-animator events are combined
                // before they reach it.
                animatorItem.setListener(this.listenerProxy);
            }
            animatorItem.start();
        }
        this.running = true;
    }
    /**
     * -1 means no shared duration has been set.
     */
    public long duration = -1;
}
