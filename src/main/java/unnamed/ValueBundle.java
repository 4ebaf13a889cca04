/*
 * Pairs a count with an array of font entries; both are fixed at construction.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class ValueBundle {
    public final int count;

    public final FontInfo[] items;

    @Deprecated
    public ValueBundle(int count, FontInfo[] items) {
        this.count = count;
        this.items = items;
    }
}
