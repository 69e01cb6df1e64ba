/*
 * Rebuilds a NamedVersion from a Parcel. It reads field headers up to the object's end, keeps the
 * last value seen for each known id and skips any others, then builds the object.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/**
 * Creator of {@link NamedVersion} (type 16): reads the name (id 1), the fallback version (id 2)
 * and the version (id 3) that NamedVersion.writeToParcel writes.
 */
public final class NamedVersionCreator implements Parcelable.Creator {
    public NamedVersionCreator(int type) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        int fallbackVersion = 0;
        // Fields absent from the parcel keep these defaults: name null, fallbackVersion 0 and
        // version -1.
        long version = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the header's low 16 bits, where the field id sits; for
            // example, (char) 0x00080002 is 2.
            switch ((char) header) {
                case 1:
                    name = ParcelReader.createString(header, parcel);
                    break;
                case 2:
                    fallbackVersion = ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    version = ParcelReader.readLong(header, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // The constructor takes version before fallbackVersion, which is the reverse of the order
        // they are read in.
        return new NamedVersion(name, version, fallbackVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NamedVersion[size];
    }
}
