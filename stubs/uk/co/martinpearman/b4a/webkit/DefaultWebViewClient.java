// Replacement written for this app: a WebViewClient that raises the page events through a BA,
// each only where its sub exists (a missing sub raises nothing and gives null).
package uk.co.martinpearman.b4a.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		setObject(new WebViewClient() {
			/** The sub's true keeps the URL out of the WebView. */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return BA.ObjectToBoolean(ba.raiseEvent(view, event + "_overrideurl", url));
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
				icon.setObject(favicon);
				ba.raiseEvent(view, event + "_pagestarted", url, icon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, event + "_pagefinished", url);
			}

			/** The sub's wrapper holds the response given to the WebView; null loads as usual. */
			@Override
			public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				WebResourceResponse response = (WebResourceResponse) ba.raiseEvent(view, event + "_shouldinterceptrequest", url);
				return response == null ? null : response.getObject();
			}
		});
	}
}
