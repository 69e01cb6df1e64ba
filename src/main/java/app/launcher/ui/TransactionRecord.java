package app.launcher.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction whose animations and back-stack entry the settings screen sets as fields:
 * doAddOp adds (1) or replaces (2) a fragment and commit commits, handing each on to the manager's
 * own transaction.
 */
public final class TransactionRecord {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public boolean addToBackStack;
    public boolean allowAddToBackStack = true;
    public String name;
    private final FragmentTransaction transaction;

    public TransactionRecord(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
    }

    public final int commit(boolean allowStateLoss) {
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
