// Replacement written for this app: reaches the activity now current for a process BA.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object GetActivity(BA ba) {
		return ba.sharedProcessBA.activityBA.get().activity;
	}
}
