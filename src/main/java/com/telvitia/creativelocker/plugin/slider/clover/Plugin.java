/*
 * Describes the clover slider to the host with fixed metadata and hands out one
 * SliderCloverPluginImpl, created lazily by getPluginView and then cached. getPlugin and
 * setVisibility act on that cached view, so before the first getPluginView call they return null
 * and do nothing. The slide callbacks and setResources(Resources) do nothing.
 */
package com.telvitia.creativelocker.plugin.slider.clover;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.telvitia.creativelocker.pluginsdk.PluginView;
import com.telvitia.creativelocker.pluginsdk.slider.ISliderPlugin;

public class Plugin implements ISliderPlugin {

	private Context mContext;
	private PluginView mView;

	@Override
	public String getVersionName() {
		return "1.0";
	}

	@Override
	public int getVersionCode() {
		return 1;
	}

	@Override
	public String getName() {
		return "Slider Clover";
	}

	@Override
	public String getType() {
		return "slider_clover";
	}

	@Override
	public String getPackageName() {
		return "com.telvitia.creativelocker.plugin.slider.clover";
	}

	@Override
	public boolean isRequired() {
		return true;
	}

	@Override
	public void setContext(Context context) {
		mContext = context;
	}

	@Override
	public Resources getResources() {
		// Returns null until setContext or getPluginView has stored a context.
		return mContext != null ? mContext.getResources() : null;
	}

	@Override
	public View getPluginView(Context context, Resources hostResources) {
		mContext = context;
		// Later calls reuse the first view and ignore the new context for it, though mContext is
		// still replaced.
		if (mView == null) {
			mView = new SliderCloverPluginImpl(context, this);
		}
		return mView;
	}

	@Override
	public PluginView getPlugin() {
		return mView;
	}

	@Override
	public void setResources(Resources resources) {

	}

	@Override
	public void onStartSlide() {

	}

	@Override
	public void onStopSlide() {

	}

	@Override
	public void onCancelSlide() {

	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public void setVisibility(int visibility) {
		if (mView != null) {
			mView.setVisibility(visibility);
		}
	}
}
