// Stand-in of the lock-screen host's plug-in SDK.
package com.telvitia.creativelocker.pluginsdk.theme;

import android.graphics.drawable.Drawable;

/** What a theme hands in. */
public interface IThemePlugin {
	/** The theme's image of that name, or null where it has none. */
	Drawable getDrawable(String name);

	/** The theme's dimension of that name in pixels, or -1 where it has none. */
	float getDimen(String name);
}
