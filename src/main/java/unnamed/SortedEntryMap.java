package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Entries of a sorted map: up to {@code arraySize} in an array, the rest in an overflow map, which
 * becomes read-only once the map is made immutable.
 */
public class SortedEntryMap<K extends Comparable<K>, V> {
    private final List<Map.Entry<K, V>> entryList;
    private Map<K, V> overflowEntries = new TreeMap<>();
    public boolean immutable;

    /**
     * arraySize only sets the list's initial capacity; it places no cap on it.
     */
    public SortedEntryMap(int arraySize, Object marker) {
        this.entryList = new ArrayList<>(arraySize);
    }

    public int getArrayEntryCount() {
        return entryList.size();
    }

    public Map.Entry<K, V> getArrayEntryAt(int index) {
        return entryList.get(index);
    }

    /**
     * Entries iterate in ascending key order, as the map is a TreeMap.
     */
    public Iterable<Map.Entry<K, V>> getOverflowEntries() {
        return overflowEntries.entrySet();
    }

    public void makeImmutable() {
        if (!immutable) {
            // A wrapper rather than a copy: the entries stay readable, but writes through
            // getOverflowEntries now throw. Later calls do nothing.
            overflowEntries = Collections.unmodifiableMap(overflowEntries);
            immutable = true;
        }
    }
}
