/*
 * Immutable value that pairs a description string with an ordered list of EditorUiCategory
 * entries. EditorUiJsonAdapter maps the list to the JSON key "ui_categories". Both fields must be
 * non-null, and equality, hashing and the text form are based on this pair. The text form labels
 * the list ui_categories, matching the JSON key rather than the field name.
 */
package ua.solmemex.reedit.db.objects.core;

import java.util.List;

import ua.solmemex.reedit.db.objects.EditorUiCategory;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import unnamed.Strings;

@JsonClass(generateAdapter = true)
public final class EditorUi {
  public final String desc;

  public final List<EditorUiCategory> uiCategories;

  /**
   * The parameter keeps the JSON spelling ui_categories and is stored in uiCategories. A null
   * argument throws NullPointerException naming that parameter.
   */
  public EditorUi(String desc, List<EditorUiCategory> ui_categories) {
    super();
    Intrinsics.checkNotNullParameter(desc, "desc");
    Intrinsics.checkNotNullParameter(ui_categories, "ui_categories");
    this.desc = desc;
    this.uiCategories = ui_categories;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EditorUi)) return false;
    EditorUi ui = (EditorUi) o;
    if (!Intrinsics.areEqual(this.desc, ui.desc)) return false;
    if (!Intrinsics.areEqual(this.uiCategories, ui.uiCategories)) return false;
    return true;
  }

  @Override public int hashCode() {
    // Hash is desc hash times 31 plus the list hash. List hashes depend on element order, so the
    // same categories in a different order usually hash differently, and equals also treats them
    // as unequal.
    int result = this.desc.hashCode();
    result = 31 * result + this.uiCategories.hashCode();
    return result;
  }

  @Override public String toString() {
    return Strings.builder("EditorUi(desc=").append(this.desc).append(", ui_categories="
        ).append(this.uiCategories).append(')').toString();
  }
}
