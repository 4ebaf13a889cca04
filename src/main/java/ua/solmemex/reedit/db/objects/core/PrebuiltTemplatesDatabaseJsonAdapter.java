/*
 * Converts PrebuiltTemplatesDatabase objects to and from JSON objects that have a "desc" string
 * and a "templates" array. Each array element is read and written through Moshi's adapter for
 * PrebuiltTemplate, which PrebuiltTemplateJsonAdapter provides. The constructor prepares the name
 * options and both delegate adapters once for reuse on every call. Reading skips unknown keys,
 * rejects explicit nulls, and requires both keys before building the result.
 */
package ua.solmemex.reedit.db.objects.core;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import ua.solmemex.reedit.db.objects.PrebuiltTemplate;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class PrebuiltTemplatesDatabaseJsonAdapter extends JsonAdapter {
  /**
   * Index 0 is "desc" and index 1 is "templates", matching the switch cases in fromJson.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  /**
   * Parses the whole array in order. An error in any single template, such as one missing its id,
   * stops the whole read with that template's JsonDataException.
   */
  public final JsonAdapter<List<PrebuiltTemplate>> listAdapter;

  public PrebuiltTemplatesDatabaseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options opts = JsonReader.Options.of("desc", "templates");
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"desc\", \"templates\")");
    this.options = opts;
    JsonAdapter<String> descAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"desc");
    Intrinsics.checkNotNullExpressionValue(descAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"desc\")");
    this.stringAdapter = descAdapter;
    JsonAdapter<List<PrebuiltTemplate>> templatesAdapter = moshi.adapter(Types.newParameterizedType(List.class, PrebuiltTemplate.class), EmptySet.INSTANCE, "templates");
    Intrinsics.checkNotNullExpressionValue(templatesAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, PrebuiltTemplate::class.java),\n      emptySet(), \"templates\")");
    this.listAdapter = templatesAdapter;
  }

  @Override public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PrebuiltTemplatesDatabase)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(PrebuiltTemplatesDatabase)";
  }

  /**
   * An explicit null, such as "templates":null, throws at once through unexpectedNull. A key that
   * never appears is reported only after endObject through missingProperty. An empty array is
   * accepted and gives an empty list. If a key repeats, the later value replaces the earlier one.
   */
  @Override public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String desc = null;
    List<PrebuiltTemplate> templates = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
      // Unknown keys are skipped together with their values, so they neither fail the read nor end
      // up in the result.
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
        templates = listAdapter.fromJson(reader);
        if (templates == null) {
          JsonDataException ex = Util.unexpectedNull("templates", "templates", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"templates\", \"templates\", reader)");
          throw ex;
        }
        break;
      default:
    }
    }
    reader.endObject();
    // Checks desc before templates, so {} reports desc as missing.
    if (desc == null) {
      JsonDataException ex = Util.missingProperty("desc", "desc", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"desc\", \"desc\", reader)");
      throw ex;
    }
    if (templates == null) {
      JsonDataException ex = Util.missingProperty("templates", "templates", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"templates\", \"templates\", reader)");
      throw ex;
    }
    return new PrebuiltTemplatesDatabase(desc, templates);
  }

  /**
   * A null value throws NullPointerException before output starts, and an object of another type
   * fails the cast. Both keys are always written, desc first and then templates.
   */
  @Override public void toJson(JsonWriter writer, Object o) throws IOException {
    PrebuiltTemplatesDatabase value = (PrebuiltTemplatesDatabase) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("desc");
    stringAdapter.toJson(writer, value.desc);
    writer.name("templates");
    listAdapter.toJson(writer, value.templates);
    writer.endObject();
  }
}
