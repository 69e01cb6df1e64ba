/*
 * Static wrappers over platform calls: requesting and checking the home role through RoleManager,
 * saving styleable attribute data on a CoordinatorLayout with its default style attribute, and
 * binding a service whose callbacks run on a given Executor.
 */
package app.settings;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prisafen.launcher.R;

import java.util.concurrent.Executor;

public abstract class RoleHelper {
    public static Intent createHomeRoleIntent(
            RoleManager roleManager
    ) {
        // The returned Intent must be launched for a result, and the user's choice is not known
        // until then.
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
    }

    public static void saveStyleableAttributes(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray typedArray
    ) {
        coordinatorLayout.saveAttributeDataForStyleable(
                context,
                attrs,
                attributeSet,
                typedArray,
                com.prisafen.launcher.R.attr.coordinatorLayoutStyle,
                0
        );
    }

    /**
     * Takes the flags first but passes them to Context.bindService in the order intent, flags,
     * executor, connection; a false result means the bind did not start.
     */
    public static boolean bindServiceOnExecutor(
            int flags,
            Context context,
            Intent intent,
            ServiceConnection connection,
            Executor executor
    ) {
        return context.bindService(
                intent,
                flags,
                executor,
                connection
        );
    }

    public static boolean isHomeRoleHeld(
            RoleManager roleManager
    ) {
        return roleManager.isRoleHeld(RoleManager.ROLE_HOME);
    }
}
