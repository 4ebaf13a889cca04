/*
 * Converts PrebuiltTemplate objects to and from JSON objects with Moshi, covering eight
 * properties: five strings, one boolean and two string-to-string maps. The constructor builds the
 * name options once and asks the given Moshi instance for one delegate adapter per value type, and
 * fromJson and toJson reuse these on every call. Reading gathers each known property into a local
 * variable, rejects an explicit JSON null as soon as it is read, and skips unknown names. Only
 * after the closing brace does it check that all eight properties were present and build the
 * object. Writing emits all eight properties in one fixed order.
 */
package ua.solmemex.reedit.db.objects;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class PrebuiltTemplateJsonAdapter extends JsonAdapter {
  /**
   * Name table that selectName matches each incoming property name against; it is built once here
   * and reused by every fromJson call.
   */
  public final JsonReader.Options options;

  /**
   * One adapter serves all five string properties (id, name, description, role, author) for both
   * reading and writing.
   */
  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Both colors and attrs are Map<String, String>, so a single map adapter handles the two
   * properties.
   */
  public final JsonAdapter<Map<String, String>> stringMapAdapter;

  public PrebuiltTemplateJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The order of these names fixes the index that selectName returns, so the switch cases in
    // fromJson must follow this exact order: 0 is id through 7 is attrs.
    JsonReader.Options opts = JsonReader.Options.of("id", "name", "description", "role", "author", "dark", "colors", "attrs");
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"id\", \"name\", \"description\",\n      \"role\", \"author\", \"dark\", \"colors\", \"attrs\")");
    this.options = opts;
    // The empty annotation set asks Moshi for the unqualified adapter of the type. The "id" label
    // only names the property for Moshi's diagnostics, since the same adapter is also used for the
    // other four string properties.
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"id");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
    this.stringAdapter = stringAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "dark");
    Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"dark\")");
    this.booleanAdapter = booleanAdapter;
    // Types.newParameterizedType builds the full Map<String, String> type at runtime. A class
    // literal alone would only give the raw Map, which would lose the key and value types.
    JsonAdapter<Map<String, String>> stringMapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "colors");
    Intrinsics.checkNotNullExpressionValue(stringMapAdapter, "moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,\n      String::class.java), emptySet(), \"colors\")");
    this.stringMapAdapter = stringMapAdapter;
  }

  /**
   * Returns a fixed label that names the target type. The check before it is on a string literal,
   * so it never throws.
   */
  @Override public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PrebuiltTemplate)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(PrebuiltTemplate)";
  }

  /**
   * Properties may arrive in any order, and a repeated name overwrites the earlier value. An
   * explicit null throws JsonDataException at once through unexpectedNull, while an absent
   * property is caught only after endObject through missingProperty. For example,
   * {"id":"a","name":null} fails at name as an unexpected null, and {"id":"a"} fails after the
   * object closes, reporting name as missing.
   */
  @Override public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Each local starts as null, which also marks the property as not seen yet for the checks
    // after the loop. For the same reason, dark is a boxed Boolean rather than a primitive.
    String id = null;
    String name = null;
    String description = null;
    String role = null;
    String author = null;
    Boolean dark = null;
    Map<String, String> colors = null;
    Map<String, String> attrs = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
      // -1 means the name is not in options. skipName and skipValue then discard that name and its
      // value, so extra properties are ignored rather than rejected.
      case -1:
        reader.skipName();
        reader.skipValue();
        break;
      case 0:
        id = stringAdapter.fromJson(reader);
        if (id == null) {
          JsonDataException ex = Util.unexpectedNull("id", "id", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"id\", \"id\", reader)");
          throw ex;
        }
        break;
      case 1:
        name = stringAdapter.fromJson(reader);
        if (name == null) {
          JsonDataException ex = Util.unexpectedNull("name", "name", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"name\", \"name\",\n            reader)");
          throw ex;
        }
        break;
      case 2:
        description = stringAdapter.fromJson(reader);
        if (description == null) {
          JsonDataException ex = Util.unexpectedNull("description", "description", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"description\", \"description\", reader)");
          throw ex;
        }
        break;
      case 3:
        role = stringAdapter.fromJson(reader);
        if (role == null) {
          JsonDataException ex = Util.unexpectedNull("role", "role", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"role\", \"role\",\n            reader)");
          throw ex;
        }
        break;
      case 4:
        author = stringAdapter.fromJson(reader);
        if (author == null) {
          JsonDataException ex = Util.unexpectedNull("author", "author", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"author\",\n            \"author\", reader)");
          throw ex;
        }
        break;
      case 5:
        dark = booleanAdapter.fromJson(reader);
        if (dark == null) {
          JsonDataException ex = Util.unexpectedNull("dark", "dark", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"dark\", \"dark\",\n            reader)");
          throw ex;
        }
        break;
      case 6:
        colors = stringMapAdapter.fromJson(reader);
        if (colors == null) {
          JsonDataException ex = Util.unexpectedNull("colors", "colors", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"colors\", \"colors\", reader)");
          throw ex;
        }
        break;
      case 7:
        attrs = stringMapAdapter.fromJson(reader);
        if (attrs == null) {
          JsonDataException ex = Util.unexpectedNull("attrs", "attrs", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"attrs\",\n            \"attrs\", reader)");
          throw ex;
        }
        break;
      // With eight options, selectName yields only -1 or an index from 0 to 7, so no other value
      // is expected here.
      default:
    }
    }
    // Consumes the closing brace before the presence checks run, so those checks see the whole
    // object.
    reader.endObject();
    // Presence is checked in the order id, name, description, role, author, dark, colors, attrs.
    // When several properties are absent, the error names the first missing one in that order.
    if (id == null) {
      JsonDataException ex = Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"id\", \"id\", reader)");
      throw ex;
    }
    if (name == null) {
      JsonDataException ex = Util.missingProperty("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"name\", \"name\", reader)");
      throw ex;
    }
    if (description == null) {
      JsonDataException ex = Util.missingProperty("description", "description", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"description\", \"description\",\n            reader)");
      throw ex;
    }
    if (role == null) {
      JsonDataException ex = Util.missingProperty("role", "role", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"role\", \"role\", reader)");
      throw ex;
    }
    if (author == null) {
      JsonDataException ex = Util.missingProperty("author", "author", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"author\", \"author\", reader)");
      throw ex;
    }
    if (dark == null) {
      JsonDataException ex = Util.missingProperty("dark", "dark", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"dark\", \"dark\", reader)");
      throw ex;
    }
    // Unboxing happens only after the null check above, so it cannot throw here, and the
    // constructor receives a primitive boolean.
    boolean booleanValue = dark;
    if (colors == null) {
      JsonDataException ex = Util.missingProperty("colors", "colors", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"colors\", \"colors\", reader)");
      throw ex;
    }
    if (attrs == null) {
      JsonDataException ex = Util.missingProperty("attrs", "attrs", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"attrs\", \"attrs\", reader)");
      throw ex;
    }
    return new PrebuiltTemplate(id, name, description, role, author, booleanValue, colors, attrs);
  }

  /**
   * A null value throws NullPointerException before anything is written, so writing a nullable
   * value requires wrapping this adapter with nullSafe(). Any object that is not a
   * PrebuiltTemplate fails the cast with ClassCastException. The output object always holds all
   * eight names, in the same order as the options.
   */
  @Override public void toJson(JsonWriter writer, Object o) throws IOException {
    PrebuiltTemplate value = (PrebuiltTemplate) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    stringAdapter.toJson(writer, value.id);
    writer.name("name");
    stringAdapter.toJson(writer, value.name);
    writer.name("description");
    stringAdapter.toJson(writer, value.description);
    writer.name("role");
    stringAdapter.toJson(writer, value.role);
    writer.name("author");
    stringAdapter.toJson(writer, value.author);
    writer.name("dark");
    booleanAdapter.toJson(writer, value.dark);
    writer.name("colors");
    stringMapAdapter.toJson(writer, value.colors);
    writer.name("attrs");
    stringMapAdapter.toJson(writer, value.attrs);
    writer.endObject();
  }
}
