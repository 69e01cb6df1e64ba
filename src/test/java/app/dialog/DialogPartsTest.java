/*
 * Covers three small dialog pieces under Robolectric: a NamedVersion parcel round trip, the dialog
 * caching in AlertDialogFragment.onCreateDialog, and a ClickDispatcher that dismisses a shown
 * MaterialDatePicker. Each test builds its own objects, so the tests share no state.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import app.settings2.ClickDispatcher;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogPartsTest {

    @Test
    public void namedVersionReadsBackItsEffectiveVersion() {
        Parcel parcel = Parcel.obtain();
        // Written with the three-argument constructor using -1 and 5. The test expects the parcel
        // to carry only the version that getVersion reports, so the copy read back equals the
        // two-argument form built with 5.
        new NamedVersion("feature", -1, 5).writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, createFromParcel would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        NamedVersion read = NamedVersion.CREATOR.createFromParcel(parcel);
        assertEquals("feature", read.name);
        assertEquals(5L, read.getVersion());
        assertEquals(new NamedVersion("feature", 5), read);
        assertEquals("NamedVersion{name=feature, version=5}", read.toString());
    }

    @Test
    public void alertDialogIsBuiltOnceUnlessOneIsPreset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialogFragment fragment = new AlertDialogFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "alert").commitNow();
        assertNotNull(fragment.onCreateDialog(null));
        // The second call hands back the dialog cached in alertDialog rather than building a new
        // one.
        assertSame(fragment.alertDialog, fragment.onCreateDialog(null));

        fragment.dialog = new android.app.Dialog(activity);
        // A dialog already set in the dialog field is returned as it is, ahead of the cached alert
        // dialog.
        assertSame(fragment.dialog, fragment.onCreateDialog(null));
    }

    @Test
    public void datePickerButtonDismissesThePicker() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
        picker.showNow(activity.getSupportFragmentManager(), "picker");
        new ClickDispatcher(picker, 3).onClick(null);
        // Runs the queued fragment transaction so the picker has been removed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("picker"));
    }
}
