/*
 * Read access to keyed state values, plus the builder, renderer and controller tied to that state.
 */
package unnamed;

import java.util.Map;

public interface StateAccessor extends StateSource {
	Object getValue(StateKeys.Key key);

	boolean containsKey(StateKeys.Key key);

	StateKeys.Builder getBuilder();

	StateRenderer getRenderer();

	Map<StateKeys.Key, Object> getValues();

	StateController getController();
}
