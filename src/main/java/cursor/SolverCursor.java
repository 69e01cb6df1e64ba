package cursor;

import solver.ObjectiveRow;
import solver.SolverVariable;

import java.util.Arrays;

/**
 * Points at one variable of a goal row, to read its coefficients and print them.
 */
public final class SolverCursor {
    public final ObjectiveRow row;
    public SolverVariable variable;

    public SolverCursor(ObjectiveRow row) {
        this.row = row;
    }

    @Override
    public String toString() {
        return variable == null ? "null" : variable + Arrays.toString(variable.coefficients);
    }
}
