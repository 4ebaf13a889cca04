package unnamed;

/**
 * Decides how an animated screen transition moves its views; a screen may supply its own.
 */
public interface TransitionTransformer {
}
