/*
 * Unit tests for three solver pieces, driven directly with no Android runtime. VariableSet keeps
 * its rows in an array that grows past its size, ignores a row that is added twice, and removes a
 * row by shifting the later ones down. Solving it sends the value to each row it holds and then
 * empties it. WidgetMeasurer.resolveDimensions is checked for a widget with dimension behaviour 4
 * on both axes inside a fixed 400 by 300 parent, with a worked set of margins. ChildrenMarker is
 * checked to mark only the first widgetsCount entries. The Row stub logs which callback it
 * received, so the tests can see how each row was notified.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SolverTest {
    /**
     * Records "row" for updateFromRow and "var " plus the variable's value for updateFromVariable,
     * so a test can check both the callback that ran and the value it was given.
     */
    static class Row implements SolverRow {
        final List<String> log = new ArrayList<>();

        @Override
        public void updateFromRow(ChainLinearSolver solver, SolverRow row, boolean removeFromDefinition) {
            log.add("row");
        }

        @Override
        public void updateFromVariable(ChainLinearSolver solver, VariableSet variable, boolean removeFromDefinition) {
            log.add("var " + variable.value);
        }
    }

    @Test
    public void variableSetAddsRemovesAndSolvesRows() {
        VariableSet variable = new VariableSet(1);
        Row[] rows = new Row[20];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new Row();
            variable.addRow(rows[i]);
        }
        // Adding a row that is already held leaves the size at 20.
        variable.addRow(rows[3]);
        assertEquals(20, variable.size);
        // After 20 adds the backing array has grown to 32 slots, so only the first size entries
        // are meaningful.
        assertEquals(32, variable.rows.length);
        variable.removeRow(rows[0]);
        // Removing a row that is no longer held does nothing; the size drops by one only once.
        variable.removeRow(rows[0]);
        assertEquals(19, variable.size);
        // Removal shifts the later rows down and keeps their order.
        assertSame(rows[1], variable.rows[0]);

        // With value 7, each of the 19 held rows gets updateFromVariable (logged as "var 7.0");
        // then the rows are emptied and unresolved is set. rows[0] was removed earlier, so its log
        // stays empty.
        variable.solve(new ChainLinearSolver(), 7);
        assertEquals(0, variable.size);
        assertTrue(variable.unresolved);
        assertEquals("[]", rows[0].log.toString());
        assertEquals("[var 7.0]", rows[19].log.toString());

        variable.addRow(rows[0]);
        // clearRows calls updateFromRow on each held row with the given row and then empties the
        // set.
        variable.clearRows(new ChainLinearSolver(), new Row());
        assertEquals("[row]", rows[0].log.toString());
        assertEquals(0, variable.size);
    }

    @Test
    public void matchParentWidgetIsPinnedToItsParent() {
        ChainParentWidget parent = new ChainParentWidget();
        parent.width = 400;
        parent.height = 300;
        ChainWidget widget = new ChainWidget();
        // Worked example with behaviour 4 on both axes: x = 16, width = 400 − 16 − 24 = 360, right
        // anchor = 16 + 360 = 376; y = 10, height = 300 − 10 − 20 = 270, baseline = 10 + 12 = 22;
        // horizontalResolution becomes 2.
        widget.dimensionBehaviors = new int[] {4, 4};
        widget.leftAnchor.margin = 16;
        widget.rightAnchor.margin = 24;
        widget.topAnchor.margin = 10;
        widget.bottomAnchor.margin = 20;
        widget.baselineDistance = 12;
        WidgetMeasurer.resolveDimensions(parent, new ChainLinearSolver(), widget);
        assertEquals(2, widget.horizontalResolution);
        assertEquals(16, widget.x);
        assertEquals(360, widget.width);
        assertEquals(376f, widget.rightAnchor.solverVariable.value, 0f);
        assertEquals(10, widget.y);
        assertEquals(270, widget.height);
        assertEquals(22f, widget.baselineAnchor.solverVariable.value, 0f);

        // A parent wrapping its width leaves the width alone; minHeight wins over a smaller fit.
        parent.dimensionBehaviors[0] = 2;
        // Height is 270 to fit the parent, but minHeight 500 is larger, so 500 is used; x is reset
        // so the test can show that the horizontal pass no longer writes it (resolution stays −1).
        widget.minHeight = 500;
        widget.x = 0;
        WidgetMeasurer.resolveDimensions(parent, new ChainLinearSolver(), widget);
        assertEquals(-1, widget.horizontalResolution);
        assertEquals(0, widget.x);
        assertEquals(500, widget.height);

        // Fits a check that every bit of the flag is set: 6 & 2 is 2, while 6 & 3 is 2 rather than
        // 3.
        assertTrue(WidgetMeasurer.hasFlag(6, 2));
        assertFalse(WidgetMeasurer.hasFlag(6, 3));
    }

    @Test
    public void childrenMarkerMarksCountedWidgets() {
        ChildrenMarker marker = new ChildrenMarker();
        ChainWidget first = new ChainWidget();
        ChainWidget beyondCount = new ChainWidget();
        // The null entry inside the counted range is skipped, and the third widget lies past
        // widgetsCount 2, so it stays unmarked.
        marker.widgets = new ChainWidget[] {first, null, beyondCount};
        marker.widgetsCount = 2;
        marker.markChildren(new ChainParentWidget());
        assertTrue(first.marked);
        assertFalse(beyondCount.marked);
    }
}
