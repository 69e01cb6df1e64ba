package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

/** A date picker dialog under the name ClickDispatcher case 3 uses: e0 closes it. */
public class m_2 extends DialogFragment {
    public static final int M0 = 0;

    public final void e0() {
        dismiss();
    }
}
