package unnamed;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

import ru.quavorio.cupertinolib.actionsheet.ActionSheetSwipeComponent;

/**
 * Springs a released action sheet back into place and clears the gesture state when it rests.
 */
public final class DismissListener extends SimpleSpringListener {
    public final ActionSheetSwipeComponent component;

    public DismissListener(ActionSheetSwipeComponent component) {
        this.component = component;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // Each spring step becomes the drag progress, and then the sheet is updated to match.
        component.dragProgress = (float) spring.getCurrentValue();
        ActionSheetSwipeComponent.updateProgress(component);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        // Runs once the spring settles, after its final update.
        component.reset();
    }
}
