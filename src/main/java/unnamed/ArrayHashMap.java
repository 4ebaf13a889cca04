/*
 * Keeps a map in two parallel arrays: hashes holds the key hash codes in ascending order, and
 * keysAndValues holds entry i's key at slot 2i and its value at 2i+1. Lookups binary-search the
 * hashes, then scan the neighbours with equal hashes for an equal key. put and removeAt shift both
 * arrays together so that order holds. Freed arrays of capacity 4 or 8 go onto static,
 * class-locked pools, and allocArrays takes from those pools first.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class ArrayHashMap<K, V> {
  /**
   * Sorted ascending, so equal hashes sit in one contiguous run; only the first count entries are
   * live, and the array length is the capacity.
   */
  public int[] hashes;
  /**
   * Twice the length of hashes; entry i's key is at index 2i and its value at 2i+1.
   */
  public Object[] keysAndValues;
  public int count;
  // Shared pools of recycled arrays for maps with capacity 4 (small) and 8 (large)
  public static Object[] spareSmallArrays, spareLargeArrays;
  public static int spareSmallCount, spareLargeCount;
  
  public ArrayHashMap() {
    hashes = ArrayUtils.EMPTY_INTS;
    keysAndValues = ArrayUtils.EMPTY_OBJECTS;
    count = 0;
  }
  
  public ArrayHashMap(int initialCapacity) {
    if (initialCapacity == 0) {
      hashes = ArrayUtils.EMPTY_INTS;
      keysAndValues = ArrayUtils.EMPTY_OBJECTS;
    } else {
      allocArrays(initialCapacity);
    }
    count = 0;
  }
  
  /**
   * Pushes an array pair onto the pool for its capacity as a linked list: slot 0 of keysAndValues
   * links to the previous head and slot 1 holds the hashes array. Other lengths, and pools already
   * holding 10, are left to the garbage collector. Callers must stop using the arrays afterwards.
   */
  public static void recycleArrays(int[] hashes, Object[] keysAndValues, int size) {
    if (hashes.length == 8) {
      synchronized (ArrayHashMap.class) {
        if (spareLargeCount < 10) {
          keysAndValues[0] = spareLargeArrays;
          keysAndValues[1] = hashes;
          // Nulls the entry slots from 2*size-1 down to 2 so a pooled array keeps no keys or
          // values; with size 3 this clears slots 5 down to 2.
          for (int i = (size << 1) - 1; i >= 2; i--) {
            keysAndValues[i] = null;
          }
          spareLargeArrays = keysAndValues;
          spareLargeCount++;
        }
      }
    } else if (hashes.length == 4) {
      synchronized (ArrayHashMap.class) {
        if (spareSmallCount < 10) {
          keysAndValues[0] = spareSmallArrays;
          keysAndValues[1] = hashes;
          for (int i = (size << 1) - 1; i >= 2; i--) {
            keysAndValues[i] = null;
          }
          spareSmallArrays = keysAndValues;
          spareSmallCount++;
        }
      }
    }
  }

  /**
   * Sets both fields for a capacity of size. It reuses a pooled pair when size is 4 or 8 and one
   * is available, and otherwise allocates new arrays. The previous arrays are neither copied nor
   * released here.
   */
  public final void allocArrays(int size) {
    if (size == 8) {
      synchronized (ArrayHashMap.class) {
        if (spareLargeArrays != null) {
          final Object[] array = spareLargeArrays;
          keysAndValues = array;
          spareLargeArrays = (Object[])array[0];
          hashes = (int[])array[1];
          array[1] = array[0] = null;
          spareLargeCount--;
          return;
        }
      }
    } else if (size == 4) {
      synchronized (ArrayHashMap.class) {
        if (spareSmallArrays != null) {
          final Object[] array = spareSmallArrays;
          keysAndValues = array;
          spareSmallArrays = (Object[])array[0];
          hashes = (int[])array[1];
          array[1] = array[0] = null;
          spareSmallCount--;
          return;
        }
      }
    }

    hashes = new int[size];
    keysAndValues = new Object[size<<1];
  }
  
  public void clear() {
    if (count > 0) {
      final int[] ohashes = hashes;
      final Object[] okeys = keysAndValues;
      final int osize = count;
      hashes = ArrayUtils.EMPTY_INTS;
      keysAndValues = ArrayUtils.EMPTY_OBJECTS;
      count = 0;
      // The fields are reset before recycling, so the map no longer points at arrays that now sit
      // in a pool.
      recycleArrays(ohashes, okeys, osize);
    }
    if (count > 0) {
      throw new ConcurrentModificationException();
    }
  }

  public void ensureCapacity(int minimumCapacity) {
    final int ssize = count;
    if (hashes.length < minimumCapacity) {
      final int[] ohashes = hashes;
      final Object[] okeys = keysAndValues;
      allocArrays(minimumCapacity);
      if (count > 0) {
        System.arraycopy(ohashes, 0, hashes, 0, ssize);
        System.arraycopy(okeys, 0, keysAndValues, 0, ssize<<1);
      }
      recycleArrays(ohashes, okeys, ssize);
    }
    if (count != ssize) {
      throw new ConcurrentModificationException();
    }
  }

  public boolean containsKey(Object key) {
    return indexOfKey(key) >= 0;
  }

  public int indexOfKey(Object key) {
    return key == null ? indexOfNull() : indexOfKeyWithHash(key, key.hashCode());
  }
  
  /**
   * Returns the index of the entry whose key equals key, or a negative value that put decodes with
   * ~ as the insertion point; key must be non-null. An out-of-bounds failure during the search
   * means count and hashes disagree, and it is reported as a concurrent change.
   */
  public int indexOfKeyWithHash(Object key, int hash) {
    final int N = count;
    if (N == 0) {
      return ~0;
    }
    int index;
    try {
      index = ArrayUtils.binarySearch(hashes, N, hash);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new ConcurrentModificationException();
    }

    if (index < 0) {
      return index;
    }

    // The binary search may land anywhere in a run of equal hashes, so a miss here is followed by
    // scans on both sides.
    if (key.equals(keysAndValues[index<<1])) {
      return index;
    }

    int end;
    for (end = index + 1; end < N && hashes[end] == hash; end++) {
      if (key.equals(keysAndValues[end << 1])) return end;
    }

    for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
      if (key.equals(keysAndValues[i << 1])) return i;
    }

    // With no equal key, the insertion point is just past the run. For example, hashes {3,7,7,7,9}
    // with no match for hash 7 give ~4, so a new entry goes after the existing 7s.
    return ~end;
  }
  
  /**
   * Runs the same search for the null key, which put stores with hash 0, and matches by comparing
   * with null instead of equals.
   */
  public int indexOfNull() {
    final int N = count;
    if (N == 0) {
      return ~0;
    }
    int index;
    try {
      index = ArrayUtils.binarySearch(hashes, N, 0);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new ConcurrentModificationException();
    }

    if (index < 0) {
      return index;
    }

    if (keysAndValues[index<<1] == null) {
      return index;
    }

    int end;
    for (end = index + 1; end < N && hashes[end] == 0; end++) {
      if (keysAndValues[end << 1] == null) return end;
    }

    for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
      if (keysAndValues[i << 1] == null) return i;
    }
    
    return ~end;
  }

  public boolean containsValue(Object value) {
    return indexOfValue(value) >= 0;
  }

  /**
   * Scans the odd value slots in order and returns the first matching entry index (slot 5 gives
   * entry 2), or -1; a null value matches stored nulls.
   */
  public int indexOfValue(Object value) {
    final int N = count*2;
    final Object[] kvs = keysAndValues;
    if (value == null) {
      for (int i = 1; i < N; i += 2) {
        if (kvs[i] == null) {
          return i>>1;
        }
      }
    } else {
      for (int i = 1; i < N; i += 2) {
        if (value.equals(kvs[i])) {
          return i>>1;
        }
      }
    }
    return -1;
  }

  public V get(Object key) {
    return getOrDefault(key, null);
  }

  public V getOrDefault(Object key, V defaultValue) {
    final int i = indexOfKey(key);
    return i >= 0 ? (V) keysAndValues[(i << 1) + 1] : defaultValue;
  }

  public V valueAt(int index) {
    return (V) keysAndValues[(index << 1) + 1];
  }

  public K keyAt(int index) {
    return (K) keysAndValues[index << 1];
  }

  @Override
  public int hashCode() {
    final int[] hashes = this.hashes;
    final Object[] keysAndValues = this.keysAndValues;
    int result = 0;
    // Sums hash ^ valueHash over the entries, the per-entry rule java.util.Map uses, with i
    // walking the entries and v walking their value slots.
    for (int i = 0, v = 1, s = count; i < s; i++, v += 2) {
      Object value = keysAndValues[v];
      result += hashes[i] ^ (value == null ? 0 : value.hashCode());
    }
    return result;
  }

  /**
   * A stored null value counts as absent, so it is overwritten and put returns the old null.
   */
  public V putIfAbsent(K key, V value) {
    V mapValue = getOrDefault(key, null);
    if (mapValue == null) {
      mapValue = put(key, value);
    }
    return mapValue;
  }

  public V remove(Object key) {
    final int index = indexOfKey(key);
    if (index >= 0) {
      return removeAt(index);
    }

    return null;
  }

  public boolean remove(Object key, Object value) {
    final int index = indexOfKey(key);
    if (index >= 0) {
      V mapValue = valueAt(index);
      if (value == mapValue || (value != null && value.equals(mapValue))) {
        removeAt(index);
        return true;
      }
    }
    return false;
  }

  /**
   * Removes entry index and returns its value; index must be in [0, count). Removing the only
   * entry sends both arrays to the pool and leaves the shared empty arrays.
   */
  public V removeAt(int index) {
    final Object old = keysAndValues[(index << 1) + 1];
    final int osize = count;
    final int nsize = osize - 1;

    if (osize <= 1) {
      recycleArrays(hashes, keysAndValues, osize);
      hashes = ArrayUtils.EMPTY_INTS;
      keysAndValues = ArrayUtils.EMPTY_OBJECTS;
    } else {

      final int[] ohashes = hashes;
      final Object[] okeys = keysAndValues;
      final int n = ohashes.length;

      // Shrinks when capacity exceeds 8 and less than a third is used. With capacity 30 and 9
      // entries, 9 < 10, so the new capacity is 9 + 4 = 13; 8 entries or fewer get capacity 8.
      if (n > 8 && osize < n/3) {
        final int n2 = osize > 8 ? osize + (osize >> 1) : 8;
        allocArrays(n2);

        if (osize != count) {
          throw new ConcurrentModificationException();
        }

        if (index > 0) {
          System.arraycopy(ohashes, 0, hashes, 0, index);
          System.arraycopy(okeys, 0, keysAndValues, 0, index << 1);
        }

        if (index < nsize) {
          System.arraycopy(ohashes, index + 1, hashes, index, nsize - index);
          System.arraycopy(okeys, (index + 1) << 1, keysAndValues, index << 1, (nsize - index) << 1);
        }
      } else {

        if (index < nsize) {
          System.arraycopy(ohashes, index + 1, ohashes, index, nsize - index);
          System.arraycopy(keysAndValues, (index + 1) << 1, keysAndValues, index << 1, (nsize - index) << 1);
        }

        // Clears the vacated last pair so the shifted key and value are not referenced twice.
        keysAndValues[nsize << 1] = null;
        keysAndValues[(nsize << 1) + 1] = null;
      }
    }

    if (osize != count) {
      throw new ConcurrentModificationException();
    }

    count = nsize;

    return (V) old;
  }

  public V replace(K key, V value) {
    final int index = indexOfKey(key);
    if (index >= 0) {
      return setValueAt(index, value);
    }

    return null;
  }

  public boolean replace(K key, V oldValue, V newValue) {
    final int index = indexOfKey(key);
    if (index >= 0) {
      V mapValue = valueAt(index);
      if (mapValue == oldValue || (oldValue != null && oldValue.equals(mapValue))) {
        setValueAt(index, newValue);
        return true;
      }
    }
    return false;
  }

  public V setValueAt(int index, V value) {
    index = (index << 1) + 1;
    Object old = keysAndValues[index];
    keysAndValues[index] = value;
    return (V) old;
  }

  public boolean isEmpty() {
    return count <= 0;
  }

  /**
   * Replaces the value of an existing key and returns the old one. Otherwise it inserts at the
   * insertion point from the lookup and returns null; a null key is stored with hash 0.
   */
  public V put(K key, V value) {
    final int hash;
    int index;
    final int osize = count;
    if (key == null) {
      hash = 0;
      index = indexOfNull();
    } else {
      hash = key.hashCode();
      index = indexOfKeyWithHash(key, hash);
    }
    if (index >= 0) {
      index = (index << 1) + 1;
      final V old = (V) keysAndValues[index];
      keysAndValues[index] = value;
      return old;
    }

    index = ~index;
    if (osize >= hashes.length) {
      // Growth: 0-3 entries get capacity 4, 4-7 get 8, and 8 or more get one and a half times the
      // count, e.g. 8 grows to 12 and 12 to 18.
      final int n = (osize >= 8 ? (osize + (osize >> 1)) : (osize >= 4 ? 8 : 4));
      final int[] ohashes = hashes;
      final Object[] okeys = keysAndValues;
      allocArrays(n);

      if (osize != count) {
        throw new ConcurrentModificationException();
      }

      if (hashes.length > 0) {
        System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
        System.arraycopy(okeys, 0, keysAndValues, 0, okeys.length);
      }

      recycleArrays(ohashes, okeys, osize);
    }

    // Shifts entries from index one place right to open a slot; with 5 entries and index 2,
    // entries 2-4 move to 3-5.
    if (index < osize) {
      System.arraycopy(hashes, index, hashes, index + 1, osize - index);
      System.arraycopy(keysAndValues, index << 1, keysAndValues, (index + 1) << 1, (count - index) << 1);
    }

    // The index never exceeds osize, which is below capacity after growth, so an index past
    // capacity only arises if the map changed after the lookup.
    if (osize != count || index >= hashes.length) {
      throw new ConcurrentModificationException();
    }

    hashes[index] = hash;
    keysAndValues[index << 1] = key;
    keysAndValues[(index << 1) + 1] = value;
    count++;
    return null;
  }

  public int size() {
    return count;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Sizes must match first, then each own key is looked up in the other map. A
    // NullPointerException or ClassCastException from that lookup, such as a map rejecting null
    // keys, counts as unequal.
    if (obj instanceof ArrayHashMap) {
      ArrayHashMap<?, ?> map = (ArrayHashMap<?, ?>) obj;
      if (this.count != map.count) {
        return false;
      }

      try {
        for (int i = 0; i < count; i++) {
          K key = keyAt(i);
          V mine = valueAt(i);
          Object theirs = map.get(key);
          if (mine == null) {
            if (theirs != null || !map.containsKey(key)) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }
        }
      } catch (NullPointerException ignored) {
        return false;
      } catch (ClassCastException ignored) {
        return false;
      }

    } else if (obj instanceof Map) {
      final Map map = (Map) obj;
      if (this.count != map.size()) {
        return false;
      }

      try {
        for (int i = 0; i < count; i++) {
          K key = keyAt(i);
          V mine = valueAt(i);
          Object theirs = map.get(key);
          if (mine == null) {
            if (theirs != null || !map.containsKey(key)) {
              return false;
            }
          } else if (!mine.equals(theirs)) {
            return false;
          }
        }
      } catch (NullPointerException ignored) {
        return false;
      } catch (ClassCastException ignored) {
        return false;
      }

    } else {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    if (isEmpty()) {
      return "{}";
    }
    final StringBuilder buffer = new StringBuilder(this.count * 28);
    buffer.append('{');
    for (int i = 0; i < count; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      final K key = keyAt(i);
      // A map holding itself as a key or value prints "(this Map)" instead of recursing into its
      // own toString.
      if (key != this) {
        buffer.append(key);
      } else {
        buffer.append("(this Map)");
      }
      buffer.append('=');
      final V value = valueAt(i);
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }

}
