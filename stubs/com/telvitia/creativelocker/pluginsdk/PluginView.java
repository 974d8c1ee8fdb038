// Stand-in of the lock-screen host's plug-in SDK.
package com.telvitia.creativelocker.pluginsdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvitia.creativelocker.pluginsdk.theme.IThemePlugin;

public abstract class PluginView extends FrameLayout {
	protected GestureDetector mDetector;

	public PluginView(Context context, IPlugin pluginInfo) {
		super(context);
		mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return onMove(e1, e2, distanceX, distanceY, e2.getPointerCount());
			}
		});
		// A long press would end the scrolling.
		mDetector.setIsLongpressEnabled(false);
	}

	public abstract void onCreate();

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onDestory();

	public abstract boolean onClick(MotionEvent event);

	public abstract FrameLayout.LayoutParams getFrameLayoutParams();

	public abstract void setResources(IThemePlugin themePluginInfo);

	public abstract void init(Context context);

	public abstract boolean onMove(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, int pointCount);

	protected void setImageViewResource(IThemePlugin theme, ImageView view, String name) {
		Drawable d = theme.getDrawable(name);
		if (d != null) {
			view.setImageDrawable(d);
		}
	}

	protected float getDimen(IThemePlugin theme, String name) {
		return theme.getDimen(name);
	}
}
