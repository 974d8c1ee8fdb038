/*
 * Shows four sliders (left, top, right, bottom) and turns a drag on one of them into an action. On
 * ACTION_DOWN the touch point picks a slider by which triangle of the bottom slider's bounds holds
 * it, storing the choice in mSliderFlag. onMove then translates only that slider along its axis,
 * and on ACTION_UP handleUnlockAction checks its travel and sends the matching intent before every
 * slider animates back to rest.
 */
package com.telvitia.creativelocker.plugin.slider.clover;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.telvitia.creativelocker.pluginsdk.IPlugin;
import com.telvitia.creativelocker.pluginsdk.PluginView;
import com.telvitia.creativelocker.pluginsdk.theme.IThemePlugin;
import com.telvitia.creativelocker.pluginsdk.util.EventLog;
import com.telvitia.creativelocker.pluginsdk.util.ImageUtils;
import com.telvitia.creativelocker.pluginsdk.util.TLog;
import com.telvitia.creativelocker.pluginsdk.util.Utils;

public class SliderCloverPluginImpl extends PluginView {
	private static final String TAG = SliderCloverPluginImpl.class
			.getSimpleName();
	private ImageView mIvLeft, mIvTop, mIvRight, mIvBottom;
	// 0 = left, 1 = top, 2 = right, 3 = bottom, -1 = none
	private int mSliderFlag = -1;
	/**
	 * Rebuilt on every ACTION_DOWN from the bottom slider's current bounds; A, B, C and D are its
	 * top-left, top-right, bottom-right and bottom-left corners.
	 */
	private Rect sliderRect;
	private Point mPointA, mPointB, mPointC, mPointD, mPointCenter;

	public SliderCloverPluginImpl(Context context, IPlugin pluginInfo) {
		super(context, pluginInfo);
		setWillNotDraw(false);
		// Inflates the layout directly into this view, so the four ImageView ids below must exist
		// in slider_clover.
		LayoutInflater.from(context).cloneInContext(context)
				.inflate(R.layout.slider_clover, this);

		mIvLeft = findViewById(R.id.iv_left);
		mIvTop = findViewById(R.id.iv_top);
		mIvRight = findViewById(R.id.iv_right);
		mIvBottom = findViewById(R.id.iv_bottom);

		sliderPaint = new Paint();
		sliderPaint.setColor(Color.BLUE);
	}

	private Paint sliderPaint;

	@Override
	public void onStart() {

	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestory() {
		ImageUtils.recyleBitmap(mIvLeft);
		ImageUtils.recyleBitmap(mIvTop);
		ImageUtils.recyleBitmap(mIvRight);
		ImageUtils.recyleBitmap(mIvBottom);
	}

	@Override
	public boolean onClick(MotionEvent event) {
		return false;
	}

	@Override
	public FrameLayout.LayoutParams getFrameLayoutParams() {
		return new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void setResources(IThemePlugin themePluginInfo) {
		// Each slider takes the theme image stored under its own key.
		setImageViewResource(themePluginInfo, mIvLeft, "slider_clover_left");
		setImageViewResource(themePluginInfo, mIvTop, "slider_clover_top");
		setImageViewResource(themePluginInfo, mIvRight, "slider_clover_right");
		setImageViewResource(themePluginInfo, mIvBottom, "slider_clover_bottom");

		float marginBottom = getDimen(themePluginInfo, "slider_clover_margin_bottom");
		TLog.log(TAG, "margin bottom:" + marginBottom);
		// A value of -1 is treated as no margin supplied, so the inflated layout margins stay as
		// they are.
		if (marginBottom != -1) {
			// A single LayoutParams object is read from the left slider and set on all four, so
			// they share this bottom margin and the left slider's other layout values.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvLeft
					.getLayoutParams();
			lp.bottomMargin = (int) marginBottom;

			mIvLeft.setLayoutParams(lp);
			mIvTop.setLayoutParams(lp);
			mIvRight.setLayoutParams(lp);
			mIvBottom.setLayoutParams(lp);
		}

	}

	@Override
	public void init(Context context) {

	}

	@Override
	public View getRootView() {
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The superclass result is kept only for ACTION_UP and ACTION_CANCEL; the other branches
		// replace it with the gesture detector's result.
		boolean handled = super.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// split the slider bounds into four triangles meeting at the center
			sliderRect = new Rect(mIvBottom.getLeft(), mIvBottom.getTop(),
					mIvBottom.getRight(), mIvBottom.getBottom());
			mPointA = new Point(sliderRect.left, sliderRect.top);
			mPointB = new Point(sliderRect.right, sliderRect.top);
			mPointC = new Point(sliderRect.right, sliderRect.top
					+ mIvBottom.getHeight());
			mPointD = new Point(sliderRect.left, sliderRect.top
					+ mIvBottom.getHeight());
			mPointCenter = new Point(sliderRect.centerX(), sliderRect.centerY());

			// Tested in order left, top, right, bottom; the first triangle that holds the point
			// sets the flag, and a point in none leaves -1 so onMove moves nothing.
			if (Triangle.inTriangle(new Point((int) ev.getX(), (int) ev.getY()),
					mPointA, mPointD, mPointCenter)) {
				mSliderFlag = 0;
			} else if (Triangle.inTriangle(
					new Point((int) ev.getX(), (int) ev.getY()), mPointA,
					mPointB, mPointCenter)) {
				mSliderFlag = 1;
			} else if (Triangle.inTriangle(
					new Point((int) ev.getX(), (int) ev.getY()), mPointC,
					mPointB, mPointCenter)) {
				mSliderFlag = 2;
			} else if (Triangle.inTriangle(
					new Point((int) ev.getX(), (int) ev.getY()), mPointC,
					mPointD, mPointCenter)) {
				mSliderFlag = 3;
			} else {
				mSliderFlag = -1;
			}

			TLog.log(TAG, "slider flag = " + mSliderFlag);
			// ACTION_DOWN returns here, so it is not written to EventLog.
			handled = mDetector.onTouchEvent(ev);

			return handled;
		case MotionEvent.ACTION_UP:
			// Must run before mSliderFlag is cleared, because the flag selects which slider's
			// travel is checked.
			handleUnlockAction();
			// All four sliders are sent back, not only the one that moved.
			startSlidingVerticalBack(mIvTop);
			startSlidingVerticalBack(mIvBottom);
			startSlidingHorizontalBack(mIvLeft);
			startSlidingHorizontalBack(mIvRight);
			mSliderFlag = -1;
			break;
		// A cancelled gesture returns the sliders without checking travel, so no intent is sent.
		case MotionEvent.ACTION_CANCEL:
			startSlidingVerticalBack(mIvTop);
			startSlidingVerticalBack(mIvBottom);
			startSlidingHorizontalBack(mIvLeft);
			startSlidingHorizontalBack(mIvRight);
			mSliderFlag = -1;
			break;
		default:
			handled = mDetector.onTouchEvent(ev);
			break;
		}
		EventLog.log(TAG + "onTouchEvent", ev, handled);
		return handled;
	}

	/**
	 * Travel must reach a quarter of this view's width by integer division: a width of 720 gives
	 * 180 pixels. Top and left sliders move to negative translations, so their values are negated
	 * before comparing; a flag of -1 matches no case.
	 */
	private void handleUnlockAction() {
		switch (mSliderFlag) {
		case 1:
			if (-ViewHelper.getTranslationY(mIvTop) >= getWidth() / 4) {
				Utils.sendOpenCameraIntent(getContext());
			}
			break;
		case 3:
			if (ViewHelper.getTranslationY(mIvBottom) >= getWidth() / 4) {
				Utils.sendUnlockIntent(getContext());
			}
			break;
		case 2:
			if (ViewHelper.getTranslationX(mIvRight) >= getWidth() / 4) {
				Utils.sendOpenMessageIntent(getContext());
			}
			break;
		case 0:
			if (-ViewHelper.getTranslationX(mIvLeft) >= getWidth() / 4) {
				Utils.sendOpenDailIntent(getContext());
			}
			break;
		}
	}

	/**
	 * Animates the translation back to 0 from wherever it is over 250 ms;
	 * startSlidingHorizontalBack does the same along X.
	 */
	private void startSlidingVerticalBack(View view) {
		ObjectAnimator animator = ObjectAnimator
				.ofFloat(view, "translationY", 0);
		animator.setDuration(250);
		animator.start();
	}

	private void startSlidingHorizontalBack(View view) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
				0);
		animator.setDuration(250);
		animator.start();
	}

	/**
	 * The distance is subtracted from the current translation and each slider is clamped at its
	 * rest position: left and top stay at or below 0, right and bottom at or above 0. A left
	 * slider at -30 with distanceX 10 moves to -40; at -5 with distanceX -20 it would reach 15 and
	 * is clamped to 0.
	 */
	@Override
	public boolean onMove(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY, int pointCount) {
		boolean handled = false;
		switch (e2.getAction()) {
		case MotionEvent.ACTION_UP:
			handled = true;
			break;
		case MotionEvent.ACTION_MOVE:
			TLog.log(TAG, "slider flag = " + mSliderFlag);
			if (mSliderFlag == 0) {
				float left = ViewHelper.getTranslationX(mIvLeft) - distanceX;

				if (left >= 0) {
					left = 0;
				}
				ViewHelper.setTranslationX(mIvLeft, left);
			} else if (mSliderFlag == 1) {
				float top = ViewHelper.getTranslationY(mIvTop) - distanceY;
				if (top >= 0) {
					top = 0;
				}
				ViewHelper.setTranslationY(mIvTop, top);
			} else if (mSliderFlag == 2) {
				float right = ViewHelper.getTranslationX(mIvRight) - distanceX;

				if (right <= 0) {
					right = 0;
				}
				ViewHelper.setTranslationX(mIvRight, right);
			} else if (mSliderFlag == 3) {
				float bottom = ViewHelper.getTranslationY(mIvBottom)
						- distanceY;

				if (bottom <= 0) {
					bottom = 0;
				}
				ViewHelper.setTranslationY(mIvBottom, bottom);
			}

			handled = true;
			break;
		default:
			break;
		}
		return handled;
	}
}
