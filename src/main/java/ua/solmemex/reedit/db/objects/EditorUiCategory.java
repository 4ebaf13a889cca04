/*
 * An immutable value holding one editor category as read from JSON, with field-by-field equality,
 * a hash built from the same three fields, and a readable text form. The second constructor takes
 * a bit mask and forwards to the first.
 */
package ua.solmemex.reedit.db.objects;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One category of the theme editor: its name, whether it shows for the accent, and the attribute
 * keys it lists, in order.
 */
@JsonClass(generateAdapter = true)
public final class EditorUiCategory {
    public final String name;
    public final boolean visible_in_accent;
    public final List<String> attrs;

    public EditorUiCategory(String name, boolean visible_in_accent, List<String> attrs) {
        this.name = name;
        this.visible_in_accent = visible_in_accent;
        this.attrs = attrs;
    }

    /** Defaults constructor: mask bit 1 leaves visible_in_accent at false. */
    public EditorUiCategory(String name, boolean visible_in_accent, List<String> attrs, int mask, DefaultConstructorMarker marker) {
        // Bit 1 set forces false whatever is passed. For example, mask 2 with true gives false,
        // and mask 0 with true keeps true.
        this(name, (mask & 2) == 0 && visible_in_accent, attrs);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditorUiCategory)) return false;
        EditorUiCategory category = (EditorUiCategory) other;
        // Intrinsics.areEqual treats two nulls as equal, and the list comparison is by content and
        // order.
        return Intrinsics.areEqual(name, category.name) && visible_in_accent == category.visible_in_accent && Intrinsics.areEqual(attrs, category.attrs);
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the multiplier 31, counting visible_in_accent as 1 or 0, so equal
        // categories get equal hashes.
        return (name.hashCode() * 31 + (visible_in_accent ? 1 : 0)) * 31 + attrs.hashCode();
    }

    @Override
    public String toString() {
        return "EditorUiCategory(name=" + name + ", visible_in_accent=" + visible_in_accent + ", attrs=" + attrs + ')';
    }
}
