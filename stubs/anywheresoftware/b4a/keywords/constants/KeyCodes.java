// Replacement written for this app: the key codes the app tests for, Android's values.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
