// Replacement written for this app: while enabled, raises <eventName>_tick through its BA every
// interval, on the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String tickEvent;
	private long interval;
	private boolean enabled;
	// Ticks posted before the last enable or disable carry an older number and do nothing.
	private int generation;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tickEvent = eventName + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		generation++;
		if (enabled)
			BA.handler.postDelayed(new Tick(generation), interval);
	}

	private class Tick implements Runnable {
		private final int number;

		Tick(int number) {
			this.number = number;
		}

		public void run() {
			if (!enabled || number != generation)
				return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, tickEvent);
		}
	}
}
