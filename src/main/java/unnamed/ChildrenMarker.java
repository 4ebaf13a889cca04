/*
 * Marks every non-null widget among the first widgetsCount entries of the inherited widgets array.
 */
package unnamed;

public class ChildrenMarker extends ChildHolderBase {

    @Override // unnamed.ChildHolderBase
    public void markChildren(ChainParentWidget parent) {
        for (int i = 0; i < this.widgetsCount; i++) {
            ChainWidget widget = this.widgets[i];
            if (widget != null) {
                widget.marked = true;
            }
        }
    }
}
