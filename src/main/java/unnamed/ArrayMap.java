/*
 * A map that keeps its entries in flat arrays inherited from ArrayHashMap, with key i at slot 2i
 * and its value at slot 2i+1 of keysAndValues, beside a parallel hashes array. The entry, key and
 * value views all come from one lazily built MapCollectionsBase. Its col* callbacks read and write
 * this map's own arrays and methods, so each view and the map share one state. Each view is
 * created on first request and cached inside that helper, so later calls return the same object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends ArrayHashMap<K, V> implements Map<K, V> {
    /**
     * Created by getMapCollections on first use; it also caches the three views, so each is built
     * at most once per map.
     */
    public MapCollectionsBase<K, V> mapCollections;

    public ArrayMap() {
        super();
    }

    /**
     * Copies another map. When this map is still empty, the arrays are copied wholesale: for 3
     * entries that is 3 hashes and 6 key/value slots. Otherwise each entry goes through put, which
     * handles keys already present.
     */
    public ArrayMap(ArrayHashMap source) {
        if (source != null) {
            int sourceCount = source.count;
            // Capacity is reserved first so the array copies below fit in the target arrays.
            ensureCapacity(this.count + sourceCount);
            if (this.count == 0) {
                if (sourceCount > 0) {
                    System.arraycopy(source.hashes, 0, hashes, 0, sourceCount);
                    System.arraycopy(source.keysAndValues, 0, keysAndValues, 0, sourceCount << 1);
                    this.count = sourceCount;
                }
            } else {
                for (int i = 0; i < sourceCount; i++) {
                    put((K) source.keyAt(i), (V) source.valueAt(i));
                }
            }
        }
    }

    public ArrayMap(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        MapCollectionsBase<K, V> collections = getMapCollections();
        if (collections.entrySet == null) {
            collections.entrySet = collections.new EntrySet();
        }
        return collections.entrySet;
    }

    /**
     * Builds the adapter once and returns the same one afterwards; every callback forwards to this
     * map's own methods or arrays.
     */
    public final MapCollectionsBase<K, V> getMapCollections() {
        if (this.mapCollections == null) {
            this.mapCollections = new MapCollectionsBase<K, V>() {
                @Override
                public void colClear() {
                    ArrayMap.this.clear();
                }

                @Override
                public Object colGetEntry(int index, int offset) {
                    // offset is 0 for the key and 1 for the value. For example, entry 2's value
                    // sits in slot 5.
                    return ArrayMap.this.keysAndValues[(index << 1) + offset];
                }

                @Override
                public Map<K, V> colGetMap() {
                    return ArrayMap.this;
                }

                @Override
                public int colGetSize() {
                    return ArrayMap.this.count;
                }

                @Override
                public int colIndexOfKey(Object key) {
                    return ArrayMap.this.indexOfKey(key);
                }

                @Override
                public int colIndexOfValue(Object value) {
                    return ArrayMap.this.indexOfValue(value);
                }

                @Override
                public void colPut(K key, V value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                public void colRemoveAt(int index) {
                    ArrayMap.this.removeAt(index);
                }

                // Writes only the value slot and leaves keys and hashes untouched; index 3 maps to
                // slot 7. Returns the replaced value.
                @Override
                public V colSetValue(int index, V value) {
                    int slot = (index << 1) + 1;
                    Object[] array = ArrayMap.this.keysAndValues;
                    Object old = array[slot];
                    array[slot] = value;
                    return (V) old;
                }
            };
        }
        return this.mapCollections;
    }

    @Override
    public Set<K> keySet() {
        MapCollectionsBase<K, V> collections = getMapCollections();
        if (collections.keySet == null) {
            collections.keySet = collections.new KeySet();
        }
        return collections.keySet;
    }

    /**
     * Reserves room for all incoming entries up front, then puts each one; keys already present
     * are overwritten, so the reserve may exceed the final count.
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        ensureCapacity(this.count + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        MapCollectionsBase<K, V> collections = getMapCollections();
        if (collections.valuesCollection == null) {
            collections.valuesCollection = collections.new ValuesCollection();
        }
        return collections.valuesCollection;
    }
}
