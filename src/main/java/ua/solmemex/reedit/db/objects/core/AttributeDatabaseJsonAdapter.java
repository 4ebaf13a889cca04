/*
 * Converts AttributeDatabase objects to and from JSON objects that have a "desc" string and an
 * "attrs" object. Moshi reads and writes each attrs value as a DeclaredAttribute. The constructor
 * resolves the name options and two delegate adapters once, and every fromJson and toJson call
 * shares them. Reading skips unknown properties and rejects an explicit null for either known
 * property. After the object closes, it requires both properties to be present.
 */
package ua.solmemex.reedit.db.objects.core;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import ua.solmemex.reedit.db.objects.DeclaredAttribute;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class AttributeDatabaseJsonAdapter extends JsonAdapter {
  /**
   * Index 0 is "desc" and index 1 is "attrs", and the switch cases in fromJson depend on this
   * order.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  /**
   * Delegates each map value to whatever adapter Moshi provides for DeclaredAttribute, so a
   * malformed entry fails inside this call.
   */
  public final JsonAdapter<Map<String, DeclaredAttribute>> attrsAdapter;

  public AttributeDatabaseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options opts = JsonReader.Options.of("desc", "attrs");
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"desc\", \"attrs\")");
    this.options = opts;
    JsonAdapter<String> descAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"desc");
    Intrinsics.checkNotNullExpressionValue(descAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"desc\")");
    this.stringAdapter = descAdapter;
    // The parameterized type Map<String, DeclaredAttribute> keeps the value type, so Moshi can
    // pick the DeclaredAttribute adapter for each entry.
    JsonAdapter<Map<String, DeclaredAttribute>> attrsLocalAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, DeclaredAttribute.class), EmptySet.INSTANCE, "attrs");
    Intrinsics.checkNotNullExpressionValue(attrsLocalAdapter, "moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,\n      DeclaredAttribute::class.java), emptySet(), \"attrs\")");
    this.attrsAdapter = attrsLocalAdapter;
  }

  @Override public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AttributeDatabase)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(AttributeDatabase)";
  }

  /**
   * Rejects a null value at once with unexpectedNull, for example on {"desc":null}. A property
   * that never appears is reported by missingProperty only after endObject, for example on
   * {"desc":"x"}, which reports attrs as missing. If a name appears twice, the later value wins.
   */
  @Override public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String desc = null;
    Map<String, DeclaredAttribute> attrs = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
      // Unknown names are consumed together with their values, so extra properties do not stop
      // parsing.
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
        attrs = attrsAdapter.fromJson(reader);
        if (attrs == null) {
          JsonDataException ex = Util.unexpectedNull("attrs", "attrs", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"attrs\", \"attrs\", reader)");
          throw ex;
        }
        break;
      default:
    }
    }
    reader.endObject();
    // Checks desc before attrs, so an empty object {} reports desc as the missing property.
    if (desc == null) {
      JsonDataException ex = Util.missingProperty("desc", "desc", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"desc\", \"desc\", reader)");
      throw ex;
    }
    if (attrs == null) {
      JsonDataException ex = Util.missingProperty("attrs", "attrs", reader);
      Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"attrs\", \"attrs\", reader)");
      throw ex;
    }
    return new AttributeDatabase(desc, attrs);
  }

  /**
   * A null value throws NullPointerException before any output is written. Any other type fails
   * the cast. The output always holds desc and then attrs.
   */
  @Override public void toJson(JsonWriter writer, Object o) throws IOException {
    AttributeDatabase value = (AttributeDatabase) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("desc");
    stringAdapter.toJson(writer, value.desc);
    writer.name("attrs");
    attrsAdapter.toJson(writer, value.attrs);
    writer.endObject();
  }
}
