package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in a method, and the
 * SDK 35 classes lack it, so the shadow can't load and WallpaperManager.getInstance fails. This
 * empty class, for tests only, lets it load.
 */
public class WallpaperDescription {
}
