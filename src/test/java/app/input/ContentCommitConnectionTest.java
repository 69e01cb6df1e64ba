/*
 * Checks that ContentCommitConnection offers committed content to its listener first. It forwards
 * the content to the wrapped input connection only when the listener declines, and this holds for
 * null content too. The two lists record what the listener and the wrapped connection each
 * received.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentCommitConnectionTest {

    private final List<InputContentInfoCompat> heard = new ArrayList<>();
    private final List<InputContentInfo> passedOn = new ArrayList<>();

    private ContentCommitConnection connection(boolean consume) {
        View view = new View(RuntimeEnvironment.getApplication());
        // Records whatever reaches the wrapped connection and accepts it.
        BaseInputConnection wrapped = new BaseInputConnection(view, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                passedOn.add(info);
                return true;
            }
        };
        // The listener records the compat wrapper it gets and answers with consume, which decides
        // whether the content goes any further.
        return new ContentCommitConnection(wrapped, (info, flags, opts) -> {
            heard.add(info);
            return consume;
        });
    }

    @Test
    public void theListenerTakesCommittedContentFirst() {
        Uri uri = Uri.parse("content://images/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("image", new String[] {"image/png"}));

        // The listener consumes the content, so the call reports success without reaching the
        // wrapped connection.
        assertTrue(connection(true).commitContent(info, 0, null));

        assertEquals(uri, heard.get(0).getContentUri());
        // unwrap yields the very InputContentInfo that was committed.
        assertEquals(info, heard.get(0).unwrap());
        assertTrue(passedOn.isEmpty());
    }

    @Test
    public void refusedOrEmptyContentGoesToTheWrappedConnection() {
        InputContentInfo info = new InputContentInfo(Uri.parse("content://images/2"), new ClipDescription("image", new String[] {"image/png"}));
        ContentCommitConnection connection = connection(false);
        // The listener declines here, so this true comes from the wrapped connection.
        assertTrue(connection.commitContent(info, 0, null));
        // Null content still goes to the listener first, as a null, and then passes through
        // unchanged.
        assertTrue(connection.commitContent(null, 0, null));
        assertEquals(info, heard.get(0).unwrap());
        assertNull(heard.get(1));
        assertEquals(info, passedOn.get(0));
        assertNull(passedOn.get(1));
    }
}
