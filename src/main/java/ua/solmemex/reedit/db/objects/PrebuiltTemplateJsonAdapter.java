package ua.solmemex.reedit.db.objects;

import java.util.Map;
import java.util.Objects;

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
 * Maps the eight-field PrebuiltTemplate object to and from JSON. Every field is required and must
 * be non-null; one string adapter serves all five text fields and one map adapter serves both
 * colors and attrs.
 */
public final class PrebuiltTemplateJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<Map<String, String>> stringMapAdapter;

  public PrebuiltTemplateJsonAdapter(Moshi moshi) {
    Intrinsics.e(moshi, "moshi");
    // The order of these names fixes the index that reader.p returns, so the switch cases in
    // fromJson must follow this exact order: 0 is id through 7 is attrs.
    JsonReader.Options opts = JsonReader.Options.of("id", "name", "description", "role", "author", "dark", "colors", "attrs");
    Intrinsics.d(opts, "of(\"id\", \"name\", \"description\",\n      \"role\", \"author\", \"dark\", \"colors\", \"attrs\")");
    this.options = opts;
    JsonAdapter<String> idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"id");
    Intrinsics.d(idAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
    this.stringAdapter = idAdapter;
    // Built for the primitive boolean type, so it reads a plain JSON true or false into the dark
    // field.
    JsonAdapter<Boolean> darkAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "dark");
    Intrinsics.d(darkAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"dark\")");
    this.booleanAdapter = darkAdapter;
    // A Map<String, String> adapter, so every value inside colors and attrs must be a JSON string.
    JsonAdapter<Map<String, String>> colorsAdapter = moshi.adapter(StringUtils.parameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "colors");
    Intrinsics.d(colorsAdapter, "moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,\n      String::class.java), emptySet(), \"colors\")");
    this.stringMapAdapter = colorsAdapter;
  }

  @Override public String toString() {
    Intrinsics.d("GeneratedJsonAdapter(PrebuiltTemplate)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(PrebuiltTemplate)";
  }

  /**
   * Reads one JSON object. Unknown names are skipped, and a repeated name keeps its last value. An
   * explicit null throws unexpectedNull at once, while a field that never appears throws
   * missingProperty after the object closes.
   */
  @Override public Object fromJson(JsonReader reader) {
    Intrinsics.e(reader, "reader");
    reader.c();
    String id = null;
    String name = null;
    String description = null;
    String role = null;
    String author = null;
    Boolean dark = null;
    Map<String, String> colors = null;
    Map<String, String> attrs = null;
    while (reader.i()) {
      switch (reader.p(options)) {
      // The name matched no option, so both the name and its value are skipped. This lets newer
      // JSON carry extra fields without failing.
      case -1:
        reader.q();
        reader.r();
        break;
      case 0:
        id = stringAdapter.fromJson(reader);
        if (id == null) {
          JsonDataException ex = Util.k("id", "id", reader);
          Intrinsics.d(ex, "unexpectedNull(\"id\", \"id\", reader)");
          throw ex;
        }
        break;
      case 1:
        name = stringAdapter.fromJson(reader);
        if (name == null) {
          JsonDataException ex = Util.k("name", "name", reader);
          Intrinsics.d(ex, "unexpectedNull(\"name\", \"name\",\n            reader)");
          throw ex;
        }
        break;
      case 2:
        description = stringAdapter.fromJson(reader);
        if (description == null) {
          JsonDataException ex = Util.k("description", "description", reader);
          Intrinsics.d(ex, "unexpectedNull(\"description\", \"description\", reader)");
          throw ex;
        }
        break;
      case 3:
        role = stringAdapter.fromJson(reader);
        if (role == null) {
          JsonDataException ex = Util.k("role", "role", reader);
          Intrinsics.d(ex, "unexpectedNull(\"role\", \"role\",\n            reader)");
          throw ex;
        }
        break;
      case 4:
        author = stringAdapter.fromJson(reader);
        if (author == null) {
          JsonDataException ex = Util.k("author", "author", reader);
          Intrinsics.d(ex, "unexpectedNull(\"author\",\n            \"author\", reader)");
          throw ex;
        }
        break;
      case 5:
        dark = booleanAdapter.fromJson(reader);
        if (dark == null) {
          JsonDataException ex = Util.k("dark", "dark", reader);
          Intrinsics.d(ex, "unexpectedNull(\"dark\", \"dark\",\n            reader)");
          throw ex;
        }
        break;
      case 6:
        colors = stringMapAdapter.fromJson(reader);
        if (colors == null) {
          JsonDataException ex = Util.k("colors", "colors", reader);
          Intrinsics.d(ex, "unexpectedNull(\"colors\", \"colors\", reader)");
          throw ex;
        }
        break;
      case 7:
        attrs = stringMapAdapter.fromJson(reader);
        if (attrs == null) {
          JsonDataException ex = Util.k("attrs", "attrs", reader);
          Intrinsics.d(ex, "unexpectedNull(\"attrs\",\n            \"attrs\", reader)");
          throw ex;
        }
        break;
      default:
    }
    }
    // The missing-field checks come after the object is closed, so the error path points past the
    // whole object and not at any single field.
    reader.e();
    if (id == null) {
      JsonDataException ex = Util.e("id", "id", reader);
      Intrinsics.d(ex, "missingProperty(\"id\", \"id\", reader)");
      throw ex;
    }
    if (name == null) {
      JsonDataException ex = Util.e("name", "name", reader);
      Intrinsics.d(ex, "missingProperty(\"name\", \"name\", reader)");
      throw ex;
    }
    if (description == null) {
      JsonDataException ex = Util.e("description", "description", reader);
      Intrinsics.d(ex, "missingProperty(\"description\", \"description\",\n            reader)");
      throw ex;
    }
    if (role == null) {
      JsonDataException ex = Util.e("role", "role", reader);
      Intrinsics.d(ex, "missingProperty(\"role\", \"role\", reader)");
      throw ex;
    }
    if (author == null) {
      JsonDataException ex = Util.e("author", "author", reader);
      Intrinsics.d(ex, "missingProperty(\"author\", \"author\", reader)");
      throw ex;
    }
    if (dark == null) {
      JsonDataException ex = Util.e("dark", "dark", reader);
      Intrinsics.d(ex, "missingProperty(\"dark\", \"dark\", reader)");
      throw ex;
    }
    // Unboxed only after the null check above, so this can never throw a NullPointerException.
    boolean booleanValue = dark;
    if (colors == null) {
      JsonDataException ex = Util.e("colors", "colors", reader);
      Intrinsics.d(ex, "missingProperty(\"colors\", \"colors\", reader)");
      throw ex;
    }
    if (attrs == null) {
      JsonDataException ex = Util.e("attrs", "attrs", reader);
      Intrinsics.d(ex, "missingProperty(\"attrs\", \"attrs\", reader)");
      throw ex;
    }
    return new PrebuiltTemplate(id, name, description, role, author, booleanValue, colors, attrs);
  }

  /**
   * Always writes all eight fields in a fixed order. A null template is rejected rather than
   * written as a JSON null.
   */
  @Override public void toJson(JsonWriter writer, Object o) {
    PrebuiltTemplate value = (PrebuiltTemplate) o;
    Intrinsics.e(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.c();
    writer.j("id");
    stringAdapter.toJson(writer, value.id);
    writer.j("name");
    stringAdapter.toJson(writer, value.name);
    writer.j("description");
    stringAdapter.toJson(writer, value.description);
    writer.j("role");
    stringAdapter.toJson(writer, value.role);
    writer.j("author");
    stringAdapter.toJson(writer, value.author);
    writer.j("dark");
    booleanAdapter.toJson(writer, value.dark);
    writer.j("colors");
    stringMapAdapter.toJson(writer, value.colors);
    writer.j("attrs");
    stringMapAdapter.toJson(writer, value.attrs);
    writer.h();
  }
}
