package unnamed;

import java.util.Map;

import androidx.collection.ArraySet;

/**
 * Exposes a set through the map-collections base. Each element is both key and value.
 */
public class SetCollectionsAdapter extends MapCollectionsBase {
    public final ArraySet set;

    public SetCollectionsAdapter(ArraySet set) {
        this.set = set;
    }

    @Override // unnamed.MapCollectionsBase
    public int colIndexOfKey(Object obj) {
        return this.set.indexOf(obj);
    }

    /**
     * Key and value are the same element, so the second index is ignored.
     */
    @Override // unnamed.MapCollectionsBase
    public Object colGetEntry(int i, int i2) {
        return this.set.valueAt(i);
    }

    @Override // unnamed.MapCollectionsBase
    public int colGetSize() {
        return this.set.size();
    }

    @Override // unnamed.MapCollectionsBase
    public int colIndexOfValue(Object obj) {
        return this.set.indexOf(obj);
    }

    /**
     * The value is dropped; only the key is added to the set.
     */
    @Override // unnamed.MapCollectionsBase
    public void colPut(Object obj, Object obj2) {
        this.set.add(obj);
    }

    @Override // unnamed.MapCollectionsBase
    public void colRemoveAt(int i) {
        this.set.removeAt(i);
    }

    /**
     * A set holds no separate value, so this and getMap always throw.
     */
    @Override // unnamed.MapCollectionsBase
    public Object colSetValue(int i, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override // unnamed.MapCollectionsBase
    public Map colGetMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override // unnamed.MapCollectionsBase
    public void colClear() {
        this.set.clear();
    }
}
