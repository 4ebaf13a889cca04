/*
 * Shows a bottom sheet over a host activity's window and slides it in and out with a spring. The
 * registered lifecycle callbacks wait for the host activity to be created, then build a spring
 * system, tell a listening host, and build the sheet. The sheet inflates the templates content,
 * fills its option rows and template list, and stacks a scrim and that content inside a
 * SheetLayout on the decor view. The show spring runs from 1 to 0 and dismissal runs back to 1.
 * Dismissal happens at most once, guarded by isDismissing, and ends by calling onDismissed and
 * unregistering the callbacks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import java.util.List;
import java.util.Objects;

import ua.solmemex.reedit.R;
import ua.solmemex.reedit.SRApplication;
import ua.solmemex.reedit.db.objects.PrebuiltTemplate;

public abstract class BottomSheet {
    /**
     * 16dp in pixels; it is both the sheet's largest corner radius and how far the clip outline
     * reaches below the sheet.
     */
    public static final float sheetSideMargin = SRApplication.Companion.dpToPx(16);
    public static final int sheetTopInset = SRApplication.Companion.dpToPx(32);

    /**
     * Read as the sheet's animation position: the corner radius shrinks as it nears 1, and
     * dismissal springs from its current value to 1.
     */
    public float progress;
    public Activity hostActivity;
    public View contentView;
    public View bindingRoot;
    public SheetLayout sheetView;
    public SpringSystem springSystem;
    public int topInset;
    /**
     * Set once dismissal starts and never cleared here; it turns later dismiss calls into no-ops
     * and decides whether destroying the activity unregisters the callbacks.
     */
    public boolean isDismissing;
    public boolean fullscreen = false;
    /**
     * Shared by every sheet to post work back onto the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Gates the scrim tap: taps outside the sheet dismiss it only while this is true.
     */
    public boolean interactive;

    @SuppressLint("NewApi")
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // These callbacks fire for every activity in the application, so events for any
            // activity other than the host are ignored.
            if (!Objects.equals(activity, hostActivity)) {
                return;
            }

            hostActivity = activity;
            // The spring system is created only here, so showSheet and dismissWithAnimation can
            // only animate after the host's creation has been seen.
            springSystem = SpringSystem.create();

            if (hostActivity instanceof BottomSheet.SheetListener) {
                ((BottomSheet.SheetListener) hostActivity).onSheetCreated(BottomSheet.this);
            }

            showSheet();
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (!Objects.equals(activity, hostActivity)) {
                return;
            }

            // Destruction reports dismissal even without the exit animation; the callbacks are
            // removed only if a dismissal had already begun, otherwise they stay registered.
            onDismissed();

            if (isDismissing) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public void showSheet() {
        // Without a host there is no window to attach to, so nothing is built.
        if (hostActivity == null) {
            return;
        }

        // The sheet goes on top of the decor view; its first child, the window's existing content,
        // is kept in contentView.
        ViewGroup parent = (ViewGroup) hostActivity.getWindow().getDecorView();
        parent.setBackgroundColor(Color.BLACK);
        contentView = parent.getChildAt(0);

        // Sets up the templates sheet's view binding
        TemplatesBottomSheet templatesSheet = (TemplatesBottomSheet) this;
        // The cast means only a TemplatesBottomSheet can be shown this way; the inflated root
        // becomes the sheet body.
        bindingRoot = templatesSheet.getViewBinder().inflate(hostActivity, parent).getRoot();

        ViewOutlineProvider provider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline out) {
                // Example: progress 0 gives a 16dp radius, 0.5 gives 8dp, and 1 gives square
                // corners. The rectangle runs sheetSideMargin past the bottom edge, so once
                // clipped only the top corners look rounded.
                float cornerRadius = sheetSideMargin * (1 - progress);
                out.setRoundRect(0, 0, view.getMeasuredWidth(), (int) (view.getMeasuredHeight() + sheetSideMargin), cornerRadius);
            }
        };


        bindingRoot.setOutlineProvider(provider);
        bindingRoot.setClipToOutline(true);
        // An empty listener makes the body clickable, so taps on it are consumed instead of
        // reaching the scrim behind and dismissing the sheet.
        bindingRoot.setOnClickListener(unused -> {
        });

        sheetView = new SheetLayout(hostActivity);
        sheetView.fullscreen = fullscreen;

        TemplatesSheetBinding binding = templatesSheet.getViewBinder().getBinding();
        // The two option rows get the light and dark theme labels and icons, each with its own
        // click handler bound to this sheet.
        binding.primaryOption.title.setText(R.string.theme_light);
        binding.primaryOption.subtitle.setText(R.string.theme_light_subtitle);
        binding.primaryOption.icon.setImageResource(R.drawable.ic_theme_light);
        binding.primaryOption.container.setOnClickListener(new ClickHandler(templatesSheet));
        binding.secondaryOption.title.setText(R.string.theme_dark);
        binding.secondaryOption.subtitle.setText(R.string.theme_dark_subtitle);
        binding.secondaryOption.icon.setImageResource(R.drawable.ic_theme_dark);
        binding.secondaryOption.container.setOnClickListener(new SecondaryOptionClickListener(templatesSheet));
        RecyclerView templateList = binding.templateList;
        Context context = binding.rootLayout.getContext();
        // Templates are listed vertically from the application's prebuilt template list.
        templateList.setLayoutManager(new LinearLayoutManager(context));
        Database db = SRApplication.db;
        List<PrebuiltTemplate> templates = db.prebuiltTemplates;
        binding.templateList.setAdapter(templatesSheet.new TemplatesAdapter(templates));

        // getHeight is 0 before the first layout, so the real height is passed once the body is
        // laid out, and the listener then removes itself.
        bindingRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                sheetView.setSheetHeight(view.getHeight());
                view.removeOnLayoutChangeListener(this);
            }
        });
        // Initial height, still 0 if the body has not been laid out yet.
        sheetView.setSheetHeight(bindingRoot.getHeight());
        parent.setOnApplyWindowInsetsListener(new InsetsPaddingListener(this, parent));

        final Spring animator = springSystem.createSpring();
        animator.setSpringConfig(SheetLayout.SPRING_CONFIG);
        // Starts at rest at 1, the hidden position; clamping keeps the spring from overshooting
        // past 0 on the way in.
        animator.setCurrentValue(1, true);
        animator.setOvershootClampingEnabled(true);
        animator.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring animation) {
                sheetView.setCurrentProgress((float) animation.getCurrentValue());

                // The show spring is discarded once it reaches exactly 0, the fully shown
                // position.
                if (animation.getCurrentValue() == 0d) {
                    animation.destroy();
                }
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Width fills the parent and height wraps the content, pinned to the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        bindingRoot.setLayoutParams(layoutParams);

        View scrim = new View(hostActivity);
        // Black at 0x80 alpha, about half opacity, though the scrim starts fully transparent.
        scrim.setBackgroundColor(0x80000000);
        scrim.setAlpha(0f);
        scrim.setId(R.id.imcodec_editor_dialog_scrim);

        scrim.setOnClickListener(view -> {
            if (interactive) {
                dismissWithAnimation();
            }
        });

        // Order matters: the scrim is added first, so the sheet body is drawn above it and gets
        // its own taps.
        sheetView.addView(scrim);
        sheetView.addView(bindingRoot);
        sheetView.sheet = this;
        sheetView.setCurrentProgress(1f);
        // The whole layout stays invisible until its first layout; then the spring heads to 0 and
        // visibility returns on a later main-thread message.
        sheetView.setAlpha(0f);
        sheetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                view.removeOnLayoutChangeListener(this);
                animator.setEndValue(0d);

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        view.setAlpha(1f);
                    }
                };

                mainHandler.post(runnable);
            }
        });

        parent.addView(sheetView);
        // Triggers the insets listener now that the sheet is attached.
        sheetView.requestApplyInsets();
    }

    public void dismissWithAnimation() {
        if (isDismissing) {
            return;
        }

        // The flag is set before the host check, so even a call with no host blocks every later
        // call.
        isDismissing = true;
        if (hostActivity == null) {
            return;
        }

        final Spring animator = springSystem.createSpring();
        animator.setSpringConfig(SheetLayout.SPRING_CONFIG);
        // Starts from the sheet's current position, so dismissing partway through the entrance
        // carries on from that point.
        animator.setCurrentValue(progress, true);
        animator.setOvershootClampingEnabled(true);
        animator.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring animation) {
                sheetView.setCurrentProgress((float) animation.getCurrentValue());

                // Reaching 1 means fully hidden: the spring is freed, the subclass is told, and
                // lifecycle tracking stops.
                if (animation.getCurrentValue() == 1d) {
                    animation.destroy();

                    onDismissed();
                    hostActivity.getApplication()
                            .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
        });
        animator.setEndValue(1d);
    }

    /**
     * Called when the exit animation finishes and when the host activity is destroyed.
     */
    public abstract void onDismissed();

    /**
     * Implemented by a host activity that wants to be told when a sheet is created.
     */
    public interface SheetListener {
        void onSheetCreated(BottomSheet sheet);

        void onSheetStateChanged(boolean interactive);

        void onSheetDestroyed(BottomSheet sheet);
    }

}
