/*
 * Base class for a navigation screen that is its own LifecycleOwner and ViewModelStoreOwner. The
 * constructor packs positional arguments into a Bundle under the names from getArgNames. attach
 * binds the screen to a LiquidNavigation and picks its context. The onCreate, onPause, onResume
 * and onDestroy methods forward events to a LifecycleRegistry, and onDestroy clears view models
 * unless the activity is changing configuration. Transition and touch transformers come from the
 * navigation's instance defaults and fall back to LiquidNavigation's global defaults.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.Serializable;

import ru.quavorio.liquidnavigation.view.LiquidNavigation;

public abstract class Screen implements LifecycleOwner, ViewModelStoreOwner {
    /**
     * Static counter shared by all screens. Each constructor takes its current value, then
     * increments it, so the first screen gets index 0.
     */
    public static int instanceCount = 0;
    public final int index;

    public LiquidNavigation navigation;
    public Context context;
    public View view;
    public LifecycleRegistry lifecycleRegistry;
    public ViewModelStore viewModelStore;

    public int[] dimensions = new int[4];

    /**
     * Stays null when getArgNames declares no names.
     */
    public Bundle arguments;

    public abstract View createView(ViewGroup parent);

    /**
     * Declares no arguments by default, so a subclass built with any arguments throws unless it
     * overrides this.
     */
    public String[] getArgNames() {
        return new String[0];
    }

    public Screen(Object... args) {
        this.index = instanceCount++;
        this.lifecycleRegistry = new LifecycleRegistry(this);

        // getArgNames runs inside this constructor, before the subclass's field initializers, so
        // an override should return a fixed array.
        String[] argumentNames = getArgNames();
        // Example: names {"id", "title"} with one argument throws with "should be 2".
        if (argumentNames.length != args.length) {
            throw new RuntimeException(Strings.builder("Wrong number of arguments, should be ").append(argumentNames.length)
                    .append("! (Override this constuctor(Object...) to prevent mistakes)").toString());
        }
        // Pack the constructor arguments into a bundle under the declared names
        if (argumentNames.length != 0) {
            Bundle arguments = new Bundle();
            for (int i = 0; i < argumentNames.length; i++) {
                String argumentName = argumentNames[i];
                Object argument = args[i];
                // Order matters. String is tested before CharSequence, and the boxed numbers
                // before Serializable, which they also implement, so each gets its typed put.
                // Types with no branch, such as Boolean or Short, end up in putSerializable. A
                // null argument matches nothing and reaches the else branch, where getClass()
                // throws NullPointerException.
                if (argument instanceof Byte) arguments.putByte(argumentName, (Byte) argument);
                else if (argument instanceof Long) arguments.putLong(argumentName, (Long) argument);
                else if (argument instanceof Integer) arguments.putInt(argumentName, (Integer) argument);
                else if (argument instanceof String) arguments.putString(argumentName, (String) argument);
                else if (argument instanceof Double) arguments.putDouble(argumentName, (Double) argument);
                else if (argument instanceof Float) arguments.putFloat(argumentName, (Float) argument);
                else if (argument instanceof CharSequence) arguments.putCharSequence(argumentName, (CharSequence) argument);
                else if (argument instanceof Parcelable) arguments.putParcelable(argumentName, (Parcelable) argument);
                else if (argument instanceof Serializable) arguments.putSerializable(argumentName, (Serializable) argument);
                else {
                    throw new RuntimeException(Strings.builder("Type ").append(argument.getClass().getName())
                            .append(" isn't supported now for auto constructor ;(").toString());
                }
            }
            this.arguments = arguments;
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Needs attach to have set navigation. The store is created on the first call, and the
        // same one is returned after that.
        if (navigation == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public void setView(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T inflateView(int layoutId, ViewGroup root, boolean attachToRoot) {
        T view;
        // Before attach sets context, inflation falls back to LayoutInflaterUtils.inflater.
        // Because the cast is unchecked, a wrong T fails with ClassCastException at the caller.
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = (T) inflater.inflate(layoutId, root, attachToRoot);
        } else {
            view = (T) LayoutInflaterUtils.inflateLayout(LayoutInflaterUtils.inflater, layoutId, root, attachToRoot);
        }

        return view;
    }

    public void onReady() {

    }

    /**
     * Sends ON_CREATE then ON_START in one call, so observers see the screen started as soon as it
     * is created.
     */
    public void onCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void onDestroy() {
        view = null;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        boolean changingConfigurations = false;
        // context is not cleared here, so getActivity can still report whether the activity is
        // changing configurations.
        Activity activity = getActivity();
        if (activity != null) {
            changingConfigurations = activity.isChangingConfigurations();
        }

        // View models survive configuration changes
        if (viewModelStore != null && !changingConfigurations) {
            viewModelStore.clear();
        }
    }

    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * Returns null when the screen has not been attached or its context is not an Activity.
     */
    public Activity getActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * Delegates to getDefaultTransitionTransformer. The navigation's instance default wins over the
     * global default.
     */
    public TransitionTransformer getTransitionTransformer(Screen newScreen) {
        return getDefaultTransitionTransformer(newScreen);
    }

    public TouchTransformer getTouchTransformer(Screen newScreen) {
        // Takes the navigation's instance default first and falls back to LiquidNavigation's
        // global default.
        TouchTransformer result = navigation != null ? navigation.getInstanceDefaultTouchTransformer() : null;
        if (result != null) return result;
        return LiquidNavigation.getDefaultTouchTransformer();
    }

    public TransitionTransformer getDefaultTransitionTransformer(Screen newScreen) {
        TransitionTransformer result = navigation != null ? navigation.getInstanceDefaultTransitionTransformer() : null;
        if (result != null) return result;

        return LiquidNavigation.getDefaultTransformer();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Called for every screen in the stack after the app theme changed; views are re-tinted already. */
    public void onThemeChanged() {
    }

    /**
     * Uses the Activity from LiquidNavigation.findActivity when it is not null, otherwise the navigation's
     * own context. This must run before getViewModelStore() or getActivity() can succeed.
     */
    public final void attach(LiquidNavigation navigation) {
        this.navigation = navigation;
        Activity activity = LiquidNavigation.findActivity(navigation.getContext());
        if (activity != null) {
            context = activity;
        } else {
            context = navigation.getContext();
        }
    }
}
