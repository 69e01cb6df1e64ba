package safeparcel;

import android.os.Parcel;

import java.util.function.Consumer;

/** Writes SafeParcel fields by hand for the creators' tests. */
public final class Parcels {
    private Parcels() {
    }

    /** A field whose value the body writes, its size filled in after. */
    public static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        body.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(end);
    }

    /** The parcel with its last bytes cut off, read from the start. */
    public static Parcel cut(Parcel parcel, int bytes) {
        parcel.setDataSize(parcel.dataSize() - bytes);
        parcel.setDataPosition(0);
        return parcel;
    }
}
