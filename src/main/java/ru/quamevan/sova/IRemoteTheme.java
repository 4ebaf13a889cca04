/*
 * Carries a theme's metadata and its color table across processes as a Parcelable. writeToParcel
 * and the Parcel constructor use the same field order. CREATOR rebuilds instances from parcels,
 * such as a typed list in a reply. getColors turns the parallel key and value arrays into a map of
 * hex strings.
 */
package ru.quamevan.sova;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class IRemoteTheme implements Parcelable {
    public String id;
    public String author;
    public boolean isDark;
    public boolean useLightStatusBar;
    public int engineVersion;
    public String name;
    public String remixedFrom;
    public String remixAuthor;
    public String[] keys;
    public int[] values;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one without the other
     * misaligns every later field.
     */
    public IRemoteTheme(Parcel p) {
        id = p.readString();
        author = p.readString();
        isDark = p.readByte() != 0;
        useLightStatusBar = p.readByte() != 0;
        engineVersion = p.readInt();
        name = p.readString();
        remixedFrom = p.readString();
        remixAuthor = p.readString();
        keys = p.createStringArray();
        values = p.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Pairs keys[i] with values[i], so values must be at least as long as keys. toHexString drops
     * leading zeros, so 0xFF112233 gives ff112233 but 0x00FF00 gives ff00. A repeated key keeps
     * its last value.
     */
    public Map<String, String> getColors() {
        HashMap<String, String> colors = new HashMap<>();
        for (int i = 0; i < keys.length; i++)
            colors.put(keys[i], Integer.toHexString(values[i]));
        return colors;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(author);
        parcel.writeByte((byte) (isDark ? 1 : 0));
        parcel.writeByte((byte) (useLightStatusBar ? 1 : 0));
        parcel.writeInt(engineVersion);
        parcel.writeString(name);
        parcel.writeString(remixedFrom);
        parcel.writeString(remixAuthor);
        parcel.writeStringArray(keys);
        parcel.writeIntArray(values);
    }

    public static final Parcelable.Creator<IRemoteTheme> CREATOR = new Parcelable.Creator<IRemoteTheme>() {
        @Override
        public IRemoteTheme createFromParcel(Parcel parcel) {
            return new IRemoteTheme(parcel);
        }

        @Override
        public IRemoteTheme[] newArray(int size) {
            return new IRemoteTheme[size];
        }
    };
}
