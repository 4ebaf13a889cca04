/*
 * Builds the settings screen. It inflates a preference XML with a standalone PreferenceManager
 * under a themed context, attaches click handlers to four keyed preferences, and shows the result
 * in a plain RecyclerView through a PreferenceGroupAdapter. openUrl sends a VIEW intent for a link
 * and is the method OpenChatClickListener calls back into.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ua.solmemex.reedit.R;

/**
 * The settings: the channel link, donations, developer support and the app's own theme.
 */
public final class SettingsScreen extends BaseFragment {
    @Override
    public View onCreateView(ViewGroup parent) {
        // Preference layouts read their styles from this overlay, so both the inflation and the
        // list below use the wrapped context.
        Context themed = new ContextThemeWrapper(context, R.style.PreferenceThemeOverlay);
        PreferenceScreen screen = new PreferenceManager(themed).inflateFromResource(themed, R.xml.settings, null);
        // If settings.xml lacks any of these four keys, findPreference gives null and the chained
        // call throws.
        screen.findPreference("channel").setOnPreferenceClickListener(new TelegramLinkListener(this));
        screen.findPreference("donate").setOnPreferenceClickListener(preference -> {
            new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.settings_donate)
                    .setMessage(R.string.settings_donate_message)
                    .setPositiveButton(R.string.settings_donate, new DonateClickListener(this))
                    .show();
            // Returning false reports the click as not consumed.
            return false;
        });
        screen.findPreference("support").setOnPreferenceClickListener(new DeveloperSupportClickListener(this));
        screen.findPreference("app_theme").setOnPreferenceClickListener(preference -> {
            // Opens the theme list as a new fragment through the screen's navigation.
            navigation.showFragment(new ThemeListPresenter());
            return false;
        });
        // Created with the themed context so that the rows the adapter inflates get the preference
        // styles.
        RecyclerView list = new RecyclerView(themed);
        list.setLayoutManager(new LinearLayoutManager(themed));
        list.setAdapter(new PreferenceGroupAdapter(screen));
        return list;
    }

    @Override
    public CharSequence getTitle() {
        return context.getString(R.string.core_settings);
    }

    public final void openUrl(String url) {
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException, and
        // it is not caught here.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
