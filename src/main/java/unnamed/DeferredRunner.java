/*
 * Runnable that calls loadThemes on the ThemeViewModel it was given when run.
 */
package unnamed;

public final class DeferredRunner implements Runnable {
   public final ThemeViewModel owner;

   @Override
   public final void run() {
      this.owner.loadThemes();
   }

   public DeferredRunner(ThemeViewModel owner) {
      this.owner = owner;
   }
}
