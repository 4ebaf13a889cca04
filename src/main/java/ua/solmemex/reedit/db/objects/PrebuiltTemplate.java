package ua.solmemex.reedit.db.objects;

import java.util.Map;

import com.squareup.moshi.JsonClass;
import unnamed.Preconditions;
import unnamed.Strings;

@JsonClass(generateAdapter = true)
public final class PrebuiltTemplate {
    /**
     * Maps are kept as passed, so a caller changing its map also changes this template.
     */
    public final Map<String, String> colors;
    public final String author;
    public final String name;
    public final String role;
    public final String description;
    public final String id;
    public final boolean dark;
    public final Map<String, String> attrs;

    public PrebuiltTemplate(String id, String name, String description, String role, String author, boolean dark, Map<String, String> colors, Map<String,String> attrs) {
        Preconditions.checkParameterNotNull(id, "id");
        Preconditions.checkParameterNotNull(name, "name");
        Preconditions.checkParameterNotNull(description, "description");
        Preconditions.checkParameterNotNull(role, "role");
        Preconditions.checkParameterNotNull(author, "author");
        Preconditions.checkParameterNotNull(colors, "colors");
        Preconditions.checkParameterNotNull(attrs, "attrs");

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
        if (!Preconditions.areEqual(id, prebuiltTemplate.id)) return false;
        if (!Preconditions.areEqual(name, prebuiltTemplate.name)) return false;
        if (!Preconditions.areEqual(description, prebuiltTemplate.description)) return false;
        if (!Preconditions.areEqual(role, prebuiltTemplate.role)) return false;
        if (!Preconditions.areEqual(author, prebuiltTemplate.author)) return false;
        // dark is compared directly because it is a primitive.
        if (dark != prebuiltTemplate.dark) return false;
        if (!Preconditions.areEqual(colors, prebuiltTemplate.colors)) return false;
        return Preconditions.areEqual(attrs, prebuiltTemplate.attrs);
    }

    @Override
    public int hashCode() {
        // All reference fields are checked non-null in the constructor, so hashCode calls them
        // without null checks.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + role.hashCode();
        result = 31 * result + author.hashCode();
        // The boolean adds 1 or 0 into the usual 31-based combination used for the other fields.
        result = 31 * result + (dark ? 1 : 0);
        result = 31 * result + colors.hashCode();
        result = 31 * result + attrs.hashCode();
        return result;
    }

    @Override
    public String toString() {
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
