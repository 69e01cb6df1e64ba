package d1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction under the name the settings screen writes: b-e are the enter, exit, pop
 * enter and pop exit animations, g/h/i the back-stack flag, permission and name; f adds (1) or
 * replaces (2) a fragment and d commits, handing each on to the manager's own transaction.
 */
public final class a_2 {
    public int b;
    public int c;
    public int d;
    public int e;
    public boolean g;
    public boolean h = true;
    public String i;
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public final void f(int containerId, Fragment fragment, String tag, int op) {
        transaction.setCustomAnimations(b, c, d, e);
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
    }

    public final int d(boolean allowStateLoss) {
        if (g) {
            transaction.addToBackStack(i);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
