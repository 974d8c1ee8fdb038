// Stand-in of the lock-screen host's plug-in SDK.
package com.telvitia.creativelocker.pluginsdk.slider;

import com.telvitia.creativelocker.pluginsdk.IPlugin;

public interface ISliderPlugin extends IPlugin {
	void onStartSlide();

	void onStopSlide();

	void onCancelSlide();
}
