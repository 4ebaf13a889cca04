package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map view over ArrayHashMap's parallel arrays. Entry i has its hash at hashes[i], its key at
 * keysAndValues[2i] and its value at keysAndValues[2i+1].
 */
public class ArrayMap<K, V> extends ArrayHashMap<K, V> implements Map<K, V> {
    public MapCollectionsBase<K, V> mapCollections;

    public ArrayMap() {
        super();
    }

    /**
     * A null source gives an empty map. When this map is empty, the source's arrays are copied in
     * bulk. For example, 3 entries copy 3 hashes and 6 key/value slots. Otherwise each entry goes
     * through put.
     */
    public ArrayMap(ArrayHashMap arrayHashMap) {
        if (arrayHashMap != null) {
            int i = arrayHashMap.count;
            ensureCapacity(this.count + i);
            int i1 = this.count;
            int i2 = 0;
            if (i1 == 0) {
                if (i > 0) {
                    System.arraycopy(arrayHashMap.hashes, 0, hashes, 0, i);
                    System.arraycopy(arrayHashMap.keysAndValues, 0, keysAndValues, 0, i << 1);
                    this.count = i;
                }
            } else {
                for (; i2 < i; i2++) {
                    put((K) arrayHashMap.keyAt(i2), (V) arrayHashMap.valueAt(i2));
                }
            }
        }
    }

    public ArrayMap(int i) {
        super(i);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        MapCollectionsBase<K, V> mapCollections2 = getMapCollections();
        if (mapCollections2.entrySet == null) {
            mapCollections2.entrySet = mapCollections2.new EntrySet();
        }
        return mapCollections2.entrySet;
    }

    /**
     * Created once and shared by entrySet, keySet and values. Those views are also cached, so
     * repeated calls return the same objects.
     */
    public final MapCollectionsBase<K, V> getMapCollections() {
        if (this.mapCollections == null) {
            this.mapCollections = new MapCollectionsBase<K, V>() {
                @Override
                public void colClear() {
                    ArrayMap.this.clear();
                }

                @Override
                public Object colGetEntry(int i, int i2) {
                    // i2 is 0 for the key and 1 for the value. For example, entry 2's value sits
                    // in slot 5.
                    return ArrayMap.this.keysAndValues[(i << 1) + i2];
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
                public int colIndexOfKey(Object obj) {
                    return ArrayMap.this.indexOfKey(obj);
                }

                @Override
                public int colIndexOfValue(Object obj) {
                    return ArrayMap.this.indexOfValue(obj);
                }

                @Override
                public void colPut(K obj, V obj2) {
                    ArrayMap.this.put(obj, obj2);
                }

                @Override
                public void colRemoveAt(int i) {
                    ArrayMap.this.removeAt(i);
                }

                @Override
                public V colSetValue(int i, V obj) {
                    // Writes the value slot in place and returns the value it replaced.
                    int i2 = (i << 1) + 1;
                    Object[] objArr = ArrayMap.this.keysAndValues;
                    Object obj2 = objArr[i2];
                    objArr[i2] = obj;
                    return (V) obj2;
                }
            };
        }
        return this.mapCollections;
    }

    @Override
    public Set<K> keySet() {
        MapCollectionsBase<K, V> mapCollections2 = getMapCollections();
        if (mapCollections2.keySet == null) {
            mapCollections2.keySet = mapCollections2.new KeySet();
        }
        return mapCollections2.keySet;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        int i = this.count;
        // Capacity grows once up front. If keys repeat, this can reserve more than the final size.
        ensureCapacity(map.size() + i);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        MapCollectionsBase<K, V> mapCollections2 = getMapCollections();
        if (mapCollections2.valuesCollection == null) {
            mapCollections2.valuesCollection = mapCollections2.new ValuesCollection();
        }
        return mapCollections2.valuesCollection;
    }
}
