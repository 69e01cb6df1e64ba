package endicon;

import android.view.View;
import android.widget.EditText;

/** A text field's clear-text end icon (ClickDispatcher case 4): shown only while there is text. */
public final class ClearTextIconHandler {
    public final EditText editText;
    public final View icon;

    public ClearTextIconHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public final void refreshState() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
