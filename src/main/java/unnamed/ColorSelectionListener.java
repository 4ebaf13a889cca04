package unnamed;

import ua.solmemex.reedit.db.objects.theme.SRThemeMetadata;

public final class ColorSelectionListener implements ExceptionHandler {
    public final ErrorHandler owner;

    public ColorSelectionListener(ErrorHandler errorHandler) {
        this.owner = errorHandler;
    }

    @Override // unnamed.ExceptionHandler
    public final void accept(Object obj) {
        ErrorHandler errorHandler = this.owner;
        // The selected value must be an Integer id.
        Integer num = (Integer) obj;
        SRThemeMetadata sRThemeMetadata = errorHandler.model.metadata;
        // Editing becomes restricted to the chosen id before the theme is updated.
        sRThemeMetadata.restrictEditing = true;
        sRThemeMetadata.restrictAllowedId = num;
        errorHandler.updateTheme();
        // The follow-up task is posted to run later on the main handler, after this callback
        // returns.
        MainThreadExecutor.handler.post(new ColorAppliedTask(errorHandler));
    }
}
