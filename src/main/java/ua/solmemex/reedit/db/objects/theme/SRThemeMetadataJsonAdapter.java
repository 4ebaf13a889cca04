/*
 * Converts SRThemeMetadata to and from a JSON object with the keys using_template, template_id,
 * restrictEditing and restrictAllowedId. The constructor builds a key table and gets boolean,
 * string and integer adapters from Moshi. fromJson matches each key against that table, hands each
 * value to the matching adapter and keeps the results in locals, then checks them and builds the
 * object once the JSON object ends. toJson writes all four properties in a fixed order through the
 * same adapters.
 */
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

public final class SRThemeMetadataJsonAdapter extends JsonAdapter<SRThemeMetadata> {
    /**
     * Key table. selectName returns a key's position in it, from 0 for using_template to 3 for
     * restrictAllowedId, or -1 for any other key.
     */
    public final JsonReader.Options options;
    /**
     * Shared by both boolean keys, using_template and restrictEditing.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> integerAdapter;

    @Override
    public SRThemeMetadata fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The boxed locals start as null, so after the loop a null means the key never appeared. A
        // repeated key simply overwrites the earlier value.
        Boolean usingTemplate = null;
        String templateId = null;
        Boolean restrictEditing = null;
        Integer restrictAllowedId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // The branches test index 0, then 1, then anything other than 2 (handling 3 inside),
            // and finally 2. Each of the four known indexes reaches exactly one branch.
            if (index != -1) {
                if (index == 0) {
                    Boolean usingTemplateValue = this.booleanAdapter.fromJson(reader);
                    // A JSON null for a required boolean fails at once with an unexpected-null
                    // error, rather than being treated later as a missing key.
                    if (usingTemplateValue == null) {
                        JsonDataException unexpectedNullUsingTemplate = Util.unexpectedNull("using_template", "using_template", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNullUsingTemplate, "unexpectedNull(\"using_template\", \"using_template\", reader)");
                        throw unexpectedNullUsingTemplate;
                    }
                    usingTemplate = usingTemplateValue;
                } else {
                    if (index == 1) {
                        String templateIdValue = this.stringAdapter.fromJson(reader);
                        if (templateIdValue == null) {
                            JsonDataException unexpectedNullTemplateId = Util.unexpectedNull("template_id", "template_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullTemplateId, "unexpectedNull(\"template_id\", \"template_id\", reader)");
                            throw unexpectedNullTemplateId;
                        }
                        templateId = templateIdValue;
                    } else if (index != 2) {
                        if (index == 3) {
                            // restrictAllowedId is optional, so a JSON null is stored as null
                            // without error. An absent key also leaves it null.
                            restrictAllowedId = this.integerAdapter.fromJson(reader);
                        }
                    } else {
                        Boolean restrictEditingValue = this.booleanAdapter.fromJson(reader);
                        if (restrictEditingValue == null) {
                            JsonDataException unexpectedNullRestrictEditing = Util.unexpectedNull("restrictEditing", "restrictEditing", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullRestrictEditing, "unexpectedNull(\"restrictEditing\", \"restrictEditing\", reader)");
                            throw unexpectedNullRestrictEditing;
                        }
                        restrictEditing = restrictEditingValue;
                    }
                }
            } else {
                // An unknown key is skipped together with its value, so extra fields in the input
                // are ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The required keys are checked in the order using_template, template_id, restrictEditing.
        // When several are absent, the error names the first of these.
        if (usingTemplate == null) {
            JsonDataException missingUsingTemplate = Util.missingProperty("using_template", "using_template", reader);
            Intrinsics.checkNotNullExpressionValue(missingUsingTemplate, "missingProperty(\"using_template\",\n            \"using_template\", reader)");
            throw missingUsingTemplate;
        }
        boolean booleanValue = usingTemplate.booleanValue();
        if (templateId == null) {
            JsonDataException missingTemplateId = Util.missingProperty("template_id", "template_id", reader);
            Intrinsics.checkNotNullExpressionValue(missingTemplateId, "missingProperty(\"template_id\", \"template_id\",\n            reader)");
            throw missingTemplateId;
        } else if (restrictEditing != null) {
            return new SRThemeMetadata(booleanValue, templateId, restrictEditing.booleanValue(), restrictAllowedId);
        } else {
            JsonDataException missingRestrictEditing = Util.missingProperty("restrictEditing", "restrictEditing", reader);
            Intrinsics.checkNotNullExpressionValue(missingRestrictEditing, "missingProperty(\"restrictEditing\",\n            \"restrictEditing\", reader)");
            throw missingRestrictEditing;
        }
    }

    @Override
    public void toJson(JsonWriter writer, SRThemeMetadata value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("using_template");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.usingTemplate));
        writer.name("template_id");
        this.stringAdapter.toJson(writer, value.templateId);
        writer.name("restrictEditing");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.restrictEditing));
        // restrictAllowedId goes through the integer adapter even when it is null. fromJson
        // accepts either a JSON null or an absent key for it.
        writer.name("restrictAllowedId");
        this.integerAdapter.toJson(writer, value.restrictAllowedId);
        writer.endObject();
    }

    public SRThemeMetadataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("using_template", "template_id", "restrictEditing", "restrictAllowedId");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"using_template\", \"template_id\",\n      \"restrictEditing\", \"restrictAllowedId\")");
        this.options = options;
        // The last argument names the property in Moshi's error messages; it is not the key that
        // selectName matches.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "using_template");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"using_template\")");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "template_id");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"template_id\")");
        this.stringAdapter = stringAdapter;
        // Uses the boxed Integer.class, not a primitive type, so the adapter fits the nullable
        // restrictAllowedId field.
        JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "restrictAllowedId");
        Intrinsics.checkNotNullExpressionValue(integerAdapter, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"restrictAllowedId\")");
        this.integerAdapter = integerAdapter;
    }

    @Override
    public String toString() {
        // Returns GeneratedJsonAdapter(SRThemeMetadata). The constructor argument only sets the
        // builder's starting capacity.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SRThemeMetadata");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
