package unnamed;

/**
 * Runnable that tells its view model to load the themes.
 */
public final class ThemeCallback implements Runnable {
    public final ThemeViewModel viewModel;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // Every run calls loadThemes again; nothing here stops repeated calls.
        viewModel.loadThemes();
    }

    public ThemeCallback(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
