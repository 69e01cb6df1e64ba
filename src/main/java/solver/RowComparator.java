package solver;

import java.util.Comparator;

/**
 * Orders the variables of a goal row by id.
 */
public final class RowComparator implements Comparator<SolverVariable> {
    public final ObjectiveRow row;
    public final int mode;

    public RowComparator(ObjectiveRow row, int mode) {
        this.row = row;
        this.mode = mode;
    }

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return a.id - b.id;
    }
}
