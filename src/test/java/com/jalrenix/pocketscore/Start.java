/*
 * Prints the screen after a 3 s run instead of asserting: builds and resumes main, lets the main
 * looper run 3 s of posted work, then writes the layout size and, for each child, its id name, the
 * box BALayout gives it as [left,top][right,bottom], whether it is visible, and any text or URL.
 * For example, a child at left 0, top 88, 480 wide and 712 high prints [0,88][480,800].
 */
package com.jalrenix.pocketscore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: Robolectric hosts main for 3 s, then what the screen shows is printed. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Screen " + activity.layout.getWidth() + "x" + activity.layout.getHeight());
		for (int i = 0; i < activity.layout.getChildCount(); i++) {
			View v = activity.layout.getChildAt(i);
			// getResourceEntryName throws for NO_ID, so a view without an id is named by its
			// class.
			String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : activity.getResources().getResourceEntryName(v.getId());
			// Where the layout places the view (Robolectric's WebView keeps no frame of its own).
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			String line = name + " [" + lp.left + "," + lp.top + "][" + (lp.left + lp.width) + "," + (lp.top + lp.height) + "] "
					+ (v.getVisibility() == View.VISIBLE ? "visible" : "hidden");
			if (v instanceof TextView)
				line += " text=\"" + ((TextView) v).getText() + "\"";
			if (v instanceof WebView)
				line += " url=" + ((WebView) v).getUrl();
			System.out.println(line);
		}
	}
}
