/*
 * A single click listener shared by unrelated views, which picks its action from the integer type
 * given at construction and casts target to the class that action expects. Type 0 cancels the icon
 * settings dialog and 1 forwards an app item click. Type 2 shuffles the settings icon preview, 3
 * dismisses a date picker, 4 clears a text field and 5 delegates to an icon click handler. Every
 * other value toggles password masking. A target that does not match its type throws
 * ClassCastException when the click arrives.
 */
package app.settings2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.prisafen.launcher.ui.widget.SettingsAppIconPreview;

import app.view.AppItemListener;
import app.view.AppViewHolder;

import app.launcher.AppEntry;

import endicon.ClearTextIconHandler;
import endicon.IconClickHandler;
import endicon.PasswordToggleHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch; any value other than 0 to 5, negatives included, takes the
     * default password-toggle branch.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                IconSettingsDialog dialog = (IconSettingsDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissDialog(false, false);
                break;
            }
            case 1:  {
                AppViewHolder holder = (AppViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                AppEntry appEntryData = holder.iconView.getData();
                // An icon view with no bound entry ignores the click, and so does a holder with no
                // listener.
                if (appEntryData != null) {
                    AppItemListener listener = holder.listener;
                    if (listener != null) {
                        listener.onItemClick(holder.itemView, appEntryData);
                    }
                    break;
                }
                break;
            }
            case 2: {
                SettingsAppIconPreview settingsAppIconPreview = (SettingsAppIconPreview) target;
                Intrinsics.checkNotNullParameter(settingsAppIconPreview, "this$0");
                // While isAnimating is set, clicks are ignored. A new app is picked before the
                // fade-out animation starts.
                if (!settingsAppIconPreview.isAnimating) {
                    settingsAppIconPreview.pickRandomApp();
                    settingsAppIconPreview.iconContainer.startAnimation(settingsAppIconPreview.fadeOutAnimation);
                    break;
                }
                break;
            }
            case 3: {
                MaterialDatePicker picker = (MaterialDatePicker) target;
                picker.dismiss();
                break;
            }
            case 4:  {
                ClearTextIconHandler clearHandler = (ClearTextIconHandler) target;
                EditText editText = clearHandler.editText;
                // With no field attached nothing happens. Otherwise the text is emptied first and
                // refreshState then lets the handler re-evaluate its state for the empty field.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearHandler.refreshState();
                    break;
                }
                break;
            }
            case 5:  {
                ((IconClickHandler) target).handleClick();
                break;
            }
            default: {
                PasswordToggleHandler toggleHandler = (PasswordToggleHandler) target;
                TextView textView = toggleHandler.textField;
                if (textView != null) {
                    // Saved before the transformation method is swapped so the cursor can be put
                    // back afterward; a value of -1, meaning no selection, skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleHandler.textField;
                    // Any method other than PasswordTransformationMethod, including none, switches
                    // to masked; an already masked field becomes plain text by clearing the method
                    // to null.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleHandler.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleHandler.textField.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleHandler.textField.setSelection(selectionEnd);
                    }
                    toggleHandler.refreshState();
                    break;
                }
            }
        }
    }
}
