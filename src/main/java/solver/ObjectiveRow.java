/*
 * Goal row of a linear solver whose variables each carry a nine-slot coefficient vector instead of
 * a single weight. rowVariables holds the first variableCount entries, re-sorted whenever an id
 * arrives out of order, and every member has inGoal set and this row registered as a client.
 * updateFromRow substitutes a defining row into the goal, and pickPivot chooses a variable from
 * it. The cursor is pointed at each variable before that variable is read.
 */
package solver;

import cursor.SolverCursor;

import viewcontext.ViewContext;

import java.util.Arrays;

public final class ObjectiveRow extends SolverRow {
    public SolverVariable[] rowVariables;
    /**
     * Scratch space for the sort in addVariable.
     */
    public SolverVariable[] sortBuffer;
    public int variableCount;
    public SolverCursor cursor;

    public ObjectiveRow(ViewContext viewContext) {
        super(viewContext);
        rowVariables = new SolverVariable[16];
        sortBuffer = new SolverVariable[16];
        cursor = new SolverCursor(this);
    }

    // Chooses the non-excluded variable whose coefficients, compared from index 8 down,
    // are the smallest and start with a negative value.
    @Override
    public SolverVariable pickPivot(boolean[] excluded) {
        // Returns null when no variable's highest non-zero slot is negative. Only a strictly
        // smaller vector replaces the candidate, so ties keep the earlier one: a value of -2 at
        // index 8 beats -1, and equal values at index 8 move the comparison to index 7.
        SolverVariable candidate = null;
        int candidateIndex = -1;

        for (int i = 0; i < variableCount; i++) {
            SolverVariable current = rowVariables[i];
            if (excluded[current.id]) continue;

            cursor.variable = current;

            if (candidateIndex == -1) {
                for (int j = 8; j >= 0; j--) {
                    float val = ((SolverVariable) cursor.variable).coefficients[j];
                    if (val > 0) {
                        break;
                    } else if (val < 0) {
                        candidateIndex = i;
                        break;
                    }
                }
            } else {
                for (int j = 8; j >= 0; j--) {
                    float candidateVal = rowVariables[candidateIndex].coefficients[j];
                    float currentVal = ((SolverVariable) cursor.variable).coefficients[j];
                    if (currentVal == candidateVal) continue;
                    if (currentVal < candidateVal) {
                        candidateIndex = i;
                    }
                    break;
                }
            }
        }

        return candidateIndex == -1 ? candidate : rowVariables[candidateIndex];
    }

    @Override
    public boolean isEmpty() {
        return variableCount == 0;
    }

    @Override
    public void updateFromRow(LinearSystem linearSystem, SolverRow sourceRow, boolean isTemporary) {
        // A source row without a pivot has nothing to substitute, so the goal is left unchanged.
        SolverVariable pivotVariable = sourceRow.pivot;
        if (pivotVariable == null) return;

        VariableSet rowVariableSet = sourceRow.variables;
        int size = rowVariableSet.size();

        for (int i = 0; i < size; i++) {
            SolverVariable variable = rowVariableSet.get(i);
            float coefficient = rowVariableSet.valueAt(i);

            cursor.variable = variable;

            // For a variable already in the goal, the pivot's vector scaled by the source
            // coefficient is added slot by slot, e.g. 0.5 + (-1.0 x 0.5) = 0. Any result smaller
            // than 0.0001 in magnitude is flushed to 0, and if all nine slots end at 0 the
            // variable leaves the goal.
            if (variable.inGoal) {
                boolean isRemoved = true;
                for (int j = 0; j < 9; j++) {
                    float updatedValue = ((SolverVariable) cursor.variable).coefficients[j] + pivotVariable.coefficients[j] * coefficient;
                    ((SolverVariable) cursor.variable).coefficients[j] = updatedValue;
                    if (Math.abs(updatedValue) < 0.0001F) {
                        ((SolverVariable) cursor.variable).coefficients[j] = 0;
                    } else {
                        isRemoved = false;
                    }
                }
                if (isRemoved) {
                    ((ObjectiveRow) cursor.row).removeVariable((SolverVariable) cursor.variable);
                }
            } else {
                // For a variable not yet in the goal, its vector is overwritten with the scaled
                // pivot vector, discarding old slot values, before it is added.
                for (int j = 0; j < 9; j++) {
                    float pivotCoefficient = pivotVariable.coefficients[j];
                    if (pivotCoefficient != 0) {
                        float updatedValue = pivotCoefficient * coefficient;
                        if (Math.abs(updatedValue) < 0.0001F) {
                            updatedValue = 0;
                        }
                        ((SolverVariable) cursor.variable).coefficients[j] = updatedValue;
                    } else {
                        ((SolverVariable) cursor.variable).coefficients[j] = 0;
                    }
                }
                addVariable(variable);
            }

            constant += coefficient * sourceRow.constant;
        }

        // The pivot is removed last, whether or not it was among the source row's variables.
        removeVariable(sourceRow.pivot);
    }

    /**
     * Doubles storage when full. When the new id is lower than the one before it, e.g. ids 2, 5
     * then 3, the list is copied to sortBuffer, sorted with RowComparator and copied back;
     * appending in id order skips the sort. updateFromRow calls this only for variables with
     * inGoal false.
     */
    public void addVariable(SolverVariable variable) {
        // Capacity check
        if (variableCount + 1 > rowVariables.length) {
            rowVariables = Arrays.copyOf(rowVariables, rowVariables.length * 2);
            sortBuffer = Arrays.copyOf(rowVariables, rowVariables.length * 2);
        }

        rowVariables[variableCount++] = variable;

        if (variableCount > 1 && rowVariables[variableCount - 2].id > variable.id) {
            for (int i = 0; i < variableCount; i++) {
                sortBuffer[i] = rowVariables[i];
            }
            Arrays.sort(sortBuffer, 0, variableCount, new RowComparator(this, 0));
            for (int i = 0; i < variableCount; i++) {
                rowVariables[i] = sortBuffer[i];
            }
        }

        variable.inGoal = true;
        variable.addClient(this);
    }

    /**
     * Shifts later entries left so the order is kept; a variable not in the row is ignored.
     */
    public void removeVariable(SolverVariable variable) {
        for (int i = 0; i < variableCount; i++) {
            if (rowVariables[i] == variable) {
                for (int j = i; j < variableCount - 1; j++) {
                    rowVariables[j] = rowVariables[j + 1];
                }
                variableCount--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Each variable's text comes from the cursor's own toString after the cursor is pointed at
        // it.
        String result = " goal -> (" + constant + ") : ";
        for (int i = 0; i < variableCount; i++) {
            SolverVariable variable = rowVariables[i];
            cursor.variable = variable;
            result += cursor + " ";
        }
        return result;
    }
}
