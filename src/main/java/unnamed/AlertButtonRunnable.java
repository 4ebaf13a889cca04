/*
 * Defers a scroll-indicator refresh: when run, it passes the controller's current scroll view and
 * both stored indicator views to AlertController.manageScrollIndicators.
 */
package unnamed;

import android.view.View;

public class AlertButtonRunnable
implements Runnable {
	
	public final AlertController controller;
	public final View upIndicator;
	public final View downIndicator;
	
	public AlertButtonRunnable(
		AlertController controller,
		View upIndicator,
		View downIndicator
	) {
		this.controller = controller;
		this.upIndicator = upIndicator;
		this.downIndicator = downIndicator;
	}
	
	 @Override
	 public void run() {
		 // The scroll view is read from the controller at run time, not at construction.
		 AlertController.manageScrollIndicators(
			 controller.scrollView,
			 upIndicator,
			 downIndicator
		 );
	}
}
