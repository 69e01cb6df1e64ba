package app.launcher;

import java.util.ArrayList;

/** Holds a list of items and the selected index */
public final class AppListState {

    public final ArrayList items = new ArrayList<>();
    /**
     * A value of -1 means no item is selected.
     */
    public int selectedIndex = -1;
    /** How many cells one page shows. */
    public int pageSize;
}
