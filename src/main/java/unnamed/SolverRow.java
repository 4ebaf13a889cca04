package unnamed;

/**
 * A row of the solver, updated when a row or a variable it uses changes.
 */
public interface SolverRow {
    /**
     * Both hooks receive the owning solver together with the row or variable that changed.
     */
    void updateFromRow(ChainLinearSolver solver, SolverRow row, boolean removeFromDefinition);

    void updateFromVariable(ChainLinearSolver solver, VariableSet variable, boolean removeFromDefinition);
}
