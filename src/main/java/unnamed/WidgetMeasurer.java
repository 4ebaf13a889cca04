package unnamed;

public class WidgetMeasurer {
    public static boolean[] flags = new boolean[3];

    /**
     * True only when every bit of i2 is set in i. For example, (6, 2) is true and (6, 3) is false.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }

    /**
     * Pins a widget directly in the solver, per axis, when its behavior is 4 and the parent's is
     * not 2. A resolution of -1 means not set here, and 2 means set here.
     */
    public static void resolveDimensions(ChainParentWidget chainParentWidget, ChainLinearSolver chainLinearSolver, ChainWidget chainWidget) {
        chainWidget.horizontalResolution = -1;
        chainWidget.verticalResolution = -1;
        if (chainParentWidget.dimensionBehaviors[0] != 2 && chainWidget.dimensionBehaviors[0] == 4) {
            int left = chainWidget.leftAnchor.margin;
            // The right edge is the parent width minus the right margin. With width 400 and
            // margins 16 and 24, x is 16 and width is 360.
            int right = chainParentWidget.getWidth() - chainWidget.rightAnchor.margin;
            WidgetAnchor leftAnchor = chainWidget.leftAnchor;
            leftAnchor.solverVariable = chainLinearSolver.createObjectVariable(leftAnchor);
            WidgetAnchor rightAnchor = chainWidget.rightAnchor;
            rightAnchor.solverVariable = chainLinearSolver.createObjectVariable(rightAnchor);
            chainLinearSolver.addEquality(chainWidget.leftAnchor.solverVariable, left);
            chainLinearSolver.addEquality(chainWidget.rightAnchor.solverVariable, right);
            chainWidget.horizontalResolution = 2;
            chainWidget.x = left;
            int i2 = right - left;
            chainWidget.width = i2;
            int i3 = chainWidget.minWidth;
            // The width is raised to minWidth, but the anchor equalities stay as set. The edges
            // and the size can then disagree.
            if (i2 < i3) {
                chainWidget.width = i3;
            }
        }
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
            // visibility is 8 (View.GONE). It sits at top plus baselineDistance.
            if (chainWidget.baselineDistance > 0 || chainWidget.visibility == 8) {
                WidgetAnchor baselineAnchor = chainWidget.baselineAnchor;
                baselineAnchor.solverVariable = chainLinearSolver.createObjectVariable(baselineAnchor);
                chainLinearSolver.addEquality(chainWidget.baselineAnchor.solverVariable, chainWidget.baselineDistance + top);
            }
            chainWidget.verticalResolution = 2;
            chainWidget.y = top;
            int i5 = bottom - top;
            chainWidget.height = i5;
            int i6 = chainWidget.minHeight;
            if (i5 < i6) {
                chainWidget.height = i6;
            }
        }
    }
}
