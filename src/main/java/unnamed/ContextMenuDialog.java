/*
 * Shows a full-screen context menu beside an anchor view, built from three layers: a scrim (a live
 * blur on newer devices), a card holding a RecyclerView of MenuItem rows, and an AnchorOverlayView
 * that draws the anchor above them. onCreate builds this tree and must run before show and
 * showAnimated. Fields that onCreate reads, such as overlayColor, themeColor, itemSpacing and
 * gravity, have to be set before it runs. showAnimated picks a placement once, then one rebound
 * spring drives scrim and menu alpha, menu scale, the overlay's clip outline and, for some
 * placements, the overlay's Y. A back press plays the spring in reverse and then dismisses, which
 * makes a hidden anchor visible again first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.device.yearclass.YearClass;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import eightbitlab.com.blurview.BlurView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ru.quavorio.cupertinolib.utils.MaxWidthHeightLinearLayout;
import ua.solmemex.reedit.R;

public class ContextMenuDialog extends Dialog {

	/**
	 * Both springs use tension 60. The closing spring's higher friction, together with the
	 * overshoot clamping set in showAnimated, keeps the hide from bouncing past 0.
	 */
	public static final SpringConfig OPEN_SPRING = SpringConfig.fromOrigamiTensionAndFriction(60, 7);
	public static final SpringConfig CLOSE_SPRING = SpringConfig.fromOrigamiTensionAndFriction(60, 9);

	public int overlayColor;
	public List<MenuItem> items = Collections.emptyList();
	public ViewGroup parentContainer;
	public ViewGroup windowContainer;
	public View anchorView;

	public int sideMargin;
	public int verticalMargin;
	public int itemSpacing;
	public int itemGap;
	/**
	 * Read only in onCreate as the menu container's layout gravity, so changing it after creation
	 * has no effect.
	 */
	public int gravity = Gravity.START;
	public MenuListener menuListener;
	public float cornerRadius;

	public FrameLayout rootLayout;

	public boolean created;
	public Activity activity;
	public View scrim;
	public CardView cardView;
	public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
	public RecyclerView recyclerView;
	public AnchorOverlayView anchorOverlay;
	/**
	 * Placement code chosen by showAnimated. 0 means not chosen yet. Once set it is kept, so
	 * hiding reuses the placement from showing. Values 1 to 6 are mapped through AnchorPlacement.
	 */
	public int anchorPosition;
	public MaxWidthHeightLinearLayout menuContainer;
	public Rect tmpRect = new Rect();
	/**
	 * Anchor top summed over its ancestors' Y offsets, recomputed on each showAnimated call. The
	 * overlay starts at this Y.
	 */
	public int anchorY;
	/**
	 * Y the overlay slides to when the placement moves the anchor. The spring interpolates between
	 * anchorY and this value.
	 */
	public int bottomAnchorY;
	public int contentMarginTop;

	/**
	 * Set by onBackPressed so that further back presses during the closing animation are ignored.
	 */
	public boolean dismissing;

	public int accentColor, itemTextColor;
	public int themeColor;

	public int screenWidth;
	/**
	 * Subtracted from the display height to get the vertical space the menu may use.
	 */
	public int bottomInset;

	public MenuItem dismissListener;
	/**
	 * Spring now driving the views. Each showAnimated call destroys the previous one, so two
	 * springs never write the same properties.
	 */
	public Spring currentAnimator;

	/**
	 * Also passed to each row's ItemBackground, so the rows and the dialog share one spring
	 * system.
	 */
	public SpringSystem springSystem = SpringSystem.create();

	public ContextMenuDialog(Context context, ViewGroup parentContainer, ViewGroup windowContainer, View anchorView) {
		super(context, R.style.ContextMenuDialog);

		this.parentContainer = parentContainer;
		this.windowContainer = windowContainer;
		this.anchorView = anchorView;

		sideMargin = context.getResources().getDimensionPixelSize(R.dimen.messenger_context_menu_margin_side);
		verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.messenger_context_menu_margin_vertical);
		itemGap = context.getResources().getDimensionPixelSize(R.dimen.messenger_context_menu_margin_between);
		cornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.messenger_context_menu_corner_radius);
	}

	/**
	 * Animates the menu in when show is true and out otherwise. endCallback may be null and runs
	 * when the spring reaches its end value. onCreate must already have built the views. The
	 * anchor must be measured, because its measured size sizes the overlay.
	 */
	public final void showAnimated(boolean show, Runnable endCallback) {
		// Only the left edge is used, as the overlay's X. Y comes from the summed offsets below.
		anchorView.getGlobalVisibleRect(tmpRect);
		ViewGroup.LayoutParams overlayLp = anchorOverlay.getLayoutParams();
		anchorOverlay.setTranslationX(tmpRect.left);
		// absolute Y of the anchor, summed up over its parents
		float anchorTop = anchorView.getY();
		ViewParent parent = anchorView.getParent();
		// Adds each ancestor's Y and stops once getParent returns something that is not a
		// ViewGroup.
		do {
			View parentView = (ViewGroup) parent;
			anchorTop += parentView.getY();
			parent = parentView.getParent();
		} while (parent instanceof ViewGroup);
		anchorOverlay.setTranslationY(anchorY = (int) anchorTop);
		// New layout params take effect on the overlay's next layout, which the show branch at the
		// end waits for.
		overlayLp.width = anchorView.getMeasuredWidth();
		overlayLp.height = anchorView.getMeasuredHeight();
		int position = 0;
		if (anchorPosition == 0) {
			// choose where the menu goes relative to the anchor
			cardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// Measured with UNSPECIFIED specs, so mh is the card's natural height and is not
			// bounded by the screen.
			int mh = cardView.getMeasuredHeight();
			int anchorSize = anchorView.getMeasuredHeight();
			// Space the menu needs on one side of the anchor: its height plus the screen margin
			// plus the gap to the anchor.
			int requiredSpace = mh + verticalMargin + itemGap;
			int availableSpace = getContext().getResources().getDisplayMetrics().heightPixels - bottomInset;
			// Example: display 2000 px and bottomInset 100 give availableSpace 1900. Card 400,
			// verticalMargin 20 and itemGap 10 give requiredSpace 430. An anchor 200 tall at
			// anchorY 1000 passes this check (20+200+430=650) and the next (1200<1900). Then
			// 1900-1000-200=700 is at least 430, so position is 1.
			if (verticalMargin + anchorSize + requiredSpace <= availableSpace) {
				if (anchorY + anchorSize < availableSpace) {
					if (anchorY >= 0) {
						if ((availableSpace - anchorY - anchorSize) >= requiredSpace) {
								position = 1;

						} else if (requiredSpace < anchorY) {
								position = 2;
						} else {
							// There is room neither below nor above, so the half of the usable
							// height that holds the anchor's top decides.
							if (anchorY >= (float) availableSpace / 2f) {
								position = 3;
							} else {
								position = 4;
							}
						}
					} else {
						// An anchor whose top is above the screen edge gets 3, the same as a
						// lower-half anchor with no room on either side.
						position = 3;
					}
				} else {
					// The anchor's bottom reaches past the usable height.
					position = 4;
				}
			} else {
				// Anchor, menu and margins together exceed the usable height. Only the half
				// holding the anchor's top decides, giving 5 or 6.
				if (anchorY <= (float) availableSpace / 2f) {
					position = 5;
				} else {
					position = 6;
				}
			}

			anchorPosition = position;
		}

		// The spring runs from 0 to 1 when showing and from 1 to 0 when hiding. The listener
		// compares the value with end to detect completion.
		double end = (show) ? 1.0D : 0.0D;
		Spring animator = springSystem.createSpring();
		animator.setSpringConfig(show ? OPEN_SPRING : CLOSE_SPRING);
		// The second argument also puts the spring at rest, so motion starts only when setEndValue
		// is called below.
		animator.setCurrentValue(show ? 0.0D : 1.0D, true);
		animator.setOvershootClampingEnabled(!show);
		animator.addListener(new SimpleSpringListener() {
			@Override
			public void onSpringUpdate(Spring animator) {
				float val = (float) animator.getCurrentValue();
				scrim.setAlpha(val);
				menuContainer.setAlpha(val);
				menuContainer.setScaleX(val);
				menuContainer.setScaleY(val);

				// The overlay moves linearly from anchorY at 0 to bottomAnchorY at 1. For example,
				// anchorY 1500, bottomAnchorY 900 and val 0.5 give 1200.
				if (AnchorPlacement.movesAnchor(anchorPosition)) {
					anchorOverlay.setTranslationY((bottomAnchorY - anchorY) * val + anchorY);
				}

				// Makes the outline provider below run again with the new spring value.
				anchorOverlay.invalidateOutline();

				// Completion is detected by exact equality with end. The spring is destroyed at
				// that point, so the callback runs once.
				if (val == end) {
					animator.destroy();
					if (endCallback != null) endCallback.run();
				}
			}
		});
		if (currentAnimator != null) currentAnimator.destroy();
		currentAnimator = animator;

		anchorOverlay.setTarget(anchorView);
		// Captured before the overlay gets its own provider, so the anchor's outline, including
		// its corner radius, still shapes the clip.
		ViewOutlineProvider originalProvider = anchorView.getOutlineProvider();
		anchorOverlay.setOutlineProvider(new ViewOutlineProvider() {

			public int[] windowLocation = new int[2];
			public Rect outlineRect = new Rect();
			// Once progress has reached the end value, it stays pinned there for later outline
			// requests.
			public boolean clipped;

			@Override
			public void getOutline(View view, Outline outline) {
				if (originalProvider != null) originalProvider.getOutline(view, outline);
				parentContainer.getLocationInWindow(windowLocation);

				float progressVal = clipped ? show ? 1 : 0 : (float) animator.getCurrentValue();
				if (show ? progressVal >= 1 : progressVal <= 0) {
					progressVal = show ? 1 : 0;
					clipped = true;
				}

				int contentViewTop = (int) -anchorOverlay.getTranslationY();
				int contentHeight = view.getMeasuredHeight();
				int contentBottom = windowLocation[1] + contentViewTop + parentContainer.getMeasuredHeight();
				// At progress 0 the rect spans the parent container's height, starting at
				// windowLocation[1] minus the overlay's translation. At progress 1 it runs from 0
				// to the overlay's height. Example: container at window Y 100, 1000 tall,
				// translation 300 and overlay height 200. Progress 0 gives top 0 (clamped from
				// -200) and bottom 800. Progress 0.5 gives bottom 500, and progress 1 gives bottom
				// 200.
				outlineRect.set(windowLocation[0], (int) Math.max(0, windowLocation[1] + contentViewTop - (windowLocation[1] * progressVal)),
						parentContainer.getMeasuredWidth(),
						(int) (contentBottom + (contentHeight - contentBottom) * progressVal));
				float radius;
				// Outline.getRadius exists only from API 24. Older releases read the field through
				// ViewUtils.outlineRadiusField. A failed read gives radius 0 and square corners.
				if (Build.VERSION.SDK_INT >= 24) {
					radius = outline.getRadius();
				} else {
					try {
						radius = (Float) ViewUtils.outlineRadiusField.get(outline);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						radius = 0;
					}
				}
				if (radius != 0) {
					outline.setRoundRect(outlineRect, radius);
				} else {
					outline.setRect(outlineRect);
				}
			}
		});
		anchorOverlay.setClipToOutline(true);
		int availableSpace = getContext().getResources().getDisplayMetrics().heightPixels - bottomInset;
		// Menu Y for each placement: 0 below the anchor, 1 above it, 2 under an anchor moved to
		// the top margin, 3 above an anchor moved to the bottom, 4 at the bottom, 5 at the top
		// margin. Any other ordinal leaves the translation unchanged.
		switch (AnchorPlacement.ordinal(anchorPosition)) {
			case 0:
				menuContainer.setTranslationY(anchorY + anchorView.getMeasuredHeight() + itemGap);
				break;
			case 1:
				menuContainer.setTranslationY(anchorY - cardView.getMeasuredHeight() - itemGap);
				break;
			case 2:
				menuContainer.setTranslationY(verticalMargin + itemGap + anchorView.getMeasuredHeight());
				break;
			case 3:
				menuContainer.setTranslationY(availableSpace - anchorView.getMeasuredHeight() - verticalMargin - itemGap - cardView.getMeasuredHeight());
				break;
			case 4:
				menuContainer.setTranslationY(availableSpace - cardView.getMeasuredHeight() - verticalMargin);
				break;
			case 5:
				menuContainer.setTranslationY(verticalMargin);
				break;
		}

		// Target Y for the moving overlay, paired with the menu offsets above so the anchor ends
		// itemGap away from the menu. Ordinal 2 falls to the default, the top margin.
		if (AnchorPlacement.movesAnchor(anchorPosition)) {
			int posY;
			switch (AnchorPlacement.ordinal(anchorPosition)) {
				case 3:
					posY = availableSpace - anchorView.getMeasuredHeight() - verticalMargin;
					break;
				case 4:
					posY = availableSpace - cardView.getMeasuredHeight() - verticalMargin - itemGap - anchorView.getMeasuredHeight();
					break;
				case 5:
					posY = cardView.getMeasuredHeight() + verticalMargin + itemGap;
					break;
				default:
					posY = verticalMargin;
					break;
			}
			bottomAnchorY = posY;
		}

		// Both views are made invisible before the spring's first update, so neither shows at its
		// previous opacity.
		scrim.setAlpha(0);
		menuContainer.setAlpha(0);

		if (show) {
			// The spring starts only after the overlay's next layout applies the new size. The
			// listener removes itself, so it fires once.
			anchorOverlay.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					v.removeOnLayoutChangeListener(this);
					animator.setEndValue(show ? 1 : 0);
				}
			});
			anchorOverlay.requestLayout();
		} else {
			// Hiding keeps the current layout, so the spring starts at once.
			animator.setEndValue(show ? 1 : 0);
		}
	}

	/**
	 * Row holder for the menu list. Each row's ItemBackground is built from accentColor, so
	 * accentColor must be set before holders are created.
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;
		public ImageView iconView;

		public ItemViewHolder(ViewGroup parent, Object holder) {
			super(ViewInflater.inflate(parent, R.layout.context_menu_item, parent, false));

			titleView = itemView.findViewById(R.id.context_menu_title);
			iconView = itemView.findViewById(R.id.context_menu_icon);

			itemView.setBackground(new ItemBackground(accentColor, springSystem));
		}

	}

	@Override
	public void dismiss() {
		// Undoes what onCreate and show set up: the lifecycle registration and the parent's
		// touch-interception block.
		if (lifecycleCallbacks != null) {
			activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
		}

		if (parentContainer != null) {
			parentContainer.requestDisallowInterceptTouchEvent(false);
		}
		if (dismissListener != null) {
			dismissListener = null;
		}
		// A hidden anchor is made visible first, and the rest is handed to DismissOnLayoutListener
		// on the anchor's next layout. A visible anchor dismisses at once.
		if (anchorView.getVisibility() != View.VISIBLE) {
			anchorView.setVisibility(View.VISIBLE);
			anchorView.addOnLayoutChangeListener(new DismissOnLayoutListener(this));
			anchorView.requestLayout();
		} else {
			super.dismiss();
		}
	}

	// closes the dialog without restoring the anchor view first
	public static void dismissDirectly(ContextMenuDialog dialog) {
		dialog.superDismiss();
	}

	/**
	 * Lets the static dismissDirectly reach Dialog.dismiss past the override. This path also skips
	 * unregistering callbacks and resetting touch interception.
	 */
	private void superDismiss() {
		super.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context ctx = getContext();
		// Unwraps context wrappers until an Activity is found. Any other context ends the loop,
		// and the check below throws.
		while (ctx instanceof ContextThemeWrapper) {
			if (ctx instanceof Activity) {
				break;
			}
			if (ctx == null) break;
			ctx = ((ContextThemeWrapper) ctx).getBaseContext();
		}
		if (!(ctx instanceof Activity)) throw new RuntimeException("ContextMenu should use Activity context!");
		activity = (Activity) ctx;
		Application application = activity.getApplication();
		Activity hostActivity = activity;
		// Only onActivityDestroyed acts. After creation, it unregisters itself when the host
		// activity is destroyed, so the registration does not outlive the host.
		application.registerActivityLifecycleCallbacks(lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {

			}

			@Override
			public void onActivityPaused(Activity activity) {

			}

			@Override
			public void onActivityStopped(Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				if (!created) return;
				if (Objects.equals(hostActivity, activity)) {
					application.unregisterActivityLifecycleCallbacks(this);
				}
			}
		});
		rootLayout = new FrameLayout(getContext());
		View scrim;
		// Year class 2014 or later gets a live blur of windowContainer. Older devices get a flat,
		// dark, translucent view.
		if (YearClass.get(getContext()) >= 2014) {
			BlurView blurView = new BlurView(getContext());
			BlurViewBinder controller = new BlurViewBinder(blurView, windowContainer, 0);
			// The blur view's default controller is destroyed and replaced by a BlurViewBinder
			// over windowContainer.
			blurView.blurController.destroy();
			blurView.blurController = controller;
			blurView.addOnAttachStateChangeListener(new BlurViewDetachListener(blurView));
			controller.renderer = new BlurRenderer(getContext());
			if (controller.overlayColor != overlayColor) {
				controller.overlayColor = overlayColor;
				controller.blurView.invalidate();
			}

			// The radius grows by 2 per year class: 2016 gives 5, 2018 gives 9 and 2014 gives 1.
			controller.radius = 5f + (YearClass.get(getContext()) - 2016) * 2;
			controller.blurBackground = StringUtils.getBlurBackground(getContext());
			scrim = blurView;
		} else {
			scrim = new View(getContext());
			scrim.setBackgroundColor(0x60000000);
		}
		this.scrim = scrim;
		rootLayout.addView(this.scrim);
		scrim.setOnClickListener(new ScrimClickListener(this));
		cardView = new CardView(getContext(), null);
		cardView.setCardElevation(0);
		cardView.setElevation(0);
		cardView.setCardBackgroundColor(Color.TRANSPARENT);
		cardView.setRadius(cornerRadius);
		recyclerView = new MenuRecyclerView(getContext());
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		recyclerView.setAdapter(new MenuAdapter(this));
		recyclerView.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, getMenuBackgroundAlpha(themeColor)));
		recyclerView.addItemDecoration(new MenuItemSpacing(itemSpacing, getContext().getResources()));
		cardView.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		menuContainer = new MaxWidthHeightLinearLayout(getContext(), null);
		menuContainer.setMaxWidth(getContext().getResources().getDimensionPixelSize(R.dimen.message_context_menu_max_width));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		menuContainer.addView(cardView, layoutParams);
		layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMarginStart(sideMargin);
		layoutParams.setMarginEnd(sideMargin);
		layoutParams.gravity = gravity;
		menuContainer.setLayoutParams(layoutParams);
		rootLayout.addView(menuContainer);
		// Children draw in the order they are added: scrim, then menu, then the anchor overlay on
		// top.
		rootLayout.addView(anchorOverlay = new AnchorOverlayView(getContext()));
		setContentView(rootLayout);

		if (getWindow() != null) {
			// Dim and window animations are cleared because showAnimated animates the scrim and
			// menu itself.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().getAttributes().windowAnimations = 0;

			rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

			if (Build.VERSION.SDK_INT >= 23) {
				WindowInsets insets = windowContainer.getRootWindowInsets();
				if (insets != null) {
					int bottomSt = insets.getStableInsetBottom();
					int bottomSys = insets.getSystemWindowInsetBottom();
					if (bottomSt != bottomSys) {
						getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					}
				}
			}

			int flags = rootLayout.getSystemUiVisibility();
			if ((flags & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) <= 0) {
				flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			}

			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(0);

			// These flags let content run under the status and navigation bars, which are both
			// made transparent below.
			flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

			rootLayout.setSystemUiVisibility(flags);
			getWindow().setStatusBarColor(0);
			getWindow().setNavigationBarColor(0);
		}
		// Marks creation as done. checkNotCreated and the lifecycle callback read this flag.
		created = true;
	}

	@Override
	public void onBackPressed() {
		// Before onCreate there is nothing to animate, so the dialog dismisses directly.
		if (dismissing) return;
		if (created) {
			showAnimated(false, this::dismiss);
		} else {
			dismiss();
		}
		dismissing = true;
	}

	@Override
	public void show() {
		if (parentContainer != null) {
			parentContainer.requestDisallowInterceptTouchEvent(true);
		}
		// rootLayout is only set in onCreate, so create must run before show. The shared
		// DeferDrawListener is registered before the window appears and is passed on to
		// ContextMenuInsetsListener.
		ViewTreeObserver obs = rootLayout.getViewTreeObserver();
		DeferDrawListener listener = DeferDrawListener.INSTANCE;
		obs.addOnPreDrawListener(listener);
		super.show();
		rootLayout.setOnApplyWindowInsetsListener(new ContextMenuInsetsListener(this, listener));
	}

	/**
	 * Luminance of 0.8 or more gives alpha 224, about 88% opaque; anything else gives 192, about
	 * 75%. White has luminance 1 and gets 224.
	 */
	public final int getMenuBackgroundAlpha(int argb) {
		return ColorUtils.calculateLuminance(argb) >= 0.8D ? 224 : 192;
	}

	/**
	 * Throws once onCreate has finished, for code that may only configure the dialog before
	 * creation.
	 */
	public final void checkNotCreated() {
		if (created) throw new RuntimeException("View is already created!");
	}

	public static interface MenuListener {
		void onMenuItemClick(MenuItem item);
	}

	public static final class MenuItem {
		public int titleRes;
		public int iconRes;
		public int actionId;
		public boolean enabled;

		public MenuItem(int titleRes, int iconRes, int actionId, boolean enabled) {
			this.titleRes = titleRes;
			this.iconRes = iconRes;
			this.actionId = actionId;
			this.enabled = enabled;
		}
	}
}
