package unnamed;

/**
 * The part of the constraint solver that pins anchors to fixed positions.
 */
public class ChainLinearSolver {
    /** The anchor's variable; a new one is unrestricted (type 1). */
    public VariableSet createObjectVariable(WidgetAnchor anchor) {
        // An anchor that already has a variable gets the same one back.
        return anchor.solverVariable != null ? anchor.solverVariable : new VariableSet(1);
    }

    /** Fixes variable to value; the rows that use it take the value. */
    public void addEquality(VariableSet variable, int value) {
        variable.solve(this, value);
    }
}
