/*
 * Drives the slider plug-in as a host would, under Robolectric. It creates an activity, gets the
 * plug-in's view, attaches it and finds its four images, then applies a theme built from the
 * margin property and replays each drag named in the drags property. For each drag it records the
 * image translations while the finger is still down, the intent sent on release, and the
 * translations after 300 ms. The fields moved, back and sent hold the results of the last drag
 * only. start must run before any other method, and SliderCloverTest reuses this class that way.
 */
package com.telvitia.creativelocker.plugin.slider.clover;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvitia.creativelocker.pluginsdk.theme.IThemePlugin;

/** Plays the host: starts the plug-in, hands it a theme (-Dmargin) and plays -Ddrags (see README). */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	/**
	 * Indexes match DX, DY and the image order. "none" (index 4) starts its touch at (0,0) and
	 * then moves right.
	 */
	static final List<String> SIDES = Arrays.asList("left", "top", "right", "bottom", "none");
	/**
	 * The outward unit direction for each side, so negative pixel counts move inward.
	 */
	static final int[] DX = { -1, 0, 1, 0, 1 }, DY = { 0, -1, 0, 1, 0 };

	Activity activity;
	Plugin plugin;
	SliderCloverPluginImpl view;
	ImageView[] images;
	// Of the last drag: translations before release and after the spring-back, the intent sent.
	float[] moved, back;
	String sent;

	@Test
	public void run() {
		start();
		System.out.println(plugin.getName() + " (" + plugin.getType() + ") " + plugin.getVersionName() + " / "
				+ plugin.getVersionCode() + ", package " + plugin.getPackageName());
		// The default of -1 makes the theme report no bottom margin.
		view.setResources(theme(Float.parseFloat(System.getProperty("margin", "-1"))));
		// Runs the main-looper tasks queued so far, so the positions read below follow the new
		// theme.
		idle(0);
		System.out.println("bottom margin " + ((RelativeLayout.LayoutParams) images[3].getLayoutParams()).bottomMargin
				+ ", bottom image at " + hitArea().toShortString() + " in " + view.getWidth() + "x" + view.getHeight());
		for (String spec : System.getProperty("drags", "left:200,top:200,right:200,bottom:200").split(",")) {
			System.out.println(drag(spec));
		}
		// Destroys the view through getPlugin, which is the same object as view.
		plugin.getPlugin().onDestory();
		for (int i = 0; i < 4; i++) {
			System.out.println(SIDES.get(i) + " holds a bitmap: " + (images[i].getDrawable() instanceof BitmapDrawable));
		}
	}

	void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin = new Plugin();
		plugin.setContext(activity);
		view = (SliderCloverPluginImpl) plugin.getPluginView(activity, activity.getResources());
		activity.addContentView(view, view.getFrameLayoutParams());
		images = new ImageView[4];
		// Listed in SIDES order, so images[i] belongs to SIDES.get(i).
		int[] ids = { R.id.iv_left, R.id.iv_top, R.id.iv_right, R.id.iv_bottom };
		for (int i = 0; i < 4; i++) {
			images[i] = view.findViewById(ids[i]);
		}
		idle(0);
	}

	/** Four solid 120-pixel images and the given bottom margin (-1: none). */
	IThemePlugin theme(final float margin) {
		return new IThemePlugin() {
			@Override
			public Drawable getDrawable(String name) {
				Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
				// Forcing the alpha byte opaque and hashing the name gives each named image its
				// own solid colour.
				bitmap.eraseColor(0xff000000 | name.hashCode());
				return new BitmapDrawable(activity.getResources(), bitmap);
			}

			@Override
			public float getDimen(String name) {
				// Only the bottom-margin name gets the value. Every other dimension reports -1.
				return "slider_clover_margin_bottom".equals(name) ? margin : -1;
			}
		};
	}

	/**
	 * The bottom image's bounds in its parent. Every drag's start point is placed inside it.
	 */
	Rect hitArea() {
		return new Rect(images[3].getLeft(), images[3].getTop(), images[3].getRight(), images[3].getBottom());
	}

	/** Touches inside the side's triangle (none: outside), moves outward in steps, releases or cancels. */
	String drag(String spec) {
		// The cancel- prefix is stripped only for parsing. The original spec decides the final
		// action later.
		String[] parts = spec.replace("cancel-", "").split(":");
		int side = SIDES.indexOf(parts[0]), pixels = Integer.parseInt(parts[1]);
		Rect r = hitArea();
		// For left with a 120-pixel image, the touch starts 30 pixels left of centre. "none"
		// starts at 0.
		float x = side == 4 ? 0 : r.exactCenterX() + DX[side] * r.width() / 4f;
		float y = side == 4 ? 0 : r.exactCenterY() + DY[side] * r.height() / 4f;
		// One down and then five moves, each a fifth of pixels further out. For left:200 the
		// finger ends 200 pixels left of where it started.
		for (int step = 0; step <= 5; step++) {
			touch(step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x + DX[side] * pixels * step / 5f,
					y + DY[side] * pixels * step / 5f);
		}
		// Taken before release, so it shows the drag itself and not the spring-back.
		moved = translations();
		touch(spec.startsWith("cancel-") ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP, 0, 0);
		// An activity start counts first. Otherwise the first broadcast is removed, so a later
		// drag does not see it again.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		if (intent == null && !broadcasts.isEmpty()) {
			intent = broadcasts.remove(0);
		}
		// For example, "android.intent.action.MAIN {android.intent.category.APP_MESSAGING}".
		sent = intent == null ? "none" : intent.getAction() + (intent.getCategories() == null ? "" : " " + intent.getCategories());
		// Advances the looper clock by 300 ms so the release's delayed work can finish.
		idle(300);
		back = translations();
		return spec + ": moved " + Arrays.toString(moved) + ", sent " + sent + ", back " + Arrays.toString(back);
	}

	void touch(int action, float x, float y) {
		// Both the down time and the event time are 0, and there are no meta keys.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * One axis per image: horizontal for left and right, vertical for top and bottom.
	 */
	float[] translations() {
		return new float[] { images[0].getTranslationX(), images[1].getTranslationY(), images[2].getTranslationX(),
				images[3].getTranslationY() };
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
