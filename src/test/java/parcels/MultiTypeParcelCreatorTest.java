/*
 * Checks MultiTypeParcelCreator and several CREATOR fields. Header-framed objects are read field
 * by field, with unknown ids skipped and absent ones left null. Other cases cover nested objects
 * and field maps, a Uri derived from a string, a write-then-read round trip, and small values read
 * as bare ints with no header. Cut data must raise ParseException.
 */
package parcels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import auth.CredentialHolder;
import auth.UserInfoData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import credentials.AuthCredentialBundle;
import credentials.ProfileUpdate;
import slider.SliderState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import safeparcel.Parcels;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiTypeParcelCreatorTest {

    /**
     * Writes ids 1, 3, 5 and 7 plus an unknown id 40 and leaves 2 out, so the reader must skip 40
     * and leave field2 null.
     */
    private static Parcel userInfo(Parcel parcel) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "uid", false);
        SafeParcelWriter.writeString(parcel, 3, "three", false);
        SafeParcelWriter.writeLong(parcel, 40, 1L);
        SafeParcelWriter.writeString(parcel, 5, "five", false);
        SafeParcelWriter.writeBoolean(parcel, 7, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        return parcel;
    }

    @Test
    public void headerObjectsAreReadByIdSkippingUnknownOnes() {
        Parcel parcel = userInfo(Parcel.obtain());
        parcel.setDataPosition(0);
        UserInfoData info = (UserInfoData) UserInfoData.CREATOR.createFromParcel(parcel);
        assertEquals("uid", info.field1);
        assertEquals("three", info.field3);
        assertEquals("five", info.field5);
        assertNull(info.field2);
        assertTrue(info.field7);
        // The whole object, including the skipped id 40, must be consumed.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 2 of the holder is a nested object that becomes emailLinkInfo. Nothing fills
        // accountInfo, so it stays null.
        Parcels.field(parcel, 2, nested -> {
            int inner = SafeParcelWriter.beginObjectHeader(nested);
            SafeParcelWriter.writeString(nested, 1, "a@example.com", false);
            SafeParcelWriter.writeBoolean(nested, 3, true);
            SafeParcelWriter.finishObjectHeader(nested, inner);
        });
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        CredentialHolder holder = (CredentialHolder) new MultiTypeParcelCreator(18).createFromParcel(parcel);
        assertEquals("a@example.com", holder.emailLinkInfo.field1);
        assertTrue(holder.emailLinkInfo.field3);
        assertNull(holder.accountInfo);
        // newArray for the same type number must build a CredentialHolder[].
        assertEquals(CredentialHolder[].class, new MultiTypeParcelCreator(18).newArray(1).getClass());
    }

    @Test
    public void aCredentialBundleReadsItsNestedTokenByFieldId() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "one", false);
        // Field 4 nests an object whose ids 2 and 3 end up as keys in tokenInfo.fields, in that
        // order.
        Parcels.field(parcel, 4, nested -> {
            int inner = SafeParcelWriter.beginObjectHeader(nested);
            SafeParcelWriter.writeString(nested, 2, "token", false);
            SafeParcelWriter.writeLong(nested, 3, 60L);
            SafeParcelWriter.finishObjectHeader(nested, inner);
        });
        SafeParcelWriter.writeString(parcel, 5, "five", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        AuthCredentialBundle bundle = (AuthCredentialBundle) AuthCredentialBundle.CREATOR.createFromParcel(parcel);
        assertEquals("one", bundle.field1);
        assertEquals("five", bundle.field5);
        assertEquals(2, bundle.tokenInfo.fields.size());
        assertEquals(2, bundle.tokenInfo.fields.keyAt(0));
        assertEquals(3, bundle.tokenInfo.fields.keyAt(1));
    }

    @Test
    public void profileUpdateDerivesItsUriOnlyFromAPhotoUrl() {
        // An empty photo URL must leave photoUri null, while a non-empty one must become a Uri
        // whose string form is unchanged.
        for (String url : new String[]{"", "https://example.com/p.png"}) {
            Parcel parcel = Parcel.obtain();
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 3, url, false);
            SafeParcelWriter.finishObjectHeader(parcel, start);
            parcel.setDataPosition(0);
            ProfileUpdate update = (ProfileUpdate) new MultiTypeParcelCreator(26).createFromParcel(parcel);
            assertEquals(url.isEmpty() ? null : url, update.photoUri == null ? null : update.photoUri.toString());
        }
    }

    @Test
    public void sliderStateReadsBackWhatItWrites() {
        // values holds two Floats. After writeToParcel and CREATOR, the list, upper bound, step
        // and focus flag must all match.
        SliderState state = new SliderState(android.view.AbsSavedState.EMPTY_STATE);
        state.valueFrom = 1f;
        state.valueTo = 9f;
        state.values = new java.util.ArrayList(Arrays.asList(2f, 4f));
        state.stepSize = 0.5f;
        state.hasFocus = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SliderState read = SliderState.CREATOR.createFromParcel(parcel);
        assertEquals(9f, read.valueTo, 0f);
        assertEquals(Arrays.asList(2f, 4f), read.values);
        assertEquals(0.5f, read.stepSize, 0f);
        assertTrue(read.hasFocus);
    }

    /**
     * Writes the ints with no header, reads them as the given type and asserts that every int was
     * consumed, so a reader taking too few or too many values fails here.
     */
    private static Object readInts(int type, int... values) {
        Parcel parcel = Parcel.obtain();
        for (int value : values) {
            parcel.writeInt(value);
        }
        parcel.setDataPosition(0);
        Object read = new MultiTypeParcelCreator(type).createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return read;
    }

    @Test
    public void materialsPackagePrivateValuesAreReadThroughTheirPackages() {
        // Type 8 reads two ints. Equal pairs must give equal objects, and a different second int
        // must give an unequal one.
        Object month = readInts(8, 2024, 1);
        assertEquals(month, readInts(8, 2024, 1));
        assertNotEquals(month, readInts(8, 2024, 2));
        // The array from newArray for type 8 must have the read object's own class as its
        // component type.
        assertEquals(month.getClass(), new MultiTypeParcelCreator(8).newArray(1).getClass().getComponentType());
        // Type 10 reads four ints into an object whose superclass is named TimeModel. The check
        // compares the superclass by simple name.
        assertEquals("TimeModel", readInts(10, 13, 45, 10, 1).getClass().getSuperclass().getSimpleName());
    }

    @Test
    public void aCutParcelIsRejected() {
        // The valid user-info parcel is cut, so the failure comes from the cut and not from its
        // content.
        Parcel parcel = Parcels.cut(userInfo(Parcel.obtain()), 8);
        assertThrows(SafeParcelReader.ParseException.class, () -> UserInfoData.CREATOR.createFromParcel(parcel));
    }
}
