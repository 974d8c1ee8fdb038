package com.telvitia.creativelocker.plugin.slider.clover;

import android.graphics.Point;

public class Triangle {

	/**
	 * True where p lies inside the triangle abc or on its edge, whichever way round the corners
	 * are given: p is then on the same side of all three edges.
	 */
	public static boolean inTriangle(Point p, Point a, Point b, Point c) {
		long ab = cross(a, b, p), bc = cross(b, c, p), ca = cross(c, a, p);
		return (ab >= 0 && bc >= 0 && ca >= 0) || (ab <= 0 && bc <= 0 && ca <= 0);
	}

	private static long cross(Point a, Point b, Point p) {
		return (long) (b.x - a.x) * (p.y - a.y) - (long) (b.y - a.y) * (p.x - a.x);
	}
}
