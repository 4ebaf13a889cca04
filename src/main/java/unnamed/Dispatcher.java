package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import ru.quamevan.sova.IThemeService;

/**
 * Binds the host app's theme service and runs tasks against it on one background thread.
 */
public final class Dispatcher {
    public static final String ACTION = "ru.quamevan.sova.IThemeService";
    public static final String HOST_PACKAGE = "ru.quamevan.sova";

    /**
     * volatile because the connection callbacks write it on the main thread, while execute may
     * read it from any thread.
     */
    public static volatile IThemeService service;
    /** Runs on the main thread when a connection arrives: the shown home list loads. */
    public static Runnable onConnected;
    private static Context context;
    private static Handler handler;

    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A bind that finds no service may still report a connection, with no binder.
            service = binder == null ? null : new IThemeService.Stub.Proxy(binder);
            if (service != null && onConnected != null) onConnected.run();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Tasks already posted keep the proxy they were handed. New tasks are dropped until
            // the service connects again.
            service = null;
        }
    };

    private Dispatcher() {}

    public static void bind(Context ctx) {
        context = ctx.getApplicationContext();
        // The background thread is started once and reused by later binds, so tasks run one at a
        // time in the order they are posted.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ThemeService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // Each call asks for a bind with the same connection. BIND_AUTO_CREATE starts the host's
        // service if it is not running.
        context.bindService(new Intent(ACTION).setPackage(HOST_PACKAGE), connection, Context.BIND_AUTO_CREATE);
    }

    public static boolean isConnected() {
        return service != null;
    }

    /** Runs the task with the service on the background thread; while unbound the task is dropped and a bind is tried again. */
    public static void execute(final ExceptionHandler<IThemeService> task) {
        // Read once, so the task gets the same instance that was checked here, even if a
        // disconnect clears the field before the task runs.
        final IThemeService current = service;
        if (current == null) {
            bind(context);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                task.accept(current);
            }
        });
    }
}
