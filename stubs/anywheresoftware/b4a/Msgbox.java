// Replacement written for this app: the runtime's dialogs. The app opens none, so there is
// nothing to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyNonModal) {
	}
}
