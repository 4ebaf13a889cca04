package ua.solmemex.reedit.db.objects.core;

import java.util.Map;
import java.util.Objects;

import ua.solmemex.reedit.db.objects.DeclaredAttribute;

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
 * JSON adapter for AttributeDatabase. Both "desc" and "attrs" are required and non-null. Each
 * entry in attrs is parsed by whatever adapter Moshi supplies for DeclaredAttribute.
 */
public final class AttributeDatabaseJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Map<String, DeclaredAttribute>> attrsAdapter;

  public AttributeDatabaseJsonAdapter(Moshi moshi) {
    Intrinsics.e(moshi, "moshi");
    // The order here sets the indexes read by fromJson: 0 is desc and 1 is attrs.
    JsonReader.Options opts = JsonReader.Options.of("desc", "attrs");
    Intrinsics.d(opts, "of(\"desc\", \"attrs\")");
    this.options = opts;
    JsonAdapter<String> descAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,"desc");
    Intrinsics.d(descAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"desc\")");
    this.stringAdapter = descAdapter;
    JsonAdapter<Map<String, DeclaredAttribute>> attrsLocalAdapter = moshi.adapter(StringUtils.parameterizedType(Map.class, String.class, DeclaredAttribute.class), EmptySet.INSTANCE, "attrs");
    Intrinsics.d(attrsLocalAdapter, "moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,\n      DeclaredAttribute::class.java), emptySet(), \"attrs\")");
    this.attrsAdapter = attrsLocalAdapter;
  }

  @Override public String toString() {
    Intrinsics.d("GeneratedJsonAdapter(AttributeDatabase)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(AttributeDatabase)";
  }

  /**
   * An explicit null value fails at once with unexpectedNull. A key that never appears fails with
   * missingProperty only after the object ends. Unknown keys are skipped, and duplicate keys keep
   * the last value.
   */
  @Override public Object fromJson(JsonReader reader) {
    Intrinsics.e(reader, "reader");
    reader.c();
    String desc = null;
    Map<String, DeclaredAttribute> attrs = null;
    while (reader.i()) {
      switch (reader.p(options)) {
      // An unknown key has both its name and its value skipped, so extra fields are tolerated.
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
        attrs = attrsAdapter.fromJson(reader);
        if (attrs == null) {
          JsonDataException ex = Util.k("attrs", "attrs", reader);
          Intrinsics.d(ex, "unexpectedNull(\"attrs\", \"attrs\", reader)");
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
    if (attrs == null) {
      JsonDataException ex = Util.e("attrs", "attrs", reader);
      Intrinsics.d(ex, "missingProperty(\"attrs\", \"attrs\", reader)");
      throw ex;
    }
    return new AttributeDatabase(desc, attrs);
  }

  /**
   * A null value is rejected rather than written as a JSON null. Keys are written in the order
   * desc, then attrs.
   */
  @Override public void toJson(JsonWriter writer, Object o) {
    AttributeDatabase value = (AttributeDatabase) o;
    Intrinsics.e(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.c();
    writer.j("desc");
    stringAdapter.toJson(writer, value.desc);
    writer.j("attrs");
    attrsAdapter.toJson(writer, value.attrs);
    writer.h();
  }
}
