/*
 * Captures a callback, a request and a payload so the call can run later; run casts the target to
 * ActionController.Listener and passes it the request, then the payload.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
    public final ActionHandler.Callback target;
    public final ThemeSource payload;

    public final ThemeRequest request;

    @Override
    public void run() {
        ((ActionController.Listener) this.target).handle(this.request, this.payload);
    }

    public CallbackRunnable(ActionHandler.Callback target, ThemeRequest request, ThemeSource payload) {
        this.target = target;
        this.request = request;
        this.payload = payload;
    }
}
