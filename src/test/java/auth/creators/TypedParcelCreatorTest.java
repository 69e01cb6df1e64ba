/*
 * Round-trips parcelable objects through android.os.Parcel under Robolectric and checks that each
 * creator reads back what was written. Two tests use the type's own writeToParcel and CREATOR. The
 * others build the layout by hand with SafeParcelWriter, so they can add an unknown field id,
 * reorder ids or cut the data short. Every read first goes through rewound.
 */
package auth.creators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;

import app.proxy.ConnectionResult;
import app.proxy.ProxyRequest;
import accounts.AccountEvent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import identity.PasswordSaveRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import safeparcel.Parcels;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TypedParcelCreatorTest {

    /**
     * Writing leaves the data position after the last byte, so without resetting it to 0 the
     * creator would start reading past the written data.
     */
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void proxyRequestAndConnectionResultReadBackWhatTheyWrite() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        // The constructor arguments become versionCode 2, url, method 1, timestamp 77, payload and
        // extras, which the assertions below check one by one.
        new ProxyRequest(2, "https://example.com", 1, 77L, new byte[]{1, 2}, extras).writeToParcel(parcel, 0);
        ProxyRequest request = ProxyRequest.CREATOR.createFromParcel(rewound(parcel));
        assertEquals(2, request.versionCode);
        assertEquals("https://example.com", request.url);
        assertEquals(1, request.method);
        assertEquals(77L, request.timestamp);
        assertArrayEquals(new byte[]{1, 2}, request.payload);
        assertEquals("v", request.extras.getString("k"));

        parcel = Parcel.obtain();
        // The resolution passed here is null and must come back as null.
        new ConnectionResult(1, 7, null, 3, extras, new byte[]{9}).writeToParcel(parcel, 0);
        ConnectionResult result = ConnectionResult.CREATOR.createFromParcel(rewound(parcel));
        assertEquals(7, result.statusCode);
        assertNull(result.resolution);
        assertEquals(3, result.errorCode);
        assertEquals("v", result.extras.getString("k"));
        assertArrayEquals(new byte[]{9}, result.data);
        assertEquals(1, result.versionCode);
    }

    @Test
    public void nestedObjectsAreReadAndUnknownFieldsSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's start so that finishObjectHeader can later patch
        // in the object's total size. Every begin needs its matching finish with that value.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 carries a nested object with its own header around ids 1 and 2. The assertions
        // show that it becomes passwordEntry with its id and password.
        Parcels.field(parcel, 1, nested -> {
            int inner = SafeParcelWriter.beginObjectHeader(nested);
            SafeParcelWriter.writeString(nested, 1, "id", false);
            SafeParcelWriter.writeString(nested, 2, "secret", false);
            SafeParcelWriter.finishObjectHeader(nested, inner);
        });
        // Id 9 is not one of the request's fields, so the reader has to skip it by the size in its
        // field header. The string and int after it prove that reading resumed at the right place.
        SafeParcelWriter.writeLong(parcel, 9, 5L);
        SafeParcelWriter.writeString(parcel, 2, "session", false);
        SafeParcelWriter.writeInt(parcel, 3, 4);
        SafeParcelWriter.finishObjectHeader(parcel, start);

        // The creator built with 13 must return a PasswordSaveRequest.
        PasswordSaveRequest request = (PasswordSaveRequest) new TypedParcelCreator(13).createFromParcel(rewound(parcel));
        assertEquals("id", request.passwordEntry.id);
        assertEquals("secret", request.passwordEntry.password);
        assertEquals("session", request.sessionId);
        assertEquals(4, request.theme);
        // newArray must return a PasswordSaveRequest[], not an Object[].
        assertEquals(PasswordSaveRequest[].class, new TypedParcelCreator(13).newArray(2).getClass());
    }

    @Test
    public void statusKeepsItsConnectionResult() {
        Parcel parcel = Parcel.obtain();
        // The library's ConnectionResult is written out in full because the import of
        // app.proxy.ConnectionResult holds the simple name. Its error code 4 must survive nested
        // inside the Status.
        new Status(new com.google.android.gms.common.ConnectionResult(4), "sign in", 7).writeToParcel(parcel, 0);
        Status status = (Status) new TypedParcelCreator(28).createFromParcel(rewound(parcel));
        assertEquals(7, status.getStatusCode());
        assertEquals("sign in", status.getStatusMessage());
        assertEquals(4, status.getConnectionResult().getErrorCode());
        // Equal size and position mean that the creator consumed the whole object and left nothing
        // unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void accountEventIsReadInFieldOrderAndACutParcelIsRejected() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeLong(parcel, 2, 1000L);
        SafeParcelWriter.writeString(parcel, 3, "user@example.com", false);
        SafeParcelWriter.writeInt(parcel, 4, 2);
        // Id 6 is written before id 5, yet the string must still reach changeData and the 6 must
        // reach eventIndex, so values are matched by id and not by position.
        SafeParcelWriter.writeString(parcel, 6, "renamed", false);
        SafeParcelWriter.writeInt(parcel, 5, 6);
        SafeParcelWriter.finishObjectHeader(parcel, start);

        AccountEvent event = (AccountEvent) AccountEvent.CREATOR.createFromParcel(rewound(parcel));
        assertEquals(1000L, event.timestamp);
        assertEquals("user@example.com", event.accountName);
        assertEquals(2, event.changeType);
        assertEquals(6, event.eventIndex);
        assertEquals("renamed", event.changeData);

        // The parcel from Parcels.cut(parcel, 8) must make the creator throw ParseException rather
        // than return an event.
        assertThrows(SafeParcelReader.ParseException.class, () -> AccountEvent.CREATOR.createFromParcel(Parcels.cut(parcel, 8)));
    }
}
