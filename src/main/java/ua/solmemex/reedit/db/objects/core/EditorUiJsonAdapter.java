/*
 * Converts EditorUi objects to and from JSON objects that have a "desc" string and a
 * "ui_categories" array. Moshi reads and writes each array element as an EditorUiCategory. The
 * name options and both delegate adapters are resolved once in the constructor and shared by all
 * calls. Reading skips unknown keys and rejects explicit nulls. After the closing brace, it
 * requires both keys to be present. Writing always emits desc first and then ui_categories.
 */
package ua.solmemex.reedit.db.objects.core;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import ua.solmemex.reedit.db.objects.EditorUiCategory;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class EditorUiJsonAdapter extends JsonAdapter {
  /**
   * Matches the JSON spelling "ui_categories", not the Java field name uiCategories. A key written
   * as "uiCategories" would be skipped as unknown and then reported as missing.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  /**
   * Handles the whole array and hands each element to Moshi's adapter for EditorUiCategory, so the
   * list keeps the element order from the JSON.
   */
  public final JsonAdapter<List<EditorUiCategory>> listAdapter;

  public EditorUiJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options opts = JsonReader.Options.of("desc", "ui_categories");
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"desc\", \"ui_categories\")");
    this.options = opts;
    JsonAdapter<String> descAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"desc");
    Intrinsics.checkNotNullExpressionValue(descAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"desc\")");
    this.stringAdapter = descAdapter;
    JsonAdapter<List<EditorUiCategory>> categoriesAdapter = moshi.adapter(Types.newParameterizedType(List.class, EditorUiCategory.class), EmptySet.INSTANCE, "ui_categories");
    Intrinsics.checkNotNullExpressionValue(categoriesAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, EditorUiCategory::class.java),\n      emptySet(), \"ui_categories\")");
    this.listAdapter = categoriesAdapter;
  }

  @Override public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(EditorUi)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(EditorUi)";
  }

  /**
   * A null value for either key throws at once through unexpectedNull. An absent key throws after
   * endObject through missingProperty. For example, {"desc":"x","ui_categories":[]} succeeds with
   * an empty list, while {"desc":"x"} reports ui_categories as missing.
   */
  @Override public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String desc = null;
    List<EditorUiCategory> uiCategories = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
      // An unmatched name leaves selectName returning -1, and skipName and skipValue then drop
      // that name and its value.
      case -1:
        reader.skipName();
        reader.skipValue();
        break;
      case 0:
        desc = stringAdapter.fromJson(reader);
        if (desc == null) {
          JsonDataException ex = Util.unexpectedNull("desc", "desc", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"desc\", \"desc\",\n            reader)");
          throw ex;
        }
        break;
      case 1:
        uiCategories = listAdapter.fromJson(reader);
        if (uiCategories == null) {
          JsonDataException ex = Util.unexpectedNull("ui_categories", "ui_categories", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"ui_categories\", \"ui_categories\", reader)");
          throw ex;
        }
        break;
      default:
    }
    }
    reader.endObject();
    // Checks desc first, so input with neither key reports desc as missing.
    if (desc == null) {
      JsonDataException ex = Util.missingProperty("desc", "desc", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"desc\", \"desc\", reader)");
      throw ex;
    }
    if (uiCategories == null) {
      JsonDataException ex = Util.missingProperty("ui_categories", "ui_categories", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"ui_categories\",\n            \"ui_categories\", reader)");
      throw ex;
    }
    return new EditorUi(desc, uiCategories);
  }

  /**
   * A null value throws NullPointerException before the object is opened, and a non-EditorUi
   * argument fails the cast. The field uiCategories is written under the JSON key "ui_categories".
   */
  @Override public void toJson(JsonWriter writer, Object o) throws IOException {
    EditorUi value = (EditorUi) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("desc");
    stringAdapter.toJson(writer, value.desc);
    writer.name("ui_categories");
    listAdapter.toJson(writer, value.uiCategories);
    writer.endObject();
  }
}
