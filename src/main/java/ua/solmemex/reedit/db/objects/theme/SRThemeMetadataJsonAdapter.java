package ua.solmemex.reedit.db.objects.theme;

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

/**
 * Reads and writes SRThemeMetadata as a JSON object whose keys mix snake_case ("using_template",
 * "template_id") with camelCase ("restrictEditing", "restrictAllowedId").
 */
public final class SRThemeMetadataJsonAdapter extends JsonAdapter<SRThemeMetadata> {
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> integerAdapter;

    @Override
    public SRThemeMetadata fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean usingTemplate = null;
        String templateId = null;
        Boolean restrictEditing = null;
        Integer restrictAllowedId = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // selectName returns the index of the key in options, or -1 for a key not listed
            // there.
            if (selectName != -1) {
                if (selectName == 0) {
                    Boolean fromJson = this.booleanAdapter.fromJson(reader);
                    if (fromJson == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("using_template", "using_template", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"using_template\", \"using_template\", reader)");
                        throw unexpectedNull;
                    }
                    usingTemplate = fromJson;
                } else {
                    if (selectName == 1) {
                        String fromJson2 = this.stringAdapter.fromJson(reader);
                        if (fromJson2 == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("template_id", "template_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"template_id\", \"template_id\", reader)");
                            throw unexpectedNull2;
                        }
                        templateId = fromJson2;
                    } else if (selectName != 2) {
                        if (selectName == 3) {
                            // No null check here: restrictAllowedId is the one nullable property.
                            restrictAllowedId = this.integerAdapter.fromJson(reader);
                        }
                    } else {
                        Boolean fromJson3 = this.booleanAdapter.fromJson(reader);
                        if (fromJson3 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("restrictEditing", "restrictEditing", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"restrictEditing\", \"restrictEditing\", reader)");
                            throw unexpectedNull3;
                        }
                        restrictEditing = fromJson3;
                    }
                }
            } else {
                // Unknown keys are consumed with their value so the reader stays aligned on the
                // next name.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required properties are checked only after the whole object is read, so the first
        // missing one in field order is the one reported.
        if (usingTemplate == null) {
            JsonDataException missingProperty = Util.missingProperty("using_template", "using_template", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"using_template\",\n            \"using_template\", reader)");
            throw missingProperty;
        }
        boolean booleanValue = usingTemplate.booleanValue();
        if (templateId == null) {
            JsonDataException missingProperty2 = Util.missingProperty("template_id", "template_id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"template_id\", \"template_id\",\n            reader)");
            throw missingProperty2;
        } else if (restrictEditing != null) {
            return new SRThemeMetadata(booleanValue, templateId, restrictEditing.booleanValue(), restrictAllowedId);
        } else {
            JsonDataException missingProperty3 = Util.missingProperty("restrictEditing", "restrictEditing", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"restrictEditing\",\n            \"restrictEditing\", reader)");
            throw missingProperty3;
        }
    }

    @Override
    public void toJson(JsonWriter writer, SRThemeMetadata value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // This adapter never writes JSON null for the value itself; a nullable slot needs the
        // nullSafe wrapper.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("using_template");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.usingTemplate));
        writer.name("template_id");
        this.stringAdapter.toJson(writer, value.templateId);
        writer.name("restrictEditing");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.restrictEditing));
        // restrictAllowedId is always written, as JSON null when unset.
        writer.name("restrictAllowedId");
        this.integerAdapter.toJson(writer, value.restrictAllowedId);
        writer.endObject();
    }

    public SRThemeMetadataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indices that fromJson switches on; keep them in step.
        JsonReader.Options of = JsonReader.Options.of("using_template", "template_id", "restrictEditing", "restrictAllowedId");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"using_template\", \"template_id\",\n      \"restrictEditing\", \"restrictAllowedId\")");
        this.options = of;
        // Primitive boolean type gives an adapter whose null reads are rejected by fromJson below.
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "using_template");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"using_template\")");
        this.booleanAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "template_id");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::class.java, emptySet(),\n      \"template_id\")");
        this.stringAdapter = adapter2;
        // Boxed Integer so JSON null reads back as null rather than failing.
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.class, EmptySet.INSTANCE, "restrictAllowedId");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"restrictAllowedId\")");
        this.integerAdapter = adapter3;
    }

    @Override
    public String toString() {
        // Capacity 39 is the length of "GeneratedJsonAdapter(SRThemeMetadata)" plus two.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SRThemeMetadata");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
