/*
 * Restricts editing of the owner's theme to a single allowed id, refreshes the theme, then posts a
 * ColorAppliedTask to the main-thread handler.
 */
package unnamed;

import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;

public final class ColorSelectionListener implements ExceptionHandler {
    public final ErrorHandler owner;

    public ColorSelectionListener(ErrorHandler errorHandler) {
        this.owner = errorHandler;
    }

    @Override // unnamed.ExceptionHandler
    public final void accept(Object value) {
        // A value that is not an Integer throws ClassCastException here.
        Integer allowedId = (Integer) value;
        SRThemeMetadata metadata = this.owner.model.metadata;
        metadata.restrictEditing = true;
        metadata.restrictAllowedId = allowedId;
        // The metadata is set first so that updateTheme already sees the restriction.
        this.owner.updateTheme();
        MainThreadExecutor.handler.post(new ColorAppliedTask(this.owner));
    }
}
