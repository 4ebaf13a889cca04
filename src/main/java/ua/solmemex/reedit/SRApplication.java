package ua.solmemex.reedit;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import unnamed.Database;
import unnamed.Dispatcher;
import unnamed.LayoutInflaterUtils;
import unnamed.SRJsonDB;
import unnamed.ThemeAttrs;

/**
 * The application: keeps itself and the bundled data reachable statically, sets up the theme
 * engine and binds the host app's theme service.
 */
public class SRApplication extends Application {
    public static SRApplication instance;
    public static Database db;
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the Companion getters work for everything created below; they return null
        // before onCreate.
        instance = this;
        // The theme engine and ThemeData.DEFAULT read these, so they are set first.
        LayoutInflaterUtils.appContext = this;
        LayoutInflaterUtils.resources = getResources();
        LayoutInflaterUtils.inflater = LayoutInflater.from(this);
        ThemeAttrs.init(this);
        db = SRJsonDB.load(this);
        Dispatcher.bind(this);
    }

    public static final class Companion {
        private Companion() {}

        public SRApplication getInstance() {
            return instance;
        }

        public Context getContext() {
            return instance;
        }

        public Context getAppContext() {
            return instance.getApplicationContext();
        }

        public int dpToPx(int dp) {
            // Truncates: 3 dp at density 2.625 gives 7.875, returned as 7.
            return (int) (dp * instance.getResources().getDisplayMetrics().density);
        }
    }
}
