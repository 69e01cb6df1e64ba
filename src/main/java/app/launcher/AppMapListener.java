/*
 * Callback that receives the loaded apps as one raw HashMap.
 */
package app.launcher;

import java.util.HashMap;

public interface AppMapListener {
    void onAppsLoaded(HashMap apps);
}
