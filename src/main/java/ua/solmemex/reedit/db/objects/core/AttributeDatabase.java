/*
 * Immutable value that pairs a description string with a map from string keys to DeclaredAttribute
 * entries, and AttributeDatabaseJsonAdapter reads it from and writes it to JSON. Both fields are
 * rejected when null at construction. Equality and hashing are based on the two fields alone.
 */
package ua.solmemex.reedit.db.objects.core;

import java.util.Map;

import ua.solmemex.reedit.db.objects.DeclaredAttribute;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import unnamed.Strings;

@JsonClass(generateAdapter = true)
public final class AttributeDatabase {
  public final String desc;

  public final Map<String, DeclaredAttribute> attrs;

  /**
   * If either argument is null, it throws NullPointerException naming that argument, so both
   * fields are non-null after construction.
   */
  public AttributeDatabase(String desc, Map<String, DeclaredAttribute> attrs) {
    super();
    Intrinsics.checkNotNullParameter(desc, "desc");
    Intrinsics.checkNotNullParameter(attrs, "attrs");
    this.desc = desc;
    this.attrs = attrs;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AttributeDatabase)) return false;
    AttributeDatabase database = (AttributeDatabase) o;
    if (!Intrinsics.areEqual(this.desc, database.desc)) return false;
    if (!Intrinsics.areEqual(this.attrs, database.attrs)) return false;
    return true;
  }

  @Override public int hashCode() {
    // Combines the two hashes as desc hash times 31 plus the map hash. This uses the same two
    // fields that equals compares, so equal objects hash alike.
    int result = this.desc.hashCode();
    result = 31 * result + this.attrs.hashCode();
    return result;
  }

  @Override public String toString() {
    return Strings.builder("AttributeDatabase(desc=").append(this.desc).append(", attrs="
        ).append(this.attrs).append(')').toString();
  }
}
