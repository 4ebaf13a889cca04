/*
 * Holds layout state for one constrained element: edge and baseline positions, the elements each
 * side is anchored to, a ratio, dependent elements, and a resolved flag per edge. The constructor
 * sets only the owner, index and fixed flag, and dependents stays null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintNode {
    public int top;
    public int left;
    public int right;
    public int bottom;
    public int baseline;
    public LayoutElement owner;
    public LayoutElement leftAnchor;
    public LayoutElement topAnchor;
    public LayoutElement rightAnchor;
    public LayoutElement bottomAnchor;
    public LayoutElement baselineAnchor;
    public LayoutElement centerAnchor;
    public int index;
    public float ratio = 0.0f;
    public ArrayList<LayoutElement> dependents;
    public boolean isFixed = false;
    public boolean isTopResolved;
    public boolean isLeftResolved;
    public boolean isRightResolved;
    public boolean isBottomResolved;

    public ConstraintNode(LayoutElement owner, int index, boolean fixed) {
        this.owner = owner;
        this.index = index;
        isFixed = fixed;
    }
}
