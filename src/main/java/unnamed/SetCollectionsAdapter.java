/*
 * Adapts an ArraySet to MapCollectionsBase's map-style callbacks by treating each element as both
 * key and value. Key and value lookups both go through indexOf, so they give the same index. Puts
 * add only the key. Value replacement and map access throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

import androidx.collection.ArraySet;

public class SetCollectionsAdapter extends MapCollectionsBase {
    public final ArraySet set;

    public SetCollectionsAdapter(ArraySet set) {
        this.set = set;
    }

    @Override // unnamed.MapCollectionsBase
    public int colIndexOfKey(Object key) {
        return this.set.indexOf(key);
    }

    @Override // unnamed.MapCollectionsBase
    public Object colGetEntry(int index, int offset) {
        // The offset that selects key or value is ignored, because a set element serves as both.
        return this.set.valueAt(index);
    }

    @Override // unnamed.MapCollectionsBase
    public int colGetSize() {
        return this.set.size();
    }

    @Override // unnamed.MapCollectionsBase
    public int colIndexOfValue(Object value) {
        return this.set.indexOf(value);
    }

    @Override // unnamed.MapCollectionsBase
    public void colPut(Object key, Object value) {
        // The value argument is dropped, and adding an element already present leaves the set
        // unchanged.
        this.set.add(key);
    }

    @Override // unnamed.MapCollectionsBase
    public void colRemoveAt(int index) {
        this.set.removeAt(index);
    }

    @Override // unnamed.MapCollectionsBase
    public Object colSetValue(int index, Object value) {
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
