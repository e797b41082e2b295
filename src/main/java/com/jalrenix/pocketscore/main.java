/*
 * Runs a full-screen activity that shows a live score web page in a WebView, with back, forward,
 * share and reload/stop buttons, banner and interstitial ads, and analytics calls made through
 * reflection. onCreate builds the shared process BA only once, installs a BALayout and polls
 * through WaitForLayout until the layout has a width; afterFirstLayout then creates the activity
 * BA, runs _process_globals once and _globals for each instance, and raises activity_create
 * followed by activity_resume. Those events reach the static underscore-prefixed subs below by
 * name, and the subs share state through static fields and through the instance fields of
 * mostCurrent. The device language picks the page URL and the labels. A 100 ms timer rewrites the
 * button labels from _pageloading, which the WebView client callbacks toggle, and a 2 s timer
 * hides the splash image.
 */
package com.jalrenix.pocketscore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHLocale;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebResourceResponse;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class main extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause; the static subs
	 * reach views only through it, so they expect it to be non-null while they run.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout from running the setup twice; each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; it gates creation of processBA and is passed
	 * to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes _process_globals run at most once per process, however many activity instances are
     * created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate that is not
     * the first finishes it, so one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached sub lookups: null means not checked yet, and after the first key event they hold
     * whether the sub exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
            
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Later instances reuse the same processBA, so process-wide state such as the timers and
        // URLs survives recreation of the activity.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.jalrenix.pocketscore", "com.jalrenix.pocketscore.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips the case where the weak reference already points at this instance, so the new
			// activity never finishes itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// requestFeature must run before setContentView, which is why the window setup comes
        	// before the layout is installed.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // Clears the activity BA until afterFirstLayout builds a new one, so nothing is routed to
        // the BA of an older instance in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet; the runnable re-posts
			// itself every 5 ms until it has been.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so views added later are placed against
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If a newer instance became current while this one waited for layout, its setup is
        // skipped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jalrenix.pocketscore", "com.jalrenix.pocketscore.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jalrenix.pocketscore.main", 	processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before globals, and both before activity_create, which uses
        // the timers from the first and the view wrappers from the second.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run any code; if this instance stopped being current meanwhile,
		// resume is not raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and up, so menu items added
        // during activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when no items were added means no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is looked up by reflection for API 11 and up.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so that a click raises "<name>_click" in
			// the same form as the sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		// The item title is passed as the event sender.
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
 /**
  * Returns the class itself; _getprocessbaobject turns its toString into a class name.
  */
 public static Class<?> getObject() {
  return main.class;
 }
	@Override
	 public void onWindowFocusChanged(boolean hasFocus) {
	       super.onWindowFocusChanged(hasFocus);
	       // The event is raised only if a matching sub exists.
	       if (processBA.subExists("activity_windowfocuschanged"))
	           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	 }		

        
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, back is consumed at once and the keypress sub runs later from the
			// handler, so its answer cannot reach super.onKeyDown; if the sub returns false,
			// runDirectly finishes the activity instead.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				result = new HandleKeyDelayed().runDirectly(keyCode);
			}
		}		
		if (result)
            return true;
		else
		    return super.onKeyDown(keyCode, event);										
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled; false finishes the activity for back and,
			// for any other key, lets onKeyDown pass it to super.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
    	
    }
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) 
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: null or true consumes the key, false falls through to the
			// default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later calls to getIntent return it instead of the
		// launching one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout has run, so no pause
        // event is raised then.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the activity is being finished, false
        // when it is only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted to the handler so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Dropped if another instance became current, or if this one paused before the post
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwarded to processBA, which dispatches the result to whatever registered for it.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * True while a main instance sits between onCreate or onResume and its onPause.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
vis = vis | (main.mostCurrent != null);
		return vis;}

	/**
	 * Exceptions from _process_globals are rethrown as RuntimeException, because this method
	 * declares no checked exceptions.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public Common __c = null;
	public ButtonWrapper _button1 = null;
	public ButtonWrapper _button2 = null;
	public ButtonWrapper _button3 = null;
	public ButtonWrapper _button4 = null;
	public WebViewWrapper _webview1 = null;
	public ImageViewWrapper _imageview1 = null;
	/**
	 * Static fields persist across activity instances; instance fields such as the views and the
	 * ad objects are rebuilt by _globals each time.
	 */
	public static Timer _labelrefreshtimer = null;
	public static Timer _splashhidetimer = null;
	public static String _liveurl = "";
	public static String _homeurl = "";
	public static String _reloadlabel = "";
	public static String _stoplabel = "";
	public static String _sharelabel = "";
	public static String _sharemessage = "";
	public static String _lang = "";
	/**
	 * Starts true in _process_globals and is cleared at the end of each _activity_resume, after
	 * the interstitial attempt, so the show call made during the first resume is suppressed and
	 * later ones are not.
	 */
	public static boolean _adshowblocked = false;
	/**
	 * Set by _wvc_pagestarted and cleared by _wvc_pagefinished; _button4_click and the label timer
	 * read it.
	 */
	public static boolean _pageloading = false;
	public WebViewExtras _webextras = null;
	public DefaultWebViewClient _webviewclient = null;
	public JavaObject _umengsdk = null;
	public JavaObject _xxx = null;
	public JavaObject _disablestrictmode = null;
	public JavaObject _permissionmonitor = null;
	public JavaObject _wincelistener = null;
	public JavaObject _gdtad = null;
	public JavaObject _interstitialad = null;
	public JavaObject _requestbuilder = null;
	public JavaObject _request = null;
	public JavaObject _bannerad = null;
	public JavaObject _adsizeclass = null;
	public JavaObject _bannerrequestbuilder = null;
	public JavaObject _bannerrequest = null;
	public static String  _activity_create(boolean _firsttime) throws Exception{
AHLocale _lo = null;
_lo = new AHLocale();
_lo.Initialize();
// For example "zh_CN" selects case 0 below, "zh_TW" case 1, and any other code such as "en_US" the
// default.
_lang = _lo.getISOCode();
anywheresoftware.b4a.keywords.Common.Log("Lang:"+_lang);
// The analytics class is bound by name; if it cannot be loaded, "No UM" is logged and startup
// continues, and each later call on _umengsdk sits in its own try block.
try {
mostCurrent._umengsdk.InitializeStatic("com.umeng.analytics.MobclickAgent");
} 
catch (Exception e5) {
processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Log("No UM");
 };
// The layout is loaded before the button images are applied and before the WebView is wrapped,
// both of which use views from it.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject());
_setbuttonimages();
mostCurrent._webextras.Initialize(mostCurrent._webview1.getObject());
mostCurrent._webviewclient.Initialize(mostCurrent.activityBA,"wvc");
// _initads uses the activity width and height, which are known here because create runs only after
// the first layout.
_initads();
// switchObjectToInt returns the index of the matching string, 0 or 1, or -1 when nothing matches,
// which falls to default.
switch (BA.switchObjectToInt(_lang,"zh_CN","zh_TW")) {
case 0:
_liveurl = "http://free.7m.cn/live.aspx?mark=gb&TimeZone=%2B0800&wordAd=&wadurl=http://www.7m.cn&width=700&cpageBgColor=FFFFFF&tableFontSize=12&cborderColor=DDDDDD&ctdColor1=FFFFFF&ctdColor2=E0E9F6&clinkColor=0044DD&cdateFontColor=333333&cdateBgColor=FFFFFF&scoreFontSize=12&cteamFontColor=000000&cgoalFontColor=FF0000&cgoalBgColor=FFFFE1&cremarkFontColor=0000FF&cremarkBgColor=F7F8F3&Skins=10&teamWeight=400&scoreWeight=700&goalWeight=400&fontWeight=700&DSTbox=&voi=0&away=0&red=0&all=0&ordType=&match=&view=simplify";
_reloadlabel = "刷新";
_stoplabel = "停止";
_sharelabel = "分享!";
_sharemessage = "足球比分直播为你收集最好的足球比分信息 - https://play.google.com/store/apps/details?id=com.example.pocketscore";
 break;
case 1:
_liveurl = "http://free.7m.cn/live.aspx?mark=big&TimeZone=%2B0800&wordAd=&wadurl=http://www.7m.cn&width=700&cpageBgColor=FFFFFF&tableFontSize=12&cborderColor=DDDDDD&ctdColor1=FFFFFF&ctdColor2=E0E9F6&clinkColor=0044DD&cdateFontColor=333333&cdateBgColor=FFFFFF&scoreFontSize=12&cteamFontColor=000000&cgoalFontColor=FF0000&cgoalBgColor=FFFFE1&cremarkFontColor=0000FF&cremarkBgColor=F7F8F3&Skins=10&teamWeight=400&scoreWeight=700&goalWeight=400&fontWeight=700&DSTbox=&voi=0&away=0&red=0&all=0&ordType=&match=&view=simplify";
_reloadlabel = "刷新";
_stoplabel = "停止";
_sharelabel = "分享!";
_sharemessage = "足球比分直播為你收集最好的足球比分信息 - https://play.google.com/store/apps/details?id=com.example.pocketscore";
 break;
default:
_liveurl = "http://free.7m.cn/live.aspx?mark=en&TimeZone=%2B0800&wordAd=&wadurl=http://www.7m.cn&width=700&cpageBgColor=FFFFFF&tableFontSize=12&cborderColor=DDDDDD&ctdColor1=FFFFFF&ctdColor2=E0E9F6&clinkColor=0044DD&cdateFontColor=333333&cdateBgColor=FFFFFF&scoreFontSize=12&cteamFontColor=000000&cgoalFontColor=FF0000&cgoalBgColor=FFFFE1&cremarkFontColor=0000FF&cremarkBgColor=F7F8F3&Skins=10&teamWeight=400&scoreWeight=700&goalWeight=400&fontWeight=700&DSTbox=&voi=0&away=0&red=0&all=0&ordType=&match=&view=simplify";
_reloadlabel = "Go";
_stoplabel = "Stop";
_sharelabel = "Share!";
_sharemessage = "Live Football Score collects the best sport score and stats information - https://play.google.com/store/apps/details?id=com.example.pocketscore";
 break;
}
;
// _wvc_overrideurl tests each navigation against this prefix.
_homeurl = "http://free.7m.cn";
// The WebView client that raises the wvc events is attached in _activity_resume, which
// afterFirstLayout raises right after this sub.
mostCurrent._webextras.LoadUrl(_liveurl);
mostCurrent._webextras.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
// The tr1 timer ticks every 100 ms; _activity_resume enables it and _activity_pause disables it.
_labelrefreshtimer.Initialize(processBA,"tr1",100);
// The tr2 timer's first tick, 2000 ms after it is enabled, hides the splash image shown below.
_splashhidetimer.Initialize(processBA,"tr2",2000);
_splashhidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Menu and back both log an analytics event and try the interstitial, then return true. Because
// back is consumed here, runDirectly never reaches its finish branch and back does not close the
// activity. Other keys return false and get the default handling.
if (_keycode == KeyCodes.KEYCODE_MENU) {
try {
mostCurrent._umengsdk.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"menu_click"});
} 
catch (Exception e5) {
processBA.setLastException(e5); };
_showinterstitialad();
 }else if (_keycode == KeyCodes.KEYCODE_BACK) {
try {
mostCurrent._umengsdk.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"back_click"});
} 
catch (Exception e5) {
processBA.setLastException(e5); };
_showinterstitialad();
 }else {
return false;
 };
return true;
}
/**
 * Undoes _activity_resume: pauses the banner, stops the label timer and page loading, detaches the
 * WebView client and releases the keep-alive lock.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
Phone.PhoneWakeState _pws = null;
try {
mostCurrent._umengsdk.RunMethod("onPause",new Object[]{_getcontextobject().getObject()});
} 
catch (Exception e5) {
processBA.setLastException(e5); };
_pausebannerad();
_labelrefreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webextras.StopLoading();
// Detaching the client stops wvc events from reaching the subs while paused; _activity_resume
// attaches it again.
mostCurrent._webextras.SetWebViewClient((WebViewClient)(anywheresoftware.b4a.keywords.Common.Null));
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_pws.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
Phone.PhoneWakeState _pws = null;
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Holds the screen on while the activity is shown; _activity_pause releases it.
_pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_labelrefreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webextras.SetWebViewClient(mostCurrent._webviewclient.getObject());
try {
mostCurrent._umengsdk.RunMethod("onResume",new Object[]{_getcontextobject().getObject()});
} 
catch (Exception e5) {
processBA.setLastException(e5); };
// The show attempt comes before the block flag is cleared, which is what suppresses the ad on the
// first resume.
_showinterstitialad();
_adshowblocked = anywheresoftware.b4a.keywords.Common.False;
_resumebannerad();
return "";
}
public static String  _button1_click() throws Exception{
mostCurrent._webextras.Back();
return "";
}
public static String  _button2_click() throws Exception{
mostCurrent._webextras.Forward();
return "";
}
/**
 * Sends the share message as plain text through a chooser.
 */
public static String  _button3_click() throws Exception{
IntentWrapper _shareintent = null;
try {
mostCurrent._umengsdk.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"rank_click"});
} 
catch (Exception e5) {
processBA.setLastException(e5); };
_shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
_shareintent.Initialize("android.intent.action.SEND","");
_shareintent.SetType("text/plain");
_shareintent.PutExtra("android.intent.extra.TEXT",_sharemessage);
_shareintent.WrapAsIntentChooser("title");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_shareintent.getObject());
return "";
}
public static String  _button4_click() throws Exception{
// One button does both jobs: it stops a load in progress, otherwise it reloads; tr1 keeps its
// label in step.
if (_pageloading) { 
mostCurrent._webextras.StopLoading();
 }else {
mostCurrent._webextras.Reload();
 };
return "";
}
public static Object  _gdt1_event(String _event,Object[] _params) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("gdt1:"+_event);
return null;
}
public static Object  _gdt2_event(String _event,Object[] _params) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("gdt2:"+_event);
// A fresh ad is loaded once the current one is closed.
if (_event.equals("onADClosed")) { 
mostCurrent._gdtad.RunMethod("loadAD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
return null;
}
/**
 * Runs once per activity instance, creating new wrappers for the views and the reflected objects
 * and clearing the loading flag.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
_pageloading = false;
mostCurrent._webextras = new WebViewExtras();
mostCurrent._webviewclient = new DefaultWebViewClient();
mostCurrent._umengsdk = new JavaObject();
mostCurrent._xxx = new JavaObject();
mostCurrent._disablestrictmode = new JavaObject();
mostCurrent._permissionmonitor = new JavaObject();
mostCurrent._wincelistener = new JavaObject();
mostCurrent._gdtad = new JavaObject();
mostCurrent._interstitialad = new JavaObject();
mostCurrent._requestbuilder = new JavaObject();
mostCurrent._request = new JavaObject();
mostCurrent._bannerad = new JavaObject();
mostCurrent._adsizeclass = new JavaObject();
mostCurrent._bannerrequestbuilder = new JavaObject();
mostCurrent._bannerrequest = new JavaObject();
return "";
}
/**
 * Runs once per process; the ad block flag starts true here.
 */
public static String  _process_globals() throws Exception{
_labelrefreshtimer = new Timer();
_splashhidetimer = new Timer();
_liveurl = "";
_homeurl = "";
_reloadlabel = "";
_stoplabel = "";
_sharelabel = "";
_sharemessage = "";
_lang = "";
_adshowblocked = true;
return "";
}
// Only pages on the home site are loaded in the WebView; returning true blocks the URL.
public static boolean  _wvc_overrideurl(String _url) throws Exception{
return (anywheresoftware.b4a.keywords.Common.Not(_url.contains(_homeurl)));
}
public static String  _wvc_pagefinished(String _url) throws Exception{
// The next tr1 tick, within 100 ms, switches button 4 back to the reload label.
_pageloading = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._webextras.Zoom(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webextras.Zoom(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _wvc_pagestarted(String _url,CanvasWrapper.BitmapWrapper _favicon) throws Exception{
_pageloading = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._webextras.Zoom(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webextras.Zoom(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// gif and jpg requests are answered with the bundled placeholder image.
public static WebResourceResponse  _wvc_shouldinterceptrequest(String _url) throws Exception{
WebResourceResponse _wrr = null;
// The test is on the end of the whole URL string, so a name such as "x.jpg?v=1" does not match and
// loads normally.
if (_url.endsWith("gif") || _url.endsWith("jpg")) { 
_wrr = new WebResourceResponse();
_wrr.Initialize("image/png","UTF-8",File.OpenInput(File.getDirAssets(),"no.png").getObject());
 }else {
// A wrapper around null means no replacement response for this request.
_wrr = AbsObjectWrapper.ConvertToWrapper(new WebResourceResponse(),anywheresoftware.b4a.keywords.Common.Null);
 };
return _wrr;
}
public static Object  _getactivityobject() throws Exception{
Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The activity object is fetched through Reflection from processBA and passed to the ad
// constructors.
return _r.GetActivity(processBA);
}
public static JavaObject  _getcontextobject() throws Exception{
// Reads the context field of processBA reflectively; the analytics calls take it as their first
// argument.
return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getprocessbaobject().GetField("context"));
}
public static JavaObject  _getprocessbaobject() throws Exception{
JavaObject _thiscls = null;
_thiscls = new JavaObject();
// toString of a Class gives "class " plus the name. For example, "class
// com.jalrenix.pocketscore.main" becomes "com.jalrenix.pocketscore.main" after the 6-character
// prefix is dropped.
_thiscls.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
// Reads the static processBA field of this class by reflection.
return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _thiscls.GetField("processBA"));
}
public static String  _initads() throws Exception{
// Ad objects are built by class name through JavaObject; unlike the later ad calls, these are not
// in a try block, so an exception here propagates out of _activity_create.
mostCurrent._interstitialad.InitializeNewInstance("com.google.android.gms.ads.InterstitialAd",new Object[]{_getactivityobject()});
mostCurrent._interstitialad.RunMethod("setAdUnitId",new Object[]{"YOUR_INTERSTITIAL_AD_UNIT_ID"});
mostCurrent._requestbuilder.InitializeNewInstance("com.google.android.gms.ads.AdRequest.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// This request is built once and reused by _resumebannerad and _showinterstitialad whenever they
// reload the interstitial.
mostCurrent._request.setObject(mostCurrent._requestbuilder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._interstitialad.RunMethod("loadAd",new Object[]{mostCurrent._request.getObject()});
mostCurrent._bannerad.InitializeNewInstance("com.google.android.gms.ads.AdView",new Object[]{_getactivityobject()});
mostCurrent._bannerad.RunMethod("setAdUnitId",new Object[]{"YOUR_BANNER_AD_UNIT_ID"});
mostCurrent._adsizeclass.InitializeStatic("com.google.android.gms.ads.AdSize");
mostCurrent._bannerad.RunMethod("setAdSize",new Object[]{mostCurrent._adsizeclass.GetField("BANNER")});
// The 320 by 50 dip banner is centered at the bottom: at density 1 and an activity width of 480
// px, left is (480 - 320) / 2 = 80 and top is the height minus 50.
mostCurrent._activity.AddView((View)(mostCurrent._bannerad.getObject()),(int) (((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(320))/(double)2)),mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._bannerrequestbuilder.InitializeNewInstance("com.google.android.gms.ads.AdRequest.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._bannerrequest.setObject(mostCurrent._bannerrequestbuilder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._bannerad.RunMethod("loadAd",new Object[]{mostCurrent._bannerrequest.getObject()});
return "";
}
public static String  _pausebannerad() throws Exception{
try {
mostCurrent._bannerad.RunMethod("pause",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
} 
catch (Exception e15) {
processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.Log("No GP");
 };
return "";
}
public static String  _resumebannerad() throws Exception{
try {
mostCurrent._bannerad.RunMethod("resume",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// After the banner resumes, the interstitial is requested again if it has not loaded.
if (!BA.ObjectToBoolean(mostCurrent._interstitialad.RunMethod("isLoaded",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.Log("LoadAD");
mostCurrent._interstitialad.RunMethod("loadAd",new Object[]{mostCurrent._request.getObject()});
 };
} 
catch (Exception e8) {
processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log("No GP");
 };
return "";
}
public static String  _setbuttonimages() throws Exception{
// All four buttons share the same normal and pressed images.
_applybuttonstateimages(mostCurrent._button1,"bt0.png","bt1.png");
_applybuttonstateimages(mostCurrent._button2,"bt0.png","bt1.png");
_applybuttonstateimages(mostCurrent._button3,"bt0.png","bt1.png");
_applybuttonstateimages(mostCurrent._button4,"bt0.png","bt1.png");
return "";
}
public static String  _applybuttonstateimages(ButtonWrapper _btn,String _png1,String _png2) throws Exception{
StateListDrawable _st = null;
BitmapDrawable _bmp1 = null;
BitmapDrawable _bmp2 = null;
_st = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bmp1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp1.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_png1).getObject());
_bmp2.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_png2).getObject());
_st.Initialize();
// Pressed is added before the catch-all, because a state list uses the first entry whose state
// matches.
_st.AddState(android.R.attr.state_pressed,_bmp2.getObject());
_st.AddCatchAllState(_bmp1.getObject());
_btn.setBackground(_st.getObject());
return "";
}
public static String  _showinterstitialad() throws Exception{
try {
// A loaded ad is shown unless _adshowblocked is set; otherwise a load is requested. Any failure
// here is logged as "No GP" and swallowed.
if (BA.ObjectToBoolean(mostCurrent._interstitialad.RunMethod("isLoaded",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.Log("ShowAD");
if (anywheresoftware.b4a.keywords.Common.Not(_adshowblocked)) { 
mostCurrent._interstitialad.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("LoadAD");
mostCurrent._interstitialad.RunMethod("loadAd",new Object[]{mostCurrent._request.getObject()});
 };
} 
catch (Exception e9) {
processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log("No GP");
 };
return "";
}
/**
 * Button 4 shows the stop label while a page loads and the reload label otherwise; button 3 gets
 * the share label on each call.
 */
public static String  _refreshbuttonlabels() throws Exception{
if (_pageloading) { 
mostCurrent._button4.setText(_stoplabel);
 }else {
mostCurrent._button4.setText(_reloadlabel);
 };
mostCurrent._button3.setText(_sharelabel);
return "";
}
public static String  _tr1_tick() throws Exception{
// Errors are logged rather than rethrown, so a failing refresh does not propagate out of the tick.
try {
_refreshbuttonlabels();
} 
catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Call tr1_tick fail");
 };
return "";
}
public static String  _tr2_tick() throws Exception{
try {
// Hides the splash image that _activity_create made visible.
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
} 
catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Call tr2_tick fail");
 };
return "";
}
}
