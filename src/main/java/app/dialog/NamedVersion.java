/*
 * Holds a name with a version that can be parceled. getVersion uses fallbackVersion in place of a
 * raw version of -1. equals, hashCode, toString and the parcel all use that effective version
 * rather than the raw field. The parcel is written in safe-parcel form: field 1 is the name
 * string, field 2 is the int fallbackVersion, and field 3 is the effective version as a long.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.ParcelWriter;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class NamedVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator(16);
    public final String name;
    public final int fallbackVersion;
    public final long version;

    /**
     * The fallback is set to -1 here, so a version of -1 passed to this constructor stays -1 when
     * read through getVersion.
     */
    public NamedVersion(String name, long version) {
        this.name = name;
        this.version = version;
        this.fallbackVersion = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) obj;
            String ownName = this.name;
            // Names match when they are equal or both null; versions are compared by effective
            // value, so ("a", -1, 5) equals ("a", 5).
            if ((ownName != null && ownName.equals(namedVersion.name)) || (this.name == null && namedVersion.name == null)) {
                if (getVersion() == namedVersion.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same name and effective version that equals compares, so equal objects hash
        // alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    public final long getVersion() {
        long rawVersion = this.version;
        // The int fallback is widened to long; for example, version -1 with fallback 7 yields 7.
        return rawVersion == -1 ? this.fallbackVersion : rawVersion;
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.name, false);
        // Each field gets a header with its id and byte size: 4 for the int here and 8 for the
        // long below. A raw -1 version is written only when the fallback is also -1.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.fallbackVersion);
        long version = getVersion();
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(version);
        // Fills in the total size at the position that beginObjectHeader reserved.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    public NamedVersion(String name, long version, int fallbackVersion) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }
}
