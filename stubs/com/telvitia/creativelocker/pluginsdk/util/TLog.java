// Stand-in of the lock-screen host's plug-in SDK.
package com.telvitia.creativelocker.pluginsdk.util;

import android.util.Log;

public class TLog {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
