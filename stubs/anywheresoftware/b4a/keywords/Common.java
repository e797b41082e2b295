// Replacement written for this app: the runtime's keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	/** Set by BALayout.setDeviceScale. */
	public static float Density = 1;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject()) {
			bw.setObject(BitmapFactory.decodeStream(in));
		}
		return bw;
	}

	/** Starts the given Intent from the BA's context. */
	public static void StartActivity(BA ba, Object intent) {
		// Only an Intent works here, as anything else fails the cast; B4A's StartActivity also
		// takes an activity module or its name.
		ba.context.startActivity((Intent) intent);
	}
}
