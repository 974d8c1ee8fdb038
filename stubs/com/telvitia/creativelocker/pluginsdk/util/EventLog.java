// Stand-in of the lock-screen host's plug-in SDK.
package com.telvitia.creativelocker.pluginsdk.util;

import android.view.MotionEvent;

public class EventLog {
	public static void log(String tag, MotionEvent event, boolean handled) {
		TLog.log(tag, MotionEvent.actionToString(event.getAction()) + " handled=" + handled);
	}
}
