/*
 * Empty stand-in for an SDK 36 class: Robolectric 4.18.1's WallpaperManager shadow names it in its
 * methods and SDK 35's android-all lacks it, so that shadow can't load without it. Test source.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
