/*
 * Handles three search-screen buttons with one listener class, picked by the mode fixed at
 * construction. Mode 0 hides the search through the fragment's navigator, 1 empties the search
 * field and gives it focus, and any other value opens SettingsActivity with a fade transition.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prisafen.launcher.ui.activity.HomeActivity;
import com.prisafen.launcher.ui.activity.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final SearchFragment searchFragment;
    
	public ClickHandler(SearchFragment searchFragment, int mode) {
    	this.mode = mode;
        this.searchFragment = searchFragment;
	}

	@Override
	public void onClick(View v) {
	    int mode = this.mode;
        SearchFragment fragment = this.searchFragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Navigator navigator = fragment.navigator;
                // Without a navigator the click does nothing; with one, it must be a HomeActivity
                // or the cast throws.
                if (navigator != null) {
                    ((HomeActivity) navigator).setSearchVisible(false);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The field is read again after setText, and if it is null either time the click
                // throws instead of clearing.
                TextView textView = fragment.searchEditText;
                if (textView != null) {
                    textView.setText("");
                    View editText = fragment.searchEditText;
                    if (editText != null) {
                        editText.requestFocus();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and then the click is
                // ignored.
                if (activity != null) {
                    Intent intent = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(intent);
                    // Called right after startActivity, so the fades replace the default
                    // transition for this launch.
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                return;
        }
	}

}
