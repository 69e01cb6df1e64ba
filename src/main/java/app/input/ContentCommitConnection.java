/*
 * Wraps an InputConnection so that rich content committed by a keyboard goes to a listener first.
 * The wrapped connection's own commitContent runs only when the listener declines the content.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener callback;

    public ContentCommitConnection(InputConnection input, InputConnectionCompat.OnCommitContentListener listener) {
        // Passing false makes the wrapper immutable, so its target cannot be swapped later through
        // setTarget.
        super(input, false);
        this.callback = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat info = null;
        // The listener receives null when the platform info is null or the device is below N_MR1.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            info = InputContentInfoCompat.wrap(inputContentInfo);
        }
        // A true result consumes the content; false passes the original platform object on to the
        // wrapped connection.
        if (callback.onCommitContent(info, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
