package unnamed;

/**
 * One edge of a ChainWidget: its margin and its variable in the solver.
 */
public class WidgetAnchor {
    /**
     * Plain holder; margin gets no range or sign check.
     */
    public int margin;
    public VariableSet solverVariable;
}
