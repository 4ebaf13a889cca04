package unnamed;

/**
 * Decides how a touch-driven screen transition moves its views; a screen may supply its own.
 */
public interface TouchTransformer {
}
