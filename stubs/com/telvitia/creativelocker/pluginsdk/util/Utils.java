// Stand-in of the lock-screen host's plug-in SDK.
package com.telvitia.creativelocker.pluginsdk.util;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

public class Utils {
	/** The broadcast on which the host unlocks. */
	public static final String ACTION_UNLOCK = "com.telvitia.creativelocker.action.UNLOCK";

	public static void sendUnlockIntent(Context context) {
		context.sendBroadcast(new Intent(ACTION_UNLOCK));
	}

	public static void sendOpenCameraIntent(Context context) {
		start(context, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
	}

	public static void sendOpenDailIntent(Context context) {
		start(context, new Intent(Intent.ACTION_DIAL));
	}

	public static void sendOpenMessageIntent(Context context) {
		start(context, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING));
	}

	private static void start(Context context, Intent intent) {
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
