/*
 * Immutable value that pairs a description string with an ordered list of PrebuiltTemplate
 * entries, which PrebuiltTemplatesDatabaseJsonAdapter reads from and writes to JSON. Both fields
 * must be non-null from construction on. Equality, hashing and the text form are all derived from
 * the pair.
 */
package ua.solmemex.reedit.db.objects.core;

import java.util.List;

import ua.solmemex.reedit.db.objects.PrebuiltTemplate;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import unnamed.Strings;

@JsonClass(generateAdapter = true)
public final class PrebuiltTemplatesDatabase {
  public final String desc;

  public final List<PrebuiltTemplate> templates;

  /**
   * A null argument throws NullPointerException naming that parameter, so code reading desc or
   * templates does not need a null check.
   */
  public PrebuiltTemplatesDatabase(String desc, List<PrebuiltTemplate> templates) {
    super();
    Intrinsics.checkNotNullParameter(desc, "desc");
    Intrinsics.checkNotNullParameter(templates, "templates");
    this.desc = desc;
    this.templates = templates;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PrebuiltTemplatesDatabase)) return false;
    PrebuiltTemplatesDatabase database = (PrebuiltTemplatesDatabase) o;
    if (!Intrinsics.areEqual(this.desc, database.desc)) return false;
    if (!Intrinsics.areEqual(this.templates, database.templates)) return false;
    return true;
  }

  @Override public int hashCode() {
    // Hash is desc hash times 31 plus the list hash. The list hash combines each
    // PrebuiltTemplate's own hash in order, which fits equals comparing the lists element by
    // element.
    int result = this.desc.hashCode();
    result = 31 * result + this.templates.hashCode();
    return result;
  }

  @Override public String toString() {
    return Strings.builder("PrebuiltTemplatesDatabase(desc=").append(this.desc
        ).append(", templates=").append(this.templates).append(')').toString();
  }
}
