/*
 * When a spinner item at a valid position is picked and the owner has a popup, tells that popup to
 * show its list selection again; clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item selection listener for a spinner.
 */
public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SpinnerOwner owner;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (pos != AdapterView.INVALID_POSITION && owner.popup != null) {
            owner.popup.setListSelectionHidden(false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Ctor.
     * @param owner spinners owner
     */
    public SpinnerSelectionListener(SpinnerOwner owner) {
        this.owner = owner;
    }
}
