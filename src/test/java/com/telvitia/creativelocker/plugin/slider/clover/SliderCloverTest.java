/*
 * Checks the plug-in's identity, that it creates one full-height view, theme images and margin,
 * per-side drags and their intents, the release threshold, cancel, destroy and the triangle test.
 * Each test gets a freshly started host.
 */
package com.telvitia.creativelocker.plugin.slider.clover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

@RunWith(RobolectricTestRunner.class)
public class SliderCloverTest {
	/**
	 * In SIDES order, in the format HostExample writes to sent.
	 */
	static final String[] INTENTS = { "android.intent.action.DIAL", "android.media.action.STILL_IMAGE_CAMERA",
			"android.intent.action.MAIN {android.intent.category.APP_MESSAGING}",
			"com.telvitia.creativelocker.action.UNLOCK" };
	/**
	 * Every translation at zero.
	 */
	static final float[] REST = new float[4];

	/**
	 * JUnit builds a new instance for each test, so hosts are not shared between tests.
	 */
	HostExample host = new HostExample();

	@Before
	public void start() {
		host.start();
	}

	@Test
	public void identity() {
		Plugin plugin = host.plugin;
		assertEquals("Slider Clover", plugin.getName());
		assertEquals("slider_clover", plugin.getType());
		assertEquals("1.0", plugin.getVersionName());
		assertEquals(1, plugin.getVersionCode());
		assertEquals("com.telvitia.creativelocker.plugin.slider.clover", plugin.getPackageName());
		assertTrue(plugin.isRequired());
	}

	@Test
	public void viewIsCreatedOnceFullSize() {
		// A second request returns the same view rather than a new one.
		assertSame(host.view, host.plugin.getPluginView(host.activity, host.activity.getResources()));
		assertSame(host.view, host.plugin.getPlugin());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.view.getFrameLayoutParams().height);
		assertTrue(host.images[3].getDrawable() instanceof BitmapDrawable);
		host.plugin.setVisibility(View.GONE);
		assertEquals(View.GONE, host.view.getVisibility());
	}

	@Test
	public void themeSetsImagesAndOneBottomMarginUnlessNone() {
		host.view.setResources(host.theme(-1));
		// With no margin in the theme, the bottom margin stays 0.
		assertEquals(0, ((RelativeLayout.LayoutParams) host.images[3].getLayoutParams()).bottomMargin);
		host.view.setResources(host.theme(40));
		// Lets layout run before the bottoms are read.
		HostExample.idle(0);
		for (ImageView image : host.images) {
			assertEquals(120, image.getDrawable().getIntrinsicWidth());
			// A 40-pixel margin puts each image's bottom 40 pixels above the view's bottom.
			assertEquals(host.view.getHeight() - 40, image.getBottom());
		}
	}

	@Test
	public void eachTriangleDragsItsSliderAndSendsItsIntent() {
		for (int side = 0; side < 4; side++) {
			host.drag(HostExample.SIDES.get(side) + ":200");
			float[] expected = new float[4];
			// Left and top move negatively by 200, right and bottom positively.
			expected[side] = side < 2 ? -200 : 200;
			assertArrayEquals(expected, host.moved, 0);
			assertEquals(INTENTS[side], host.sent);
			assertArrayEquals(REST, host.back, 0);
		}
	}

	@Test
	public void inwardDragsAndTouchesOutsideMoveNothing() {
		// -60 moves inward, and none starts at (0,0) outside every triangle.
		for (String spec : new String[] { "left:-60", "top:-60", "right:-60", "bottom:-60", "none:200" }) {
			host.drag(spec);
			assertArrayEquals(REST, host.moved, 0);
		}
	}

	@Test
	public void releaseSendsFromAQuarterOfTheWidth() {
		// Integer division. With a width of 480, a drag of 119 sends nothing and a drag of 120
		// sends.
		int quarter = host.view.getWidth() / 4;
		host.drag("right:" + (quarter - 1));
		assertEquals("none", host.sent);
		host.drag("right:" + quarter);
		assertEquals(INTENTS[2], host.sent);
	}

	@Test
	public void cancelSpringsBackAndSendsNothing() {
		host.drag("cancel-top:200");
		// The slider still followed the finger before the cancel.
		assertEquals(-200, host.moved[1], 0);
		assertEquals("none", host.sent);
		assertArrayEquals(REST, host.back, 0);
	}

	@Test
	public void destroyReleasesTheBitmaps() {
		// Loads the theme's bitmaps first so there is a bitmap to check after destroy.
		host.view.setResources(host.theme(-1));
		Bitmap bitmap = ((BitmapDrawable) host.images[0].getDrawable()).getBitmap();
		host.view.onDestory();
		assertNull(host.images[3].getDrawable());
		assertTrue(bitmap.isRecycled());
	}

	@Test
	public void triangleHoldsInsideAndEdgesEitherWayRound() {
		Point a = new Point(0, 0), b = new Point(100, 0), c = new Point(50, 50);
		// (50,20) is inside, with the corners given in the reverse order.
		assertTrue(Triangle.inTriangle(new Point(50, 20), c, b, a));
		// (25,25) lies on edge ac, which counts as inside.
		assertTrue(Triangle.inTriangle(new Point(25, 25), a, b, c));
		// One pixel beyond apex c.
		assertFalse(Triangle.inTriangle(new Point(50, 51), a, b, c));
	}
}
