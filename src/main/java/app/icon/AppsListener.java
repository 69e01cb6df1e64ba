/*
 * Callback through which AppListManager's poll timer delivers a copy of the entry map after it has
 * been marked dirty.
 */
package app.icon;

import java.util.HashMap;

public interface AppsListener {

    void onAppsChanged(HashMap hashMap);
}
