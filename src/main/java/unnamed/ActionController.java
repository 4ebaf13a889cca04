/*
 * Declares a listener that handles a theme request from a source.
 */
package unnamed;

public interface ActionController {
    interface Listener extends ActionHandler.Callback {
        void handle(ThemeRequest request, ThemeSource source);
    }
}
