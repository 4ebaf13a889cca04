/*
 * Holds four theme settings and carries them across Android Parcels and, through
 * SRThemeMetadataJsonAdapter, to and from JSON. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: usingTemplate as an int, templateId as a string,
 * restrictEditing as an int, then a presence flag followed by restrictAllowedId when it is
 * non-null. equals and hashCode use the same four fields, so equal objects hash alike.
 */
package ua.solmemex.reedit.db.objects.theme;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SRThemeMetadata implements Parcelable {

    public static final Creator<SRThemeMetadata> CREATOR = new Creator<SRThemeMetadata>() {
        @Override
        public SRThemeMetadata createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order. The ternary reads the presence flag first and reads
            // a second int only when that flag is non-zero, so a null restrictAllowedId comes back
            // as null.
            return new SRThemeMetadata(parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : parcel.readInt());
        }

        @Override
        public SRThemeMetadata[] newArray(int size) {
            return new SRThemeMetadata[size];
        }
    };

    public boolean usingTemplate;

    public String templateId;

    public boolean restrictEditing;

    public Integer restrictAllowedId;

    public SRThemeMetadata(boolean usingTemplate, String templateId, boolean restrictEditing, Integer restrictAllowedId) {
        // A null templateId is rejected here with an exception that names template_id. The
        // nullable restrictAllowedId is not checked.
        Intrinsics.checkNotNullParameter(templateId, "template_id");
        this.usingTemplate = usingTemplate;
        this.templateId = templateId;
        this.restrictEditing = restrictEditing;
        this.restrictAllowedId = restrictAllowedId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SRThemeMetadata)) {
            return false;
        }
        SRThemeMetadata other = (SRThemeMetadata) obj;
        if (this.usingTemplate != other.usingTemplate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateId, other.templateId)) {
            return false;
        }
        if (this.restrictEditing != other.restrictEditing) {
            return false;
        }
        return Intrinsics.areEqual(this.restrictAllowedId, other.restrictAllowedId);
    }

    @Override
    public int hashCode() {
        int i = this.usingTemplate ? 1 : 0;
        int i2 = this.restrictEditing ? 1 : 0;
        // Example: templateId hash h, usingTemplate true, restrictEditing false and
        // restrictAllowedId null give ((h + 31) * 31 + 0) * 31 + 0 = 961h + 29791.
        return ((((this.templateId.hashCode() + (i * 31)) * 31) + i2) * 31) + (this.restrictAllowedId == null ? 0 : this.restrictAllowedId.hashCode());
    }

    @Override
    public String toString() {
        return "SRThemeMetadata(using_template=" + this.usingTemplate + ", template_id=" + this.templateId + ", restrictEditing=" + this.restrictEditing + ", restrictAllowedId=" + this.restrictAllowedId + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.usingTemplate ? 1 : 0);
        parcel.writeString(this.templateId);
        parcel.writeInt(this.restrictEditing ? 1 : 0);
        // A flag int comes before the value so the reader can tell null from a stored id. For
        // example, 7 is written as 1 then 7, and null is written as a lone 0.
        if (this.restrictAllowedId == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(this.restrictAllowedId.intValue());
    }
}
