package app.launcher.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Mode 0: target is a SearchFragment whose search field's keyboard is shown or hidden.
// Other modes: target is a View; the keyboard is shown for it, through the window insets
// controller first when show is set.
class SoftKeyboardRunnable(val mode: Int, val target: Any, val show: Boolean) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // In this mode the cast throws unless target is a SearchFragment.
                val searchEditText = (target as SearchFragment).searchEditText
                val manager = searchEditText.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (show) {
                    manager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
                    manager.hideSoftInputFromWindow(searchEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
            else -> {
                val view = target as View
                if (show) {
                    val controller = ViewCompat.getWindowInsetsController(view)
                    // Without a controller, falls through to InputMethodManager.
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime())
                        return
                    }
                }
                // Throws if the input method service is unavailable.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
