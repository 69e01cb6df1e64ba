package solver;

import viewcontext.ViewContext;

/**
 * A row of the solver: constant plus the sum of variables times their coefficients, defining
 * pivot when it has one. Each kind of row chooses its own pivot and takes in other rows.
 */
public abstract class SolverRow {
    public SolverVariable pivot;
    public final VariableSet variables = new VariableSet();
    public float constant;

    public SolverRow(ViewContext viewContext) {
    }

    public abstract SolverVariable pickPivot(boolean[] excluded);

    public abstract boolean isEmpty();

    public abstract void updateFromRow(LinearSystem linearSystem, SolverRow sourceRow, boolean isTemporary);

    /**
     * The variable now holds a fixed value: its term moves into the constant and it leaves the row.
     */
    public void updateFromVariable(LinearSystem linearSystem, SolverVariable variable, boolean removeFromDefinition) {
        constant += variable.value * variables.remove(variable);
    }
}
