/*
 * Adds listeners to the shared per-slot lists in
 * ViewTintBinder.ViewUpdateListener.listenersBySlot, creating a slot's list on first use.
 * addFactory first wraps the listener with its view type in a TypedUpdateListener.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewFactoryRegistry {

	public static <T extends View> void addFactory(int slotId, Class<T> viewType, ViewTintBinder.ViewUpdateListener<T> listener) {
		SparseArray<List<ViewTintBinder.ViewUpdateListener>> map = ViewTintBinder.ViewUpdateListener.listenersBySlot;
		List<ViewTintBinder.ViewUpdateListener> list = map.get(slotId);
		if (list == null) {
			map.put(slotId, list = new ArrayList<>());
		}
		// No duplicate check is made, so registering the same listener twice appends it twice to
		// the slot's list.
		list.add(new TypedUpdateListener(viewType, listener));
	}

	public static void addListener(int slotId, ViewTintBinder.ViewUpdateListener listener) {
		SparseArray<List<ViewTintBinder.ViewUpdateListener>> map = ViewTintBinder.ViewUpdateListener.listenersBySlot;
		List<ViewTintBinder.ViewUpdateListener> list = map.get(slotId);
		if (list == null) {
			map.put(slotId, list = new ArrayList<>());
		}
		list.add(listener);
	}
}
