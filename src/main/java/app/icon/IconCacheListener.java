package app.icon;

/** Hears that the icon of an app id was rendered and saved. */
public interface IconCacheListener {
    void onIconCached(String id);
}
