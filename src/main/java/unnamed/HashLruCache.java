/*
 * A SafeIterableMap with a HashMap index from key to node, so find and contains are hash lookups.
 * putIfAbsent returns an existing value unchanged. remove updates both the index and the list.
 */
package unnamed;

import java.util.HashMap;

public class HashLruCache<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, Node<K, V>> map = new HashMap<>();

    @Override
    public Node<K, V> find(K key) {
        return map.get(key);
    }

    @Override
    public V putIfAbsent(K key, V value) {
        Node<K, V> entry = map.get(key);
        if (entry != null) {
            return entry.value;
        }
        map.put(key, appendNode(key, value));
        return null;
    }

    public boolean contains(K key) {
        return map.containsKey(key);
    }

    @Override
    public V remove(K key) {
        V v = super.remove(key);
        map.remove(key);
        return v;
    }
}
