/*
 * Converts DeclaredAttribute to and from a JSON object with the keys title, description and
 * belong, using one String adapter for all three. Reading accepts the keys in any order and skips
 * unknown keys. A key whose value is a JSON null fails at once. Only after the object closes does
 * it check that every key appeared.
 */
package ua.solmemex.reedit.db.objects;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class DeclaredAttributeJsonAdapter extends JsonAdapter<DeclaredAttribute> {
  /**
   * Indexes 0, 1 and 2 stand for title, description and belong, and the branches in fromJson rely
   * on this order.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public DeclaredAttributeJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("title", "description", "belong");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"title\", \"description\", \"belong\")");
    this.options = names;
    JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"title\")");
    this.stringAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter writer, DeclaredAttribute value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Fails on a null value. Writing null needs the nullSafe wrapper named in the message.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.name("title");
    this.stringAdapter.toJson(writer, value.title);
    writer.name("description");
    this.stringAdapter.toJson(writer, value.description);
    writer.name("belong");
    this.stringAdapter.toJson(writer, value.belong);
    writer.endObject();
  }

  @Override
  public DeclaredAttribute fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String title = null;
    String description = null;
    String belong = null;
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options. A known key overwrites any earlier value,
      // so with a duplicate key the last value wins.
      int selectedName = reader.selectName(this.options);
      if (selectedName != -1) {
        if (selectedName != 0) {
          if (selectedName != 1) {
            if (selectedName != 2) {
              continue;
            }
            belong = this.stringAdapter.fromJson(reader);
            if (belong != null)
              continue;
            // A key that is present with a JSON null is rejected here as unexpectedNull. An absent
            // key is handled separately, after the loop.
            JsonDataException jsonDataException = Util.unexpectedNull("belong", "belong", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"belong\",\n            \"belong\", reader)");
            throw jsonDataException;
          }
          description = this.stringAdapter.fromJson(reader);
          if (description != null)
            continue;
          JsonDataException jsonDataException = Util.unexpectedNull("description", "description", reader);
          Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"description\", \"description\", reader)");
          throw jsonDataException;
        }
        title = this.stringAdapter.fromJson(reader);
        if (title != null)
          continue;
        JsonDataException jsonDataException = Util.unexpectedNull("title", "title", reader);
        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"title\", \"title\",\n            reader)");
        throw jsonDataException;
      }
      // An unknown key is consumed together with its value, so the reader stays aligned on the
      // next key.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    // Missing keys are checked in the order title, description, belong. When several are absent,
    // only the first in that order is reported.
    if (title == null) {
      JsonDataException jsonDataException = Util.missingProperty("title", "title", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"title\", \"title\", reader)");
      throw jsonDataException;
    }
    if (description == null) {
      JsonDataException jsonDataException = Util.missingProperty("description", "description", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"description\", \"description\",\n            reader)");
      throw jsonDataException;
    }
    if (belong == null) {
      JsonDataException jsonDataException = Util.missingProperty("belong", "belong", reader);
      Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"belong\", \"belong\", reader)");
      throw jsonDataException;
    }
    return new DeclaredAttribute(title, description, belong);
  }

  @Override
  public String toString() {
    // Builds the text "GeneratedJsonAdapter(DeclaredAttribute)".
    StringBuilder stringBuilder = new StringBuilder(40);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("DeclaredAttribute");
    stringBuilder.append(')');
    String result = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
