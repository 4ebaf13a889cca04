/*
 * Exposes a map that subclasses store by position as the java.util entry set, key set and values
 * collection. The views hold no data of their own: sizes, lookups, reads, writes and removals all
 * go through the abstract col methods, which address each entry by index. One shared index
 * iterator walks positions from 0 up to the size and removes at the position it last returned. The
 * three view fields are not filled in here.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Entry, key and value views over a map stored by index (androidx MapCollections is
 * package-private). Removing through a view's iterator removes from the map.
 */
public abstract class MapCollectionsBase<K, V> {
    public Set<Map.Entry<K, V>> entrySet;
    public Set<K> keySet;
    public Collection<V> valuesCollection;

    public abstract int colGetSize();

    /** offset 0 reads the key of entry index, 1 its value. */
    public abstract Object colGetEntry(int index, int offset);

    public abstract int colIndexOfKey(Object key);

    public abstract int colIndexOfValue(Object value);

    public abstract Map<K, V> colGetMap();

    public abstract void colPut(K key, V value);

    public abstract V colSetValue(int index, V value);

    public abstract void colRemoveAt(int index);

    public abstract void colClear();

    abstract class IndexIterator<T> implements Iterator<T> {
        /**
         * The size is captured when the iterator is made and afterwards changes only through this
         * iterator's own removals.
         */
        int size = colGetSize();
        int index;
        boolean canRemove;

        abstract T at(int index);

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        public T next() {
            if (index >= size) {
                throw new NoSuchElementException();
            }
            canRemove = true;
            return at(index++);
        }

        @Override
        public void remove() {
            // Removal is allowed once per next; a second remove without another next throws
            // IllegalStateException.
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            // The index already points past the returned entry, so it steps back one: after next
            // returns entry 2 the index is 3, and remove deletes position 2, sets the index to 2
            // and lowers the size by one.
            colRemoveAt(--index);
            size--;
        }
    }

    /** An entry whose setValue writes through to the map. */
    final class IndexEntry extends AbstractMap.SimpleEntry<K, V> {
        final int index;

        IndexEntry(int index) {
            // The key and value are read into the entry when it is made, so later changes to the
            // map are not seen through this entry.
            super((K) colGetEntry(index, 0), (V) colGetEntry(index, 1));
            this.index = index;
        }

        @Override
        public V setValue(V value) {
            super.setValue(value);
            // The entry's own copy and the stored slot at its index are both updated; the result
            // is whatever colSetValue reports.
            return colSetValue(index, value);
        }
    }

    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new IndexIterator<Map.Entry<K, V>>() {
                @Override
                Map.Entry<K, V> at(int index) {
                    return new IndexEntry(index);
                }
            };
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public void clear() {
            colClear();
        }
    }

    public final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new IndexIterator<K>() {
                @Override
                K at(int index) {
                    return (K) colGetEntry(index, 0);
                }
            };
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public boolean contains(Object key) {
            // A negative index means the key is absent; any index of zero or more counts as found.
            return colIndexOfKey(key) >= 0;
        }

        @Override
        public boolean remove(Object key) {
            int index = colIndexOfKey(key);
            // A key that is not present leaves the map unchanged and reports false.
            if (index < 0) {
                return false;
            }
            colRemoveAt(index);
            return true;
        }

        @Override
        public void clear() {
            colClear();
        }
    }

    public final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new IndexIterator<V>() {
                @Override
                V at(int index) {
                    return (V) colGetEntry(index, 1);
                }
            };
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public boolean contains(Object value) {
            // As with keys, only a non-negative index from colIndexOfValue counts as a match.
            return colIndexOfValue(value) >= 0;
        }

        @Override
        public void clear() {
            colClear();
        }
    }
}
