/*
 * Keeps key-value pairs in a doubly linked list in insertion order, finds keys by scanning from
 * the head, and lets entries be removed while iterators are live. Every iterator it hands out is
 * registered as a RemovalListener in a weak map. Before unlinking a node, remove tells each of
 * them, so an iterator can still follow that node's prev and next links to step around it.
 * AscendingIterator and DescendingIterator share BaseIterator's stepping and stop at an end node
 * fixed when they were made, which only removals move. IteratorWithAdditions follows links lazily
 * and so also reaches entries appended later.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K,V>>
{
    /**
     * First and last nodes; appendNode and remove keep both null exactly when the map is empty.
     */
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Used to keep track of all created iterators, so that if a node this map is
     * being iterated on is removed, all iterators can handle it.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap();
    /**
     * Raised by appendNode and lowered by remove only when the key was found.
     */
    public int size = 0;

    /**
     * Equal only to another SafeIterableMap of the same size whose entries match pairwise in the
     * same order, so the same pairs added in a different order compare unequal. Each call
     * registers two more iterators.
     */
    @Override
    public boolean equals(Object other)
    {
        if(other == this)
        {
            return true;
        }else if(!(other instanceof SafeIterableMap))
        {
            return false;
        }

        SafeIterableMap map = (SafeIterableMap)other;
        if(size != map.size)
        {
            return false;
        }

        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while(iterator1.hasNext() && iterator2.hasNext())
        {
            Map.Entry next1 = iterator1.next();
            Object next2 = iterator2.next();
            // Entries compare with Node.equals, which needs both key and value to match.
            if((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2)))
            {
                return false;
            }
        }

        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * Compares with the stored key's equals and returns the first match, or null when the key is
     * absent or the map is empty; the cost grows with size.
     */
    public Node<K, V> find(K key)
    {
        Node<K, V> node = head;
        while(node != null && !node.key.equals(key))
        {
            node = node.next;
        }

        return node;
    }

    /**
     * Registered like the other iterators so removals reposition it; only the key set of iterators
     * is read, by remove.
     */
    public IteratorWithAdditions iteratorWithAdditions()
    {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        iterators.put(iterator, false);

        return iterator;
    }

    /**
     * Appends without checking for an existing key, so calling it directly can create duplicate
     * keys, and find then returns the earlier one.
     */
    public Node<K, V> appendNode(K key, V value)
    {
        Node<K, V> node = new Node(key, value);
        size++;
        // An empty map shows as a null tail; the new node becomes both head and tail.
        if(tail == null)
        {
            head = node;
            tail = head;

            return node;
        }else
        {
            tail.next = node;
            node.prev = tail;
            tail = node;

            return node;
        }
    }
    /**
     * Leaves an existing entry untouched and returns its value, and returns null after adding a
     * new one. Example: with a=1 stored, putIfAbsent(a, 2) returns 1 and a still maps to 1.
     */
    public V putIfAbsent(K key, V value)
    {
        Node<K, V> node = find(key);
        if(node != null)
        {
            return node.value;
        }else
        {
            appendNode(key, value);
            return null;
        }
    }

    /**
     * Sums the entry hashes, so entry order doesn't change the result, while equals does depend on
     * order; equal maps still get equal hashes.
     */
    @Override
    public int hashCode()
    {
        int hash = 0;
        for(Iterator<Map.Entry<K, V>> iterator = iterator(); iterator.hasNext(); hash += iterator.next().hashCode())
        {
            ;
        }

        return hash;
    }

    /**
     * Iterators are told before unlinking because they move off the node by reading its prev and
     * next links, and those links are cleared at the end. Example: removing B from A, B, C links A
     * to C both ways; removing the head or tail moves head or tail instead.
     */
    public V remove(K key)
    {
        Node<K, V> node = find(key);
        if(node == null)
        {
            return null;
        }
        size--;
        if(!iterators.isEmpty())
        {
            for(RemovalListener<K, V> iter : iterators.keySet())
            {
                iter.onNodeRemoved(node);
            }
        }
        if(node.prev != null)
        {
            node.prev.next = node.next;
        }else
        {
            head = node.next;
        }
        if(node.next != null)
        {
            node.next.prev = node.prev;
        }else
        {
            tail = node.prev;
        }
        // The detached node keeps no links into the list.
        node.next = null;
        node.prev = null;

        return node.value;
    }

    /**
     * Bounded by the tail at the time of the call, so entries appended afterwards aren't visited
     * by this iterator.
     */
    @Override
    public Iterator<Map.Entry<K, V>> iterator()
    {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);

        return iterator;
    }

    /**
     * Produces for example "[a=1, b=2]", with ", " only between entries, or "[]" when empty.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for(Iterator<Map.Entry<K, V>> iterator = iterator(); iterator.hasNext();)
        {
            builder.append(iterator.next().toString());
            if(iterator.hasNext())
            {
                builder.append(", ");
            }
        }

        builder.append("]");

        return builder.toString();
    }

    /**
     * List cell that also serves as the entry handed out by iterators; key and value are final and
     * setValue throws, so entries can't be changed through iteration.
     */
    public static class Node<K, V> implements Map.Entry<K, V>
    {

        @Override
        public boolean equals(Object other)
        {
            if(other == this)
            {
                return true;
            }
            if(!(other instanceof Node))
            {
                return false;
            }else
            {
                Node node = (Node)other;

                return key.equals(node.key) && value.equals(node.value);
            }
        }

        @Override
        public K getKey()
        {
            return key;
        }

        @Override
        public V getValue()
        {
            return value;
        }

        @Override
        public int hashCode()
        {
            // Uses the key-hash XOR value-hash form that java.util.Map.Entry specifies.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V value)
        {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString()
        {
            return (new StringBuilder()).append(key).append("=").append(value).toString();
        }

        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value)
        {
            this.key = key;
            this.value = value;
        }
    }
    /**
     * Called by remove while the node is still linked.
     */
    public static interface RemovalListener<K, V>
    {

        void onNodeRemoved(Node<K, V> node);
    }
    /**
     * Reads current.next on each step instead of a fixed end, so nodes appended after creation are
     * still reached. It returns Node objects through the raw Iterator type.
     */
    public class IteratorWithAdditions implements Iterator, RemovalListener<K, V>
    {

        @Override
        public Object next() {
            Node<K, V> node = null;
            if(beforeStart)
            {
                beforeStart = false;
                node = head;
            }else
            {
                if(current != null)
                {
                    node = current.next;
                }
            }
            current = node;

            return current;
        }


        /**
         * If the current node is removed, steps back to its predecessor so the next call returns
         * the node after the removed one. With no predecessor it returns to the before-start
         * state, so next returns the new head. Example: at B in A, B, C, removing B moves current
         * to A, and next then returns C.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if(node == current)
            {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        /**
         * Before the first step any head counts; afterwards a node must follow current.
         */
        @Override
        public boolean hasNext() {
            if(beforeStart)
            {
                return head != null;
            }else
            {
                return current != null && current.next != null;
            }
        }

        public Node<K, V> current;
        public boolean beforeStart;

        public IteratorWithAdditions()
        {
            beforeStart = true;
        }
    }
    /**
     * Swaps the directions, so if built with start at the tail and end at the head, it walks from
     * last to first.
     */
    public static class DescendingIterator<K, V> extends BaseIterator<K, V>
    {

        @Override
        public Node<K, V> backward(Node<K, V> node)
        {
            return node.next;
        }

        @Override
        public Node<K, V> forward(Node<K, V> node)
        {
            return node.prev;
        }

        public DescendingIterator(Node<K, V> start, Node<K, V> end)
        {
            super(start, end);
        }
    }
    public static class AscendingIterator<K, V> extends BaseIterator<K, V>
    {

        @Override
        public Node<K, V> backward(Node<K, V> node)
        {
            return node.prev;
        }

        @Override
        public Node<K, V> forward(Node<K, V> node)
        {
            return node.next;
        }

        public AscendingIterator(Node<K, V> start, Node<K, V> end)
        {
            super(start, end);
        }
    }
    /**
     * expectedEnd holds the node next() will return, and end holds the last node to visit;
     * subclasses supply the two directions.
     */
    public static abstract class BaseIterator<K, V> implements Iterator, RemovalListener<K, V>
    {

        public abstract Node<K, V> backward(Node<K, V> node);

        public abstract Node<K, V> forward(Node<K, V> node);

        /**
         * Returns expectedEnd, then advances with forward unless that node was end, which stops
         * iteration. Example: over A, B, C with end C, calls return A, B, C and then hasNext is
         * false; after that, next returns null.
         */
        @Override
        public Object next()
        {
            Node<K, V> result = expectedEnd;
            Node<K, V> nextNode = null;
            if((expectedEnd != end) && (end != null))
            {
                nextNode = forward(expectedEnd);
            }
            expectedEnd = nextNode;

            return result;
        }

        @Override
        public boolean hasNext()
        {
            return expectedEnd != null;
        }

        /**
         * Keeps both pointers off the removed node. Removing the node that is both next and end
         * ends iteration, removing only end pulls it one step back, and removing only the next
         * node moves expectedEnd past it. Example: over A, B, C waiting at B, removing C sets end
         * to B, so B is the last one returned.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node)
        {
            if((end == node) && (node == expectedEnd))
            {
                end = null;
                expectedEnd = null;
            }
            if(end == node)
            {
                end = backward(end);
            }
            if(expectedEnd == node)
            {
                expectedEnd = expectedEnd != end && end != null ? forward(expectedEnd) : null;
            }
        }

        public Node<K, V> end;
        public Node<K, V> expectedEnd;

        public BaseIterator(Node<K, V> start, Node<K, V> end)
        {
            this.end = end;
            expectedEnd = start;
        }
    }
}
