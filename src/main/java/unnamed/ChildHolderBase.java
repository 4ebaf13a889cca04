package unnamed;

/**
 * A helper that holds the first widgetsCount of widgets.
 */
public abstract class ChildHolderBase {
    /**
     * Room for four; only the first widgetsCount entries count.
     */
    public ChainWidget[] widgets = new ChainWidget[4];
    public int widgetsCount;

    public abstract void markChildren(ChainParentWidget parent);
}
