/*
 * Unit tests for the project's own map and set containers: ArrayMap's growth, shrinking, Map
 * contract and write-through views; the key, value and entry views that SetCollectionsAdapter lays
 * over an ArraySet; the removal-safe iteration of SafeIterableMap and HashLruCache; and IntRange
 * equality. The first ArrayMap test fills a HashMap in step with the ArrayMap, so each check has a
 * reference answer. The SafeIterableMap scenario lives in one helper so both map types run the
 * same steps, and the cache test then goes on with the map the helper left behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.collection.ArraySet;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void arrayMapGrowsAndActsAsMap() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        HashMap<String, Integer> expected = new HashMap<>();
        for (int i = 0; i < 10; i++) {
            map.put("k" + i, i);
            expected.put("k" + i, i);
            // Capacity is read from the hashes array: 4 slots after the fourth key, 8 after the
            // eighth and 12 after the tenth, so the step up from 8 goes to 12 rather than
            // doubling.
            if (i == 3) assertEquals(4, map.hashes.length);
            if (i == 7) assertEquals(8, map.hashes.length);
        }
        assertEquals(12, map.hashes.length);
        // put on an existing key returns the old value 3 and replaces it.
        assertEquals(Integer.valueOf(3), map.put("k3", 30));
        assertEquals(Integer.valueOf(30), map.get("k3"));
        // A null key is stored like any other and can be read back and removed.
        map.put(null, -1);
        assertEquals(Integer.valueOf(-1), map.get(null));
        assertEquals(Integer.valueOf(-1), map.remove(null));
        assertEquals(Integer.valueOf(5), map.remove("k5"));
        // Removing an absent key returns null rather than throwing.
        assertNull(map.remove("k5"));
        assertNull(map.get("k5"));
        expected.put("k3", 30);
        expected.remove("k5");
        // equals is checked in both directions, and hashCode must match HashMap's, which the Map
        // contract defines as the sum of the entry hashes.
        assertEquals(expected, map);
        assertEquals(map, expected);
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(expected.entrySet(), map.entrySet());
        assertEquals(expected, new ArrayMap<>(map));

        // A key mapped to null counts as absent; a mismatched value is not removed.
        map.put("n", null);
        // The stored null lets the first call write 1 and return null; the second call returns 1
        // and keeps it.
        assertNull(map.putIfAbsent("n", 1));
        assertEquals(Integer.valueOf(1), map.putIfAbsent("n", 2));
        assertFalse(map.remove("n", 2));
        // replace succeeds only when the current value matches, so 1 becomes 3 here.
        assertTrue(map.replace("n", 1, 3));
        // Capacity shrinks to 8 once fewer than a third of the slots are used.
        for (int i = 0; i < 9; i++) map.remove("k" + i);
        assertEquals(8, map.hashes.length);
        assertEquals("{n=3, k9=9}", map.toString());
    }

    @Test
    public void arrayMapViewsWriteThrough() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        for (int i = 0; i < 6; i++) map.put("k" + i, i);

        // Removal through the entry iterator and setValue on a live entry must both reach the map;
        // setValue returns the previous value, 1.
        for (Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> entry = it.next();
            if (entry.getValue() == 0) it.remove();
            else if (entry.getValue() == 1) assertEquals(Integer.valueOf(1), entry.setValue(10));
        }
        assertEquals(Integer.valueOf(10), map.get("k1"));
        for (Iterator<String> it = map.keySet().iterator(); it.hasNext(); ) {
            if (it.next().equals("k2")) it.remove();
        }
        // Removing through the values iterator takes the whole mapping, so dropping 3 removes
        // "k3".
        for (Iterator<Integer> it = map.values().iterator(); it.hasNext(); ) {
            if (it.next() == 3) it.remove();
        }
        // The views keep the map's order: after k0, k2 and k3 are gone the keys read k1, k4, k5,
        // and k1's value is now 10.
        assertEquals(Arrays.asList("k1", "k4", "k5"), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList(10, 4, 5), new ArrayList<>(map.values()));
        assertTrue(map.keySet().contains("k4"));
        assertTrue(map.values().contains(5));
        assertTrue(map.keySet().remove("k4"));
        assertFalse(map.keySet().remove("k4"));
        // A fresh iterator has no current element, so remove before next must throw
        // IllegalStateException.
        Iterator<String> keys = map.keySet().iterator();
        try {
            keys.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        // Clearing the values view empties the whole map.
        map.values().clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void setCollectionsAdapterViewsShowTheSet() {
        ArraySet<Object> set = new ArraySet<>(Arrays.asList("a", "b", "c", "d", "e"));
        // The adapter presents each set element as both key and value.
        MapCollectionsBase<Object, Object> adapter = new SetCollectionsAdapter(set);

        MapCollectionsBase<Object, Object>.KeySet keys = adapter.new KeySet();
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), new ArrayList<>(keys));
        assertTrue(keys.remove("b"));
        for (Iterator<Object> it = keys.iterator(); it.hasNext(); ) {
            if (it.next().equals("d")) it.remove();
        }
        // The values view shows the same elements as the key view, so removals through the key
        // view and its iterator show up here and in the set.
        assertEquals(Arrays.asList("a", "c", "e"), new ArrayList<>(adapter.new ValuesCollection()));
        assertTrue(adapter.new ValuesCollection().contains("c"));
        try {
            // Entry values cannot be changed through the adapter's entry set.
            adapter.new EntrySet().iterator().next().setValue("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Clearing the key view clears the backing ArraySet.
        keys.clear();
        assertTrue(set.isEmpty());
    }

    /** Removes the pending next node and the last node while iterating. */
    private static void iterateWhileRemoving(SafeIterableMap<String, Integer> map) {
        // putIfAbsent returns null for each new key, and each value is the letter's offset from
        // 'a', so a=0 through d=3.
        for (String s : new String[] {"a", "b", "c", "d"}) assertNull(map.putIfAbsent(s, s.charAt(0) - 'a'));
        // An existing key keeps its value: "b" stays 1 and the 9 is dropped.
        assertEquals(Integer.valueOf(1), map.putIfAbsent("b", 9));
        List<Object> seen = new ArrayList<>();
        Iterator<Map.Entry<String, Integer>> it = map.iterator();
        seen.add(it.next().getKey());
        // "b" is the node the iterator would visit next; after it is removed the iterator must
        // move on to "c" instead of returning the removed node.
        map.remove("b");
        seen.add(it.next().getKey());
        // Removing the last node, "d", must end the iteration after "c".
        map.remove("d");
        assertFalse(it.hasNext());
        assertEquals(Arrays.asList("a", "c"), seen);
        assertEquals(2, map.size);

        seen.clear();
        // Unlike the plain iterator, this one also reaches nodes added during iteration: removing
        // "a" and adding "e" while on "a" still yields "c" and then "e".
        Iterator<?> additions = map.iteratorWithAdditions();
        while (additions.hasNext()) {
            String key = ((Map.Entry<String, Integer>) additions.next()).getKey();
            seen.add(key);
            if (key.equals("a")) {
                map.remove("a");
                map.putIfAbsent("e", 4);
            }
        }
        assertEquals(Arrays.asList("a", "c", "e"), seen);
        assertEquals("[c=2, e=4]", map.toString());
    }

    @Test
    public void safeIterableMapsSurviveRemovalWhileIterating() {
        iterateWhileRemoving(new SafeIterableMap<>());
        // The cache runs the same scenario and is then checked on the state it was left in: "a"
        // gone, "e" present and "b" absent.
        HashLruCache<String, Integer> cache = new HashLruCache<>();
        iterateWhileRemoving(cache);
        assertFalse(cache.contains("a"));
        assertTrue(cache.contains("e"));
        assertNull(cache.find("b"));
        assertNull(cache.putIfAbsent("b", 7));
        // A newly added key goes to the end of the iteration order.
        assertEquals("[c=2, e=4, b=7]", cache.toString());
    }

    @Test
    public void emptyIntRangesAreEqual() {
        // Both ranges are empty because the start is past the end, so they compare equal whatever
        // their bounds, and an empty range hashes to -1.
        assertEquals(new IntRange(1, 0), new IntRange(5, 1));
        assertEquals(-1, new IntRange(5, 1).hashCode());
        assertEquals(new IntRange(2, 4), new IntRange(2, 4));
        assertFalse(new IntRange(2, 4).equals(new IntRange(2, 5)));
        assertEquals("2..4", new IntRange(2, 4).toString());
    }
}
