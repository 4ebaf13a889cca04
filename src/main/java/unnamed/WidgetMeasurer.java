/*
 * Resolves a child widget's position and size directly from its parent's size and its own anchor
 * margins, one axis at a time, and records each pinned anchor as an equality in the solver. An
 * axis is handled only when the child's dimension behavior on it is 4 and the parent's is not 2;
 * any other axis is left unresolved at -1.
 */
package unnamed;

import android.view.View;

public class WidgetMeasurer {
    public static boolean[] flags = new boolean[3];

    /**
     * True only when every bit of flag is set in value. For example, (6, 2) is true and (6, 3) is false.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    public static void resolveDimensions(ChainParentWidget chainParentWidget, ChainLinearSolver chainLinearSolver, ChainWidget chainWidget) {
        // Both axes start unresolved at -1; an axis handled below is set to 2.
        chainWidget.horizontalResolution = -1;
        chainWidget.verticalResolution = -1;
        // Horizontal example: parent width 300, left margin 10 and right margin 20 give x 10,
        // right edge 280 and width 270. A minWidth of 300 raises the width to 300, while the
        // solver edges stay at 10 and 280.
        if (chainParentWidget.dimensionBehaviors[0] != 2 && chainWidget.dimensionBehaviors[0] == 4) {
            int left = chainWidget.leftAnchor.margin;
            int right = chainParentWidget.getWidth() - chainWidget.rightAnchor.margin;
            WidgetAnchor leftAnchor = chainWidget.leftAnchor;
            leftAnchor.solverVariable = chainLinearSolver.createObjectVariable(leftAnchor);
            WidgetAnchor rightAnchor = chainWidget.rightAnchor;
            rightAnchor.solverVariable = chainLinearSolver.createObjectVariable(rightAnchor);
            chainLinearSolver.addEquality(chainWidget.leftAnchor.solverVariable, left);
            chainLinearSolver.addEquality(chainWidget.rightAnchor.solverVariable, right);
            chainWidget.horizontalResolution = 2;
            chainWidget.x = left;
            int width = right - left;
            chainWidget.width = width;
            int minWidth = chainWidget.minWidth;
            if (width < minWidth) {
                chainWidget.width = minWidth;
            }
        }
        // The vertical axis follows the same rule: top is the top margin, and bottom is the parent
        // height minus the bottom margin.
        if (chainParentWidget.dimensionBehaviors[1] != 2 && chainWidget.dimensionBehaviors[1] == 4) {
            int top = chainWidget.topAnchor.margin;
            int bottom = chainParentWidget.getHeight() - chainWidget.bottomAnchor.margin;
            WidgetAnchor topAnchor = chainWidget.topAnchor;
            topAnchor.solverVariable = chainLinearSolver.createObjectVariable(topAnchor);
            WidgetAnchor bottomAnchor = chainWidget.bottomAnchor;
            bottomAnchor.solverVariable = chainLinearSolver.createObjectVariable(bottomAnchor);
            chainLinearSolver.addEquality(chainWidget.topAnchor.solverVariable, top);
            chainLinearSolver.addEquality(chainWidget.bottomAnchor.solverVariable, bottom);
            // The baseline is constrained only when there is a baseline distance, or when
            // visibility is View.GONE. It sits at top plus baselineDistance.
            if (chainWidget.baselineDistance > 0 || chainWidget.visibility == View.GONE) {
                WidgetAnchor baselineAnchor = chainWidget.baselineAnchor;
                baselineAnchor.solverVariable = chainLinearSolver.createObjectVariable(baselineAnchor);
                chainLinearSolver.addEquality(chainWidget.baselineAnchor.solverVariable, chainWidget.baselineDistance + top);
            }
            chainWidget.verticalResolution = 2;
            chainWidget.y = top;
            int height = bottom - top;
            chainWidget.height = height;
            int minHeight = chainWidget.minHeight;
            // Height is only ever raised to minHeight, never lowered, and y stays at top.
            if (height < minHeight) {
                chainWidget.height = minHeight;
            }
        }
    }
}
