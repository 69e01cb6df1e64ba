package endicon;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** A password field's show/hide end icon (ClickDispatcher default case): checked while shown. */
public final class PasswordToggleHandler {
    public final EditText textField;
    public final View icon;

    public PasswordToggleHandler(EditText textField, View icon) {
        this.textField = textField;
        this.icon = icon;
    }

    public final void refreshState() {
        icon.setActivated(!(textField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
