/*
 * Resolves two StatusBarManager methods by reflection once, when the class loads. Each lookup is
 * tried on its own, so either field can be null while the other is set. Callers have to check for
 * null before invoking.
 */
package appsort;

import java.lang.reflect.Method;

public abstract class StatusBarMethods {
    public static final Method expandPanelsMethod;
    public static final Method collapsePanelsMethod;

    static {
        Method expandPanels = null;
        try {
            Class<?> cls = Class.forName("android.app.StatusBarManager");
            expandPanels = cls.getMethod("expandNotificationsPanel");
            expandPanels.setAccessible(true);
        } catch (Exception e) {
            expandPanels = null;
        }
        expandPanelsMethod = expandPanels;
        Method collapsePanels = null;
        try {
            Class<?> cls = Class.forName("android.app.StatusBarManager");
            collapsePanels = cls.getMethod("collapsePanels");
            collapsePanels.setAccessible(true);
        } catch (Exception e) {
            collapsePanels = null;
        }
        collapsePanelsMethod = collapsePanels;
    }
}
