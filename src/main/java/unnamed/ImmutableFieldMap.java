/*
 * Before the superclass marks the map immutable, each repeated field's list is wrapped, in both
 * the sorted array part and the overflow entries, so callers can no longer add to or remove from
 * those lists.
 */
package unnamed;

import com.google.protobuf.Descriptors.FieldDescriptor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Field map whose repeated field values become unmodifiable lists when the map is made immutable.
 */
public final class ImmutableFieldMap extends SortedEntryMap<FieldDescriptor,Object> {

    @Override
    public void makeImmutable() {
        // The wrapping runs only while the map is still mutable, so a second call does not stack
        // another view on lists that are already wrapped.
        if (!immutable) {
            // Ensure mutable list fields are immutable
            for (int i = 0; i < getArrayEntryCount(); i++) {
                final Map.Entry<FieldDescriptor, Object> entry = getArrayEntryAt(i);
                // The cast below relies on repeated fields always holding a List value.
                if (entry.getKey().isRepeated()) {
                    final List<?> value =
                            (List<?>) entry.getValue();
                    // unmodifiableList returns a read-only view rather than a copy.
                    entry.setValue(Collections.unmodifiableList(value));
                }
            }
            // Entries beyond the array part sit in the overflow collection and need the same
            // treatment.
            for (Map.Entry<FieldDescriptor, Object> entry : getOverflowEntries()) {
                if (entry.getKey().isRepeated()) {
                    final List<?> value =
                            (List<?>) entry.getValue();
                    entry.setValue(Collections.unmodifiableList(value));
                }
            }
        }
        // Called on every invocation, including when the map was already immutable.
        super.makeImmutable();
    }

    public ImmutableFieldMap(final int arraySize) {
        super(arraySize, null);
    }
}
