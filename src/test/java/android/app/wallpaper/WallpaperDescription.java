package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its methods; SDK 35's
 * android-all lacks it, so the shadow can't load without this empty stand-in.
 */
public final class WallpaperDescription {
}
