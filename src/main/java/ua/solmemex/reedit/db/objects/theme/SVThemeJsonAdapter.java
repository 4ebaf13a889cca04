/*
 * Reads and writes SVTheme objects as JSON objects with ten keys, six of them required. The
 * constructor looks up one Moshi adapter per property type, once. fromJson gathers values into
 * locals and uses an int mask to record whether srMetadata and wallpaper appeared. After the
 * object ends it calls SVTheme's ten-argument constructor, or, if either of those keys was absent,
 * a constructor found by reflection that also takes the mask. toJson writes the object's fields
 * under the same keys, and rethrowUnchecked lets checked exceptions from reading or reflection
 * leave fromJson as they are.
 */
package ua.solmemex.reedit.db.objects.theme;

import java.io.IOException;
import java.lang.reflect.Constructor;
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

public final class SVThemeJsonAdapter extends JsonAdapter<SVTheme> {
    /**
     * Key table. selectName gives 0 for id through 9 for wallpaper, in the order listed in the
     * constructor, or -1 for an unknown key.
     */
    public final JsonReader.Options options;
    /**
     * Used for the required string keys id, name and author, whose null values are rejected after
     * reading.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Map<String, String>> mapAdapter;
    /**
     * Same String type as stringAdapter, but used for remixed_from and remixed_author, whose null
     * values are kept rather than rejected.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<SRThemeMetadata> metadataAdapter;
    public final JsonAdapter<byte[]> wallpaperAdapter;
    /**
     * Caches the mask-taking constructor the first time fromJson needs it. It is volatile so a
     * reference stored by one thread is seen by others; a race only repeats the lookup.
     */
    public volatile Constructor<SVTheme> constructorRef;

    @Override
    public SVTheme fromJson(JsonReader reader) {
        // The whole body sits in a try block so that checked exceptions from the reader and from
        // reflection can leave a method that declares none.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String id = null;
            String name = null;
            Integer engineVersion = null;
            String author = null;
            Boolean dark = null;
            Map<String, String> colors = null;
            String remixedFrom = null;
            String remixedAuthor = null;
            SRThemeMetadata srMetadata = null;
            byte[] wallpaper = null;
            // All bits start set. Bit 8 (256) is cleared when srMetadata is read and bit 9 (512)
            // when wallpaper is read, marking those parameters as supplied.
            int mask = -1;
            while (reader.hasNext()) {
                // A repeated key overwrites the earlier value. Only the last occurrence of each
                // key reaches the constructor.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(reader);
                        // A JSON null for any of the six required keys fails here at once as an
                        // unexpected null, instead of reaching the missing-property checks after
                        // the loop.
                        if (id == null) {
                            JsonDataException unexpectedNullId = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullId, "unexpectedNull(\"id\", \"id\", reader)");
                            throw unexpectedNullId;
                        }
                        break;
                    case 1:
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            JsonDataException unexpectedNullName = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullName, "unexpectedNull(\"name\", \"name\",\n            reader)");
                            throw unexpectedNullName;
                        }
                        break;
                    case 2:
                        engineVersion = this.intAdapter.fromJson(reader);
                        if (engineVersion == null) {
                            JsonDataException unexpectedNullEngineVersion = Util.unexpectedNull("engine_version", "engine_version", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullEngineVersion, "unexpectedNull(\"engine_version\", \"engine_version\", reader)");
                            throw unexpectedNullEngineVersion;
                        }
                        break;
                    case 3:
                        author = this.stringAdapter.fromJson(reader);
                        if (author == null) {
                            JsonDataException unexpectedNullAuthor = Util.unexpectedNull("author", "author", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullAuthor, "unexpectedNull(\"author\",\n            \"author\", reader)");
                            throw unexpectedNullAuthor;
                        }
                        break;
                    case 4:
                        dark = this.booleanAdapter.fromJson(reader);
                        if (dark == null) {
                            JsonDataException unexpectedNullDark = Util.unexpectedNull("dark", "dark", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullDark, "unexpectedNull(\"dark\", \"dark\",\n            reader)");
                            throw unexpectedNullDark;
                        }
                        break;
                    case 5:
                        colors = this.mapAdapter.fromJson(reader);
                        if (colors == null) {
                            JsonDataException unexpectedNullColors = Util.unexpectedNull("colors", "colors", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNullColors, "unexpectedNull(\"colors\", \"colors\", reader)");
                            throw unexpectedNullColors;
                        }
                        break;
                    case 6:
                        // remixed_from and remixed_author may be null or absent. Either way they
                        // end up as null and touch no mask bit.
                        remixedFrom = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 7:
                        remixedAuthor = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 8:
                        srMetadata = this.metadataAdapter.fromJson(reader);
                        // The bit is cleared even when the value read is null, so an explicit JSON
                        // null counts as supplied and is passed on as null. Example: -1 & -257 =
                        // -257.
                        mask &= -257;
                        break;
                    case 9:
                        wallpaper = this.wallpaperAdapter.fromJson(reader);
                        // If srMetadata was also read, -257 & -513 = -769. If only wallpaper
                        // appears, the mask is -1 & -513 = -513.
                        mask &= -513;
                        break;
                }
            }
            reader.endObject();
            // Any mask other than -769 means srMetadata or wallpaper (or both) was absent. This
            // branch therefore uses the constructor that receives the mask, so it can tell which
            // of those parameters were not given. Example: with only wallpaper present the mask is
            // -513, which takes this branch.
            if (mask != -769) {
                Constructor<SVTheme> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the ten property types, then the int mask, then
                    // Moshi's default-constructor marker type. getDeclaredConstructor throws if
                    // SVTheme declares no such constructor.
                    constructor = SVTheme.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, String.class, Boolean.TYPE, Map.class, String.class, String.class, SRThemeMetadata.class, byte[].class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "SVTheme::class.java.getDeclaredConstructor(String::class.java, String::class.java,\n          Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,\n          Map::class.java, String::class.java, String::class.java, SRThemeMetadata::class.java,\n          ByteArray::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
                }
                Object[] args = new Object[12];
                // The required keys are checked in declaration order before the call, so when
                // several are missing the error names the first. Filling the Object array boxes
                // engineVersion and dark.
                if (id == null) {
                    JsonDataException missingIdProperty = Util.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(missingIdProperty, "missingProperty(\"id\", \"id\", reader)");
                    throw missingIdProperty;
                }
                args[0] = id;
                if (name == null) {
                    JsonDataException missingNameProperty = Util.missingProperty("name", "name", reader);
                    Intrinsics.checkNotNullExpressionValue(missingNameProperty, "missingProperty(\"name\", \"name\", reader)");
                    throw missingNameProperty;
                }
                args[1] = name;
                if (engineVersion == null) {
                    JsonDataException missingEngineVersionProperty = Util.missingProperty("engine_version", "engine_version", reader);
                    Intrinsics.checkNotNullExpressionValue(missingEngineVersionProperty, "missingProperty(\"engine_version\", \"engine_version\", reader)");
                    throw missingEngineVersionProperty;
                }
                args[2] = engineVersion.intValue();
                if (author == null) {
                    JsonDataException missingAuthorProperty = Util.missingProperty("author", "author", reader);
                    Intrinsics.checkNotNullExpressionValue(missingAuthorProperty, "missingProperty(\"author\", \"author\", reader)");
                    throw missingAuthorProperty;
                }
                args[3] = author;
                if (dark == null) {
                    JsonDataException missingDarkProperty = Util.missingProperty("dark", "dark", reader);
                    Intrinsics.checkNotNullExpressionValue(missingDarkProperty, "missingProperty(\"dark\", \"dark\", reader)");
                    throw missingDarkProperty;
                }
                args[4] = dark.booleanValue();
                if (colors == null) {
                    JsonDataException missingColorsProperty = Util.missingProperty("colors", "colors", reader);
                    Intrinsics.checkNotNullExpressionValue(missingColorsProperty, "missingProperty(\"colors\", \"colors\", reader)");
                    throw missingColorsProperty;
                }
                args[5] = colors;
                args[6] = remixedFrom;
                args[7] = remixedAuthor;
                args[8] = srMetadata;
                args[9] = wallpaper;
                // args[10] carries the mask and args[11] the marker slot, which is always null.
                args[10] = Integer.valueOf(mask);
                args[11] = null;
                // newInstance wraps any exception thrown by the constructor in
                // InvocationTargetException, which then passes through the catch below.
                SVTheme newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          id ?: throw Util.missingProperty(\"id\", \"id\", reader),\n          name ?: throw Util.missingProperty(\"name\", \"name\", reader),\n          engine_version ?: throw Util.missingProperty(\"engine_version\", \"engine_version\", reader),\n          author ?: throw Util.missingProperty(\"author\", \"author\", reader),\n          dark ?: throw Util.missingProperty(\"dark\", \"dark\", reader),\n          colors ?: throw Util.missingProperty(\"colors\", \"colors\", reader),\n          remixed_from,\n          remixed_author,\n          srMetadata,\n          wallpaper,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
                return newInstance;
            } else if (id == null) {
                JsonDataException missingIdProperty = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(missingIdProperty, "missingProperty(\"id\", \"id\", reader)");
                throw missingIdProperty;
            } else if (name == null) {
                JsonDataException missingNameProperty = Util.missingProperty("name", "name", reader);
                Intrinsics.checkNotNullExpressionValue(missingNameProperty, "missingProperty(\"name\", \"name\", reader)");
                throw missingNameProperty;
            } else if (engineVersion == null) {
                JsonDataException missingEngineVersionProperty = Util.missingProperty("engine_version", "engine_version", reader);
                Intrinsics.checkNotNullExpressionValue(missingEngineVersionProperty, "missingProperty(\"engine_version\",\n              \"engine_version\", reader)");
                throw missingEngineVersionProperty;
            } else {
                int intValue = engineVersion.intValue();
                if (author == null) {
                    JsonDataException missingAuthorProperty = Util.missingProperty("author", "author", reader);
                    Intrinsics.checkNotNullExpressionValue(missingAuthorProperty, "missingProperty(\"author\", \"author\", reader)");
                    throw missingAuthorProperty;
                } else if (dark == null) {
                    JsonDataException missingDarkProperty = Util.missingProperty("dark", "dark", reader);
                    Intrinsics.checkNotNullExpressionValue(missingDarkProperty, "missingProperty(\"dark\", \"dark\", reader)");
                    throw missingDarkProperty;
                } else {
                    boolean booleanValue = dark.booleanValue();
                    if (colors != null) {
                        return new SVTheme(id, name, intValue, author, booleanValue, colors, remixedFrom, remixedAuthor, srMetadata, wallpaper);
                    }
                    JsonDataException missingColorsProperty = Util.missingProperty("colors", "colors", reader);
                    Intrinsics.checkNotNullExpressionValue(missingColorsProperty, "missingProperty(\"colors\", \"colors\", reader)");
                    throw missingColorsProperty;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws. Writing throw in front of the call lets this path
            // end without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SVTheme value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null SVTheme is refused. To write JSON null, the adapter must be wrapped with
        // nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.id);
        writer.name("name");
        this.stringAdapter.toJson(writer, value.name);
        writer.name("engine_version");
        this.intAdapter.toJson(writer, Integer.valueOf(value.engineVersion));
        writer.name("author");
        this.stringAdapter.toJson(writer, value.author);
        writer.name("dark");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.dark));
        writer.name("colors");
        this.mapAdapter.toJson(writer, value.colors);
        writer.name("remixed_from");
        // JSON keys differ from the field names here: parentName is written as remixed_from,
        // parentAuthor as remixed_author, metadata as srMetadata and image as wallpaper. These
        // match the keys fromJson reads.
        this.nullableStringAdapter.toJson(writer, value.parentName);
        writer.name("remixed_author");
        this.nullableStringAdapter.toJson(writer, value.parentAuthor);
        writer.name("srMetadata");
        this.metadataAdapter.toJson(writer, value.metadata);
        writer.name("wallpaper");
        this.wallpaperAdapter.toJson(writer, value.image);
        writer.endObject();
    }

    public SVThemeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("id", "name", "engine_version", "author", "dark", "colors", "remixed_from", "remixed_author", "srMetadata", "wallpaper");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"name\", \"engine_version\",\n      \"author\", \"dark\", \"colors\", \"remixed_from\", \"remixed_author\", \"srMetadata\", \"wallpaper\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"id\")");
        this.stringAdapter = stringAdapter;
        // Integer.TYPE asks for the primitive int adapter, since engine_version is a required int.
        // fromJson still rejects a null result for it.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "engine_version");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(),\n      \"engine_version\")");
        this.intAdapter = intAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "dark");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"dark\")");
        this.booleanAdapter = booleanAdapter;
        // Types.newParameterizedType builds the Map<String, String> type, so Moshi returns an
        // adapter for a string-to-string map for colors.
        JsonAdapter<Map<String, String>> mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "colors");
        Intrinsics.checkNotNullExpressionValue(mapAdapter, "moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,\n      String::class.java), emptySet(), \"colors\")");
        this.mapAdapter = mapAdapter;
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "remixed_from");
        Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"remixed_from\")");
        this.nullableStringAdapter = nullableStringAdapter;
        // Moshi looks up the adapter by type. With @JsonClass(generateAdapter = true) on
        // SRThemeMetadata this gives SRThemeMetadataJsonAdapter, so the nested object uses that
        // adapter's four keys and its own required checks.
        JsonAdapter<SRThemeMetadata> metadataAdapter = moshi.adapter(SRThemeMetadata.class, EmptySet.INSTANCE, "srMetadata");
        Intrinsics.checkNotNullExpressionValue(metadataAdapter, "moshi.adapter(SRThemeMetadata::class.java, emptySet(), \"srMetadata\")");
        this.metadataAdapter = metadataAdapter;
        JsonAdapter<byte[]> wallpaperAdapter = moshi.adapter(byte[].class, EmptySet.INSTANCE, "wallpaper");
        Intrinsics.checkNotNullExpressionValue(wallpaperAdapter, "moshi.adapter(ByteArray::class.java, emptySet(), \"wallpaper\")");
        this.wallpaperAdapter = wallpaperAdapter;
    }

    @Override
    public String toString() {
        // Returns GeneratedJsonAdapter(SVTheme). The constructor argument only sets the builder's
        // starting capacity.
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SVTheme");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows checked exceptions (reader and reflection failures) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // with no wrapping. The method never returns; its RuntimeException return type exists only
        // so callers can write throw before the call.
        throw (T) thrown;
    }
}
