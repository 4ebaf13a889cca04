/*
 * Declares an empty callback type that ActionController.Listener extends.
 */
package unnamed;

public interface ActionHandler {
    interface Callback {
    }
}
