// Stand-in of the lock-screen host's plug-in SDK.
package com.telvitia.creativelocker.pluginsdk;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public interface IPlugin {
	String getVersionName();

	int getVersionCode();

	String getName();

	String getType();

	String getPackageName();

	boolean isRequired();

	void setContext(Context context);

	Context getContext();

	Resources getResources();

	void setResources(Resources resources);

	View getPluginView(Context context, Resources hostResources);

	PluginView getPlugin();

	void setVisibility(int visibility);
}
