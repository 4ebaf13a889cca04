/*
 * Converts EditorUiCategory to and from a JSON object with the keys name, visible_in_accent and
 * attrs, using String, primitive boolean and List<String> adapters. Reading records which keys
 * appeared. name and attrs are required, while visible_in_accent may be absent. When
 * visible_in_accent is present, the three-argument constructor is called directly. When it is
 * absent, a constructor found by reflection, which takes a bitmask, builds the object so the
 * class's own default for that field applies. Any exception from reading or reflection is rethrown
 * unchanged.
 */
package ua.solmemex.reedit.db.objects;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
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

public final class EditorUiCategoryJsonAdapter extends JsonAdapter<EditorUiCategory> {
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Parameterized as List<String>, so each element of the attrs array is read as a string.
   */
  public final JsonAdapter<List<String>> listAdapter;

  /**
   * Caches the reflective constructor. It is volatile so a value stored by one thread is seen by
   * others. Two threads may both do the lookup, which only repeats the same work.
   */
  public volatile Constructor<EditorUiCategory> constructorRef;

  public EditorUiCategoryJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("name", "visible_in_accent", "attrs");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"name\", \"visible_in_accent\",\n      \"attrs\")");
    this.options = names;
    JsonAdapter<String> nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    Intrinsics.checkNotNullExpressionValue(nameAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"name\")");
    this.stringAdapter = nameAdapter;
    // Boolean.TYPE requests the primitive boolean adapter, which matches the primitive boolean in
    // the reflective constructor's signature.
    JsonAdapter<Boolean> visibleAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "visible_in_accent");
    Intrinsics.checkNotNullExpressionValue(visibleAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"visible_in_accent\")");
    this.booleanAdapter = visibleAdapter;
    JsonAdapter<List<String>> attrsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "attrs");
    Intrinsics.checkNotNullExpressionValue(attrsAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),\n      \"attrs\")");
    this.listAdapter = attrsAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, EditorUiCategory value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("name");
    this.stringAdapter.toJson(writer, value.name);
    writer.name("visible_in_accent");
    this.booleanAdapter.toJson(writer, value.visible_in_accent);
    writer.name("attrs");
    this.listAdapter.toJson(writer, value.attrs);
    writer.endObject();
  }

  @Override
  public EditorUiCategory fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Placeholder that stays in args[1] when the key is absent. With bit 2 still set in mask0,
      // the default-argument constructor uses its own default instead of this value.
      Boolean visible_in_accent = Boolean.FALSE;
      reader.beginObject();
      String name = null;
      // One bit per constructor parameter, all set at first to mean "use the default". The only
      // bit ever cleared is value 2, for the second parameter, visible_in_accent.
      int mask0 = -1;
      List<String> attrs = null;
      while (reader.hasNext()) {
        int selectedName = reader.selectName(this.options);
        if (selectedName != -1) {
          if (selectedName != 0) {
            if (selectedName != 1) {
              if (selectedName != 2) {
                continue;
              }
              // A JSON null for attrs fails at once, while an empty array gives an empty list and
              // is accepted.
              attrs = this.listAdapter.fromJson(reader);
              if (attrs == null) {
                JsonDataException jsonDataException = Util.unexpectedNull("attrs", "attrs", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"attrs\",\n            \"attrs\", reader)");
                throw jsonDataException;
              }
              continue;
            }
            visible_in_accent = this.booleanAdapter.fromJson(reader);
            if (visible_in_accent == null) {
              JsonDataException jsonDataException = Util.unexpectedNull("visible_in_accent", "visible_in_accent", reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"visible_in_accent\", \"visible_in_accent\", reader)");
              throw jsonDataException;
            }
            // The value was present, so the default for it is not used
            mask0 &= ~2;
            continue;
          }
          name = this.stringAdapter.fromJson(reader);
          if (name != null)
            continue;
          JsonDataException jsonDataException = Util.unexpectedNull("name", "name", reader);
          Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"name\", \"name\",\n            reader)");
          throw jsonDataException;
        }
        // An unknown key is skipped together with its value, so the loop resumes at the next key.
        reader.skipName();
        reader.skipValue();
      }
      reader.endObject();
      // -3 is -1 with only bit 2 cleared, meaning every defaultable parameter was read. For
      // example, input with name, visible_in_accent and attrs leaves mask0 at -3 and takes this
      // direct path. Input without visible_in_accent keeps mask0 at -1 and goes on to the
      // reflective path.
      if (mask0 == -3) {
        if (name == null) {
          JsonDataException jsonDataException = Util.missingProperty("name", "name", reader);
          Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"name\", \"name\", reader)");
          throw jsonDataException;
        }
        if (attrs == null) {
          JsonDataException jsonDataException = Util.missingProperty("attrs", "attrs", reader);
          Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"attrs\", \"attrs\", reader)");
          throw jsonDataException;
        }
        return new EditorUiCategory(name, visible_in_accent, attrs);
      }
      Constructor<EditorUiCategory> constructor = this.constructorRef;
      if (constructor == null) {
        // Kotlin's default-argument constructor takes the three fields, then the int mask, then a
        // marker parameter. It is looked up once and then reused from constructorRef.
        constructor = EditorUiCategory.class.getDeclaredConstructor(new Class[] { String.class, Boolean.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER });
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "EditorUiCategory::class.java.getDeclaredConstructor(String::class.java,\n          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      Object[] args = new Object[5];
      // name and attrs have no defaults, so both paths require them, checked in that order after
      // the object is closed.
      if (name == null) {
        JsonDataException jsonDataException = Util.missingProperty("name", "name", reader);
        Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"name\", \"name\", reader)");
        throw jsonDataException;
      }
      args[0] = name;
      args[1] = visible_in_accent;
      if (attrs == null) {
        JsonDataException jsonDataException = Util.missingProperty("attrs", "attrs", reader);
        Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"attrs\", \"attrs\", reader)");
        throw jsonDataException;
      }
      args[2] = attrs;
      args[3] = mask0;
      // The marker slot is always null. Only its type matters, because the type is what selects
      // this constructor.
      args[4] = null;
      EditorUiCategory editorUiCategory = constructor.newInstance(args);
      Intrinsics.checkNotNullExpressionValue(editorUiCategory, "localConstructor.newInstance(\n          name ?: throw Util.missingProperty(\"name\", \"name\", reader),\n          visible_in_accent,\n          attrs ?: throw Util.missingProperty(\"attrs\", \"attrs\", reader),\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return editorUiCategory;
    } catch (Throwable thrown) {
      // Also covers IOException from the reader and InvocationTargetException from newInstance.
      // The latter is passed on as is, not unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString() {
    // Builds the text "GeneratedJsonAdapter(EditorUiCategory)".
    StringBuilder stringBuilder = new StringBuilder(42);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("EditorUiCategory");
    stringBuilder.append(')');
    String result = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  // Rethrows checked reflection exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
