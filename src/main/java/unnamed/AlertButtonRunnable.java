package unnamed;

import android.view.View;

/**
 * Defers a call to a static AlertController helper so it can run later, for example after layout.
 */
public class AlertButtonRunnable
implements Runnable {
	
	public final AlertController controller;
	public final View contentView;
	public final View buttonView;
	
	public AlertButtonRunnable(
		AlertController controller,
		View view,
		View view1
	) {
		this.controller = controller;
		this.contentView = view;
		this.buttonView = view1;
	}
	
	 @Override
	 public void run() {
		 // Passes the two views in the same order they were given to the constructor.
		 AlertController.manageScrollIndicators(
			 controller.scrollView,
			 contentView,
			 buttonView
		 );
	}
}
