// Replacement written for this app: the activity's screen, a BALayout, onto which layouts are
// loaded and views added.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends AbsObjectWrapper<BALayout> {

	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Shell mode only, which this host never runs. */
	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public int getWidth() {
		return getObject().getWidth();
	}

	public int getHeight() {
		return getObject().getHeight();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	/**
	 * Adds the views of res/layout/name.xml in file order, binds each to the activity's field
	 * _<id name>, makes its click raise <id name>_click where that sub exists, then runs the
	 * layout's designer script.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, final BA ba) throws Exception {
		BALayout layout = getObject();
		Resources res = ba.context.getResources();
		int first = layout.getChildCount();
		// Inflates an Android XML layout resource, where B4A's own LoadLayout reads a .bal layout
		// file from the assets.
		LayoutInflater.from(ba.context).inflate(res.getIdentifier(name, "layout", ba.packageName), layout, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			final String id = res.getResourceEntryName(v.getId());
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(v);
			views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(vw));
			try {
				((AbsObjectWrapper<View>) ba.activity.getClass().getField("_" + id).get(ba.activity)).setObject(v);
			} catch (NoSuchFieldException e) {
				// A view the activity does not name is placed but not bound.
			}
			if (ba.subExists(id + "_click")) {
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View clicked) {
						ba.raiseEvent(clicked, id + "_click");
					}
				});
			}
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), Common.Density);
	}
}
