/*
 * Holds one solver variable's value and the SolverRow objects that refer to it. addRow skips
 * duplicates and doubles the array when it is full. removeRow shifts later rows down to keep their
 * order. solve stores the value, pushes it into each row through updateFromVariable and empties
 * the list. clearRows does the same through updateFromRow. reset prepares the object for reuse
 * with order 5.
 */
package unnamed;

import java.util.Arrays;

public class VariableSet {
    public static int nextId = 1;
    public int order;
    public float value;

    public int startIndex = -1;
    public int endIndex = -1;
    public int flags = 0;
    public boolean unresolved = false;

    public float[] values = new float[9];
    public float[] tmpValues = new float[9];
    public SolverRow[] rows = new SolverRow[16];
    public int size = 0;

    public int count = 0;

    public boolean dirty;
    public int pivot = -1;

    public VariableSet(int type) {
        this.order = type;
    }

    public final void addRow(SolverRow r) {
        for (int i = 0; i < size; i++) {
            if (rows[i] == r) {
                return;
            }
        }
        // Example: with 16 rows stored, adding a 17th copies the array into one of length 32.
        if (size >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[size] = r;
        size++;
    }

    public final void removeRow(SolverRow r) {
        int rowCount = size;
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == r) {
                // Each later row moves down one slot, so the rows keep their relative order.
                for (int j = i; j < rowCount - 1; j++) {
                    rows[j] = rows[j + 1];
                }
                size--;
                return;
            }
        }
    }

    public final void clearRows(ChainLinearSolver calculationState, SolverRow self) {
        for (int i = 0, rowCount = size; i < rowCount; i++) {
            rows[i].updateFromRow(calculationState, self, false);
        }
        size = 0;
    }

    public void reset() {
        this.order = 5;
        flags = 0;
        startIndex = -1;
        endIndex = -1;
        value = 0;
        unresolved = false;
        pivot = -1;
        for (int i = 0; i < size; i++) {
            rows[i] = null;
        }
        size = 0;
        count = 0;
        dirty = false;
        Arrays.fill(tmpValues, 0);

    }

    public void solve(ChainLinearSolver calculationState, float value) {
        this.value = value;
        unresolved = true;
        pivot = -1;
        endIndex = -1;
        for (int i = 0, rowCount = size; i < rowCount; i++) {
            rows[i].updateFromVariable(calculationState, this, false);
        }
        // The list is emptied once every row has received the value.
        size = 0;
    }

    @Override
    public String toString() {
        return Strings.builder("").append(startIndex).toString();
    }
}
