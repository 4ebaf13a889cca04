package unnamed;

import android.view.View;

import eightbitlab.com.blurview.BlurView;

/**
 * Runs once per attach cycle because it unregisters itself on the first detach.
 */
public final class BlurViewDetachListener implements View.OnAttachStateChangeListener {
	public final BlurView blurView;

	public BlurViewDetachListener(BlurView blurView) {
		this.blurView = blurView;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		// Stop listening, release the current blur controller and swap in a fresh one
		blurView.removeOnAttachStateChangeListener(this);
		blurView.blurController.destroy();
		// The replacement keeps blurView.blurController non-null after detach.
		blurView.blurController = new DetachedBlurController();
	}
}
