package safeparcel;

import android.os.Parcel;

/**
 * Writes a SafeParcel field header for callers that then write the field's value themselves;
 * play-services-basement's SafeParcelWriter writes the other fields and the object header.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** A field header: id in the low 16 bits and the size above, or 0xFFFF and the size in the next int. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }
}
