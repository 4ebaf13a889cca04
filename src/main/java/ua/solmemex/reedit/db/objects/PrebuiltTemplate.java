/*
 * Immutable template record holding five non-null strings, a dark flag and two string-to-string
 * maps, colors and attrs. equals, hashCode and toString all cover the eight fields. The Moshi
 * annotation pairs the class with a generated adapter.
 */
package ua.solmemex.reedit.db.objects;

import java.util.Map;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Strings;

@JsonClass(generateAdapter = true)
public final class PrebuiltTemplate {
    /**
     * Stored exactly as passed, with no copy made here. Changes made through the caller's
     * reference show up here and in the results of equals and hashCode.
     */
    public final Map<String, String> colors;
    public final String author;
    public final String name;
    public final String role;
    public final String description;
    public final String id;
    /**
     * The only primitive field, so it is the one constructor argument without a null check.
     */
    public final boolean dark;
    public final Map<String, String> attrs;

    /**
     * Every reference argument is null-checked before any field is set, so an instance never holds
     * a null and hashCode can dereference each field.
     */
    public PrebuiltTemplate(String id, String name, String description, String role, String author, boolean dark, Map<String, String> colors, Map<String,String> attrs) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        this.id = id;
        this.name = name;
        this.description = description;
        this.role = role;
        this.author = author;
        this.dark = dark;
        this.colors = colors;
        this.attrs = attrs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrebuiltTemplate)) return false;
        PrebuiltTemplate prebuiltTemplate = (PrebuiltTemplate) other;
        if (!Intrinsics.areEqual(id, prebuiltTemplate.id)) return false;
        if (!Intrinsics.areEqual(name, prebuiltTemplate.name)) return false;
        if (!Intrinsics.areEqual(description, prebuiltTemplate.description)) return false;
        if (!Intrinsics.areEqual(role, prebuiltTemplate.role)) return false;
        if (!Intrinsics.areEqual(author, prebuiltTemplate.author)) return false;
        // Compared with != because dark is primitive. The two maps are compared by content through
        // their own equals.
        if (dark != prebuiltTemplate.dark) return false;
        if (!Intrinsics.areEqual(colors, prebuiltTemplate.colors)) return false;
        return Intrinsics.areEqual(attrs, prebuiltTemplate.attrs);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + role.hashCode();
        result = 31 * result + author.hashCode();
        // dark adds 1 or 0 here. Two templates that differ only in dark get hashes 31 * 31 = 961
        // apart, since two more multiplications follow, with int overflow wrapping.
        result = 31 * result + (dark ? 1 : 0);
        result = 31 * result + colors.hashCode();
        result = 31 * result + attrs.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Fields are printed in constructor order, and the maps use their own toString.
        StringBuilder stringBuilder = Strings.builder("PrebuiltTemplate(id=");
        stringBuilder.append(id);
        stringBuilder.append(", name=");
        stringBuilder.append(name);
        stringBuilder.append(", description=");
        stringBuilder.append(description);
        stringBuilder.append(", role=");
        stringBuilder.append(role);
        stringBuilder.append(", author=");
        stringBuilder.append(author);
        stringBuilder.append(", dark=");
        stringBuilder.append(dark);
        stringBuilder.append(", colors=");
        stringBuilder.append(colors);
        stringBuilder.append(", attrs=");
        stringBuilder.append(attrs);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
