package solver;

import java.util.ArrayList;

/**
 * The variables of a row with their coefficients, in the order they were put.
 */
public final class VariableSet {
    private final ArrayList<SolverVariable> keys = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();

    public int size() {
        return keys.size();
    }

    public SolverVariable get(int index) {
        return keys.get(index);
    }

    public float valueAt(int index) {
        return values.get(index);
    }

    /** Sets the coefficient of variable, adding it when absent. */
    public void put(SolverVariable variable, float value) {
        int index = keys.indexOf(variable);
        if (index < 0) {
            keys.add(variable);
            values.add(value);
        } else {
            values.set(index, value);
        }
    }

    /** Drops variable and returns its coefficient, 0 when it was absent. */
    public float remove(SolverVariable variable) {
        int index = keys.indexOf(variable);
        if (index < 0) return 0;
        keys.remove(index);
        return values.remove(index);
    }
}
