package ua.solmemex.reedit.db.objects.theme;

import com.squareup.moshi.JsonClass;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A theme of the host app. The JSON keys (remixed_from, remixed_author, srMetadata, wallpaper) are
 * mapped to parentName, parentAuthor, metadata and image by SVThemeJsonAdapter; online is not
 * part of the JSON.
 */
@JsonClass(generateAdapter = true)
public final class SVTheme {
    public final String id;
    public final String name;
    public final int engineVersion;
    public final String author;
    public final boolean dark;
    public final Map<String, String> colors;
    public final String parentName;
    public final String parentAuthor;
    /**
     * Not final, unlike the other JSON fields, so it can be replaced after construction.
     */
    public SRThemeMetadata metadata;
    public final byte[] image;
    /**
     * Not among the constructor parameters, so it starts false on every new theme and is set
     * afterwards.
     */
    public boolean online;

    public SVTheme(String id, String name, int engineVersion, String author, boolean dark, Map<String, String> colors, String parentName, String parentAuthor, SRThemeMetadata metadata, byte[] image) {
        this.id = id;
        this.name = name;
        this.engineVersion = engineVersion;
        this.author = author;
        this.dark = dark;
        this.colors = colors;
        this.parentName = parentName;
        this.parentAuthor = parentAuthor;
        this.metadata = metadata;
        this.image = image;
    }

    /** Defaults constructor: mask bit 8 leaves metadata at null, bit 9 leaves image at null. */
    public SVTheme(String id, String name, int engineVersion, String author, boolean dark, Map<String, String> colors, String parentName, String parentAuthor, SRThemeMetadata metadata, byte[] image, int mask, DefaultConstructorMarker marker) {
        // Mask 768 (256 + 512) drops both metadata and image; other bits are ignored here.
        this(id, name, engineVersion, author, dark, colors, parentName, parentAuthor, (mask & 256) != 0 ? null : metadata, (mask & 512) != 0 ? null : image);
    }
}
