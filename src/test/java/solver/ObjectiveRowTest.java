/*
 * Checks ObjectiveRow's goal bookkeeping: substituting a pivot row into the goal, dropping a
 * variable whose coefficient cancels, choosing the next pivot, and folding a variable's fixed
 * value into the rows that use it. The tests pass null where a solver is expected and set fields
 * such as pivot, constant and variables directly.
 */
package solver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ObjectiveRowTest {

    /**
     * Builds a variable with the given id and the leading entries of its coefficient array; the
     * other entries stay zero.
     */
    private static SolverVariable variable(int id, float... coefficients) {
        SolverVariable v = new SolverVariable(0);
        v.id = id;
        System.arraycopy(coefficients, 0, v.coefficients, 0, coefficients.length);
        return v;
    }

    @Test
    public void updateFromRowSubstitutesThePivot() {
        ObjectiveRow goal = new ObjectiveRow(null);
        SolverVariable pivot = variable(0, -1, 0, 2);
        SolverVariable x = variable(1, 2);
        SolverVariable y = variable(2, 9, 9);
        goal.addVariable(pivot);
        goal.addVariable(x);
        ObjectiveRow source = new ObjectiveRow(null);
        source.pivot = pivot;
        source.constant = 5;
        source.variables.put(x, 3);
        source.variables.put(y, 1);

        goal.updateFromRow(null, source, false);

        assertEquals(2, goal.variableCount);
        assertSame(x, goal.rowVariables[0]);
        assertSame(y, goal.rowVariables[1]);
        assertFalse(pivot.inGoal);
        // x gains the pivot's coefficients times 3: index 0 becomes 2 + 3×(-1) = -1, and index 2
        // becomes 0 + 3×2 = 6.
        assertArrayEquals(new float[] {-1, 0, 6, 0, 0, 0, 0, 0, 0}, x.coefficients, 0);
        // y was not in the goal: its old coefficients are replaced, not added to.
        assertArrayEquals(new float[] {-1, 0, 2, 0, 0, 0, 0, 0, 0}, y.coefficients, 0);
        assertEquals(20, goal.constant, 0);
    }

    @Test
    public void aVariableCancelledToZeroLeavesTheGoal() {
        ObjectiveRow goal = new ObjectiveRow(null);
        SolverVariable pivot = variable(0, -1);
        SolverVariable x = variable(1, 3.00001f);
        goal.addVariable(pivot);
        goal.addVariable(x);
        ObjectiveRow source = new ObjectiveRow(null);
        source.pivot = pivot;
        source.variables.put(x, 3);

        goal.updateFromRow(null, source, false);

        // x's coefficient 3.00001 minus 3 leaves about 0.00001, which is treated as zero: x leaves
        // the goal and its entry is stored as exactly 0.
        assertEquals(0, goal.variableCount);
        assertFalse(x.inGoal);
        assertEquals(0, x.coefficients[0], 0);
    }

    @Test
    public void pickPivotTakesTheSmallestNegativeNotExcluded() {
        ObjectiveRow goal = new ObjectiveRow(null);
        SolverVariable positive = variable(0, 0, 1);
        SolverVariable small = variable(1, -1);
        SolverVariable smaller = variable(2, 0, -1);
        SolverVariable smallest = variable(3, 0, -5);
        for (SolverVariable v : new SolverVariable[] {positive, small, smaller, smallest}) {
            goal.addVariable(v);
        }

        // The boolean array is indexed by variable id. smallest (-5) wins outright. With it
        // excluded, smaller wins over small although both hold -1, so the -1 at index 1 outranks
        // the one at index 0. positive is never picked, and null is returned once every negative
        // is excluded.
        assertSame(smallest, goal.pickPivot(new boolean[4]));
        assertSame(smaller, goal.pickPivot(new boolean[] {false, false, false, true}));
        assertNull(goal.pickPivot(new boolean[] {false, true, true, true}));
    }

    @Test
    public void setValueFoldsTheVariableIntoEachClientOnce() {
        ObjectiveRow row = new ObjectiveRow(null);
        SolverVariable v = variable(0);
        row.constant = 1;
        row.variables.put(v, 2);
        v.addClient(row);
        v.addClient(row);

        v.setValue(null, 3);

        // Setting v to 3 adds 2 × 3 to the constant 1, giving 7 rather than 13, so the duplicate
        // client is folded in only once; v then leaves the row and has no clients left.
        assertEquals(7, row.constant, 0);
        assertEquals(0, row.variables.size());
        assertEquals(0, v.clientCount);
    }
}
