/*
 * Immutable value made of three non-null strings: title, description and belong. Equality, hash
 * and text form all cover the three fields, and the Moshi annotation pairs the class with a
 * generated adapter that reads and writes the same three fields.
 */
package ua.solmemex.reedit.db.objects;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Strings;

@JsonClass(generateAdapter = true)
public final class DeclaredAttribute {
    public final String description;
    public final String belong;
    public final String title;

    /**
     * Each argument is null-checked first, so an instance never holds a null field and hashCode
     * can dereference all three.
     */
    public DeclaredAttribute(String title, String description, String belong) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(belong, "belong");

        this.title = title;
        this.description = description;
        this.belong = belong;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeclaredAttribute)) return false;
        DeclaredAttribute declaredAttribute = (DeclaredAttribute) other;
        if (!Intrinsics.areEqual(title, declaredAttribute.title)) return false;
        if (!Intrinsics.areEqual(description, declaredAttribute.description)) return false;
        return Intrinsics.areEqual(belong, declaredAttribute.belong);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 in the order title, description, belong, the
        // same three fields that equals compares.
        int result = title.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + belong.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = Strings.builder("DeclaredAttribute(title=");
        stringBuilder.append(title);
        stringBuilder.append(", description=");
        stringBuilder.append(description);
        stringBuilder.append(", belong=");
        stringBuilder.append(belong);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
