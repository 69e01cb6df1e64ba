/*
 * Feeds hand-built parcels to TypedParcelCreator and checks what each kind number yields. The
 * cases cover nested objects and typed lists inside fields, skipped unknown ids, defaults for
 * absent fields, a size check on a float field, a cut parcel, and bare values mapped to enum
 * constants.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.LocationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import location.FenceRequest;
import safeparcel.Parcels;
import u2f.ChannelType;
import u2f.U2fRegisterRequest;
import u2f.U2fVersion;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TypedParcelCreatorTest {

    /**
     * Rewinds first so that a parcel just written is parsed from its start, and builds a fresh
     * creator for the kind on every call.
     */
    private static Object read(int kind, Parcel parcel) {
        parcel.setDataPosition(0);
        return new TypedParcelCreator(kind).createFromParcel(parcel);
    }

    @Test
    public void registerParamsReadNestedObjectsAndListsAndSkipUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerObject(parcel, 2, 7, false);
        // Id 30 is unknown to RegisterRequestParams and must be skipped by its size.
        SafeParcelWriter.writeInt(parcel, 30, 1);
        Parcels.field(parcel, 5, list -> {
            // A typed list begins with its element count, then each element is preceded by a 1
            // that marks it non-null, as SafeParcelWriter.writeTypedList lays it out. Here one
            // element follows.
            list.writeInt(1);
            list.writeInt(1);
            int inner = SafeParcelWriter.beginObjectHeader(list);
            SafeParcelWriter.writeInt(list, 1, 2);
            SafeParcelWriter.writeByteArray(list, 3, new byte[]{5}, false);
            SafeParcelWriter.writeString(list, 4, "app", false);
            SafeParcelWriter.finishObjectHeader(list, inner);
        });
        Parcels.field(parcel, 7, nested -> {
            int inner = SafeParcelWriter.beginObjectHeader(nested);
            SafeParcelWriter.writeInt(nested, 2, 1);
            SafeParcelWriter.writeString(nested, 3, "channel", false);
            SafeParcelWriter.finishObjectHeader(nested, inner);
        });
        SafeParcelWriter.finishObjectHeader(parcel, start);

        RegisterRequestParams params = (RegisterRequestParams) read(6, parcel);
        assertEquals(Integer.valueOf(7), params.requestId);
        // Nothing in the parcel fills timeoutSeconds, so it stays null rather than 0.
        assertNull(params.timeoutSeconds);
        U2fRegisterRequest request = (U2fRegisterRequest) params.requests.get(0);
        assertEquals(2, request.intValue);
        assertArrayEquals(new byte[]{5}, request.bytes);
        assertEquals("app", request.secondString);
        assertEquals(1, params.channelIdValue.intValue);
        assertEquals("channel", params.channelIdValue.firstString);
        // Position equal to size shows that the list, the nested object and the skipped id were
        // all read to their exact ends.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void locationRequestKeepsDefaultsAndChecksTheFloatSize() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 100);
        SafeParcelWriter.writeFloat(parcel, 7, 2.5f);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        LocationRequest request = (LocationRequest) read(11, parcel);
        assertEquals(100, request.priority);
        assertEquals(2.5f, request.displacement, 0f);
        // Interval and expiration were never written, so they keep the request's defaults.
        assertEquals(3600000L, request.interval);
        assertEquals(Long.MAX_VALUE, request.expiration);

        Parcel wrongSize = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(wrongSize);
        // Field 7 is written as a long, 8 bytes, where the reader expects a 4-byte float, so the
        // size check must throw ParseException.
        SafeParcelWriter.writeLong(wrongSize, 7, 1L);
        SafeParcelWriter.finishObjectHeader(wrongSize, start);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(11, wrongSize));
        // The valid parcel must also fail once passed through Parcels.cut(parcel, 8).
        assertThrows(SafeParcelReader.ParseException.class, () -> read(11, Parcels.cut(parcel, 8)));
    }

    @Test
    public void aFenceRequestReadsItsFenceList() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        Parcels.field(parcel, 1, list -> {
            list.writeInt(1);
            list.writeInt(1);
            int inner = SafeParcelWriter.beginObjectHeader(list);
            SafeParcelWriter.writeString(list, 1, "fence", false);
            SafeParcelWriter.finishObjectHeader(list, inner);
        });
        SafeParcelWriter.finishObjectHeader(parcel, start);
        FenceRequest request = (FenceRequest) read(9, parcel);
        // The fence's string field is stored in a map keyed by field id, so the first key is 1.
        assertEquals(1, ((zzbe) request.fences.get(0)).fields.keyAt(0));
        // With no text field in the parcel, text is "" rather than null.
        assertEquals("", request.text);
    }

    @Test
    public void bareValuesMapToTheirTypesOrFail() {
        Parcel parcel = Parcel.obtain();
        // Kinds 1 and 4 read a bare value with no object header: an int for ChannelType and a name
        // string for U2fVersion.
        parcel.writeInt(1);
        assertEquals(ChannelType.STRING, read(1, parcel));
        parcel = Parcel.obtain();
        parcel.writeString("U2F_V2");
        assertEquals(U2fVersion.U2F_V2, read(4, parcel));
        Parcel unknown = Parcel.obtain();
        unknown.writeInt(9);
        // An int with no matching ChannelType must surface as a RuntimeException whose cause is
        // UnsupportedChannelTypeException.
        assertTrue(assertThrows(RuntimeException.class, () -> read(1, unknown)).getCause() instanceof u2f.UnsupportedChannelTypeException);
    }
}
