// Replacement written for this app: what the runtime asks of an activity it hosts.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
