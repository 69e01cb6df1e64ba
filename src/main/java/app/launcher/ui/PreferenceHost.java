package app.launcher.ui;

/**
 * Hands the About screen to its header preference, which opens links from the screen's activity.
 */
public final class PreferenceHost {
    public final AboutSettingsFragment fragment;

    public PreferenceHost(AboutSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
