package ua.solmemex.reedit.db.objects.core;

import java.util.List;
import java.util.Objects;

import ua.solmemex.reedit.db.objects.PrebuiltTemplate;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonDataException;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.StringUtils;
import unnamed.Util;

/**
 * JSON adapter for PrebuiltTemplatesDatabase. Both keys are required, and each element of the list
 * is parsed by the PrebuiltTemplate adapter, so one bad template fails the whole read.
 */
public final class PrebuiltTemplatesDatabaseJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<List<PrebuiltTemplate>> listAdapter;

  public PrebuiltTemplatesDatabaseJsonAdapter(Moshi moshi) {
    Intrinsics.e(moshi, "moshi");
    // The option order sets the switch indexes below: 0 is desc and 1 is templates.
    JsonReader.Options opts = JsonReader.Options.of("desc", "templates");
    Intrinsics.d(opts, "of(\"desc\", \"templates\")");
    this.options = opts;
    JsonAdapter<String> descAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"desc");
    Intrinsics.d(descAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"desc\")");
    this.stringAdapter = descAdapter;
    JsonAdapter<List<PrebuiltTemplate>> templatesAdapter = moshi.adapter(StringUtils.parameterizedType(List.class, PrebuiltTemplate.class), EmptySet.INSTANCE, "templates");
    Intrinsics.d(templatesAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, PrebuiltTemplate::class.java),\n      emptySet(), \"templates\")");
    this.listAdapter = templatesAdapter;
  }

  @Override public String toString() {
    Intrinsics.d("GeneratedJsonAdapter(PrebuiltTemplatesDatabase)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(PrebuiltTemplatesDatabase)";
  }

  /**
   * An explicit null fails at once with unexpectedNull. A key that never appears fails with
   * missingProperty after the object ends. Unknown keys are skipped, a duplicate key keeps the
   * last value, and an empty templates array is accepted.
   */
  @Override public Object fromJson(JsonReader reader) {
    Intrinsics.e(reader, "reader");
    reader.c();
    String desc = null;
    List<PrebuiltTemplate> templates = null;
    while (reader.i()) {
      switch (reader.p(options)) {
      // The key is unknown, so its name and value are both skipped and extra fields in the JSON do
      // no harm.
      case -1:
        reader.q();
        reader.r();
        break;
      case 0:
        desc = stringAdapter.fromJson(reader);
        if (desc == null) {
          JsonDataException ex = Util.k("desc", "desc", reader);
          Intrinsics.d(ex, "unexpectedNull(\"desc\", \"desc\",\n            reader)");
          throw ex;
        }
        break;
      case 1:
        templates = listAdapter.fromJson(reader);
        if (templates == null) {
          JsonDataException ex = Util.k("templates", "templates", reader);
          Intrinsics.d(ex, "unexpectedNull(\"templates\", \"templates\", reader)");
          throw ex;
        }
        break;
      default:
    }
    }
    reader.e();
    if (desc == null) {
      JsonDataException ex = Util.e("desc", "desc", reader);
      Intrinsics.d(ex, "missingProperty(\"desc\", \"desc\", reader)");
      throw ex;
    }
    if (templates == null) {
      JsonDataException ex = Util.e("templates", "templates", reader);
      Intrinsics.d(ex, "missingProperty(\"templates\", \"templates\", reader)");
      throw ex;
    }
    return new PrebuiltTemplatesDatabase(desc, templates);
  }

  /**
   * A null database is rejected, not written as a JSON null. The output always holds exactly the
   * keys desc and templates, in that order.
   */
  @Override public void toJson(JsonWriter writer, Object o) {
    PrebuiltTemplatesDatabase value = (PrebuiltTemplatesDatabase) o;
    Intrinsics.e(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.c();
    writer.j("desc");
    stringAdapter.toJson(writer, value.desc);
    writer.j("templates");
    listAdapter.toJson(writer, value.templates);
    writer.h();
  }
}
