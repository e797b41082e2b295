// Replacement written for this app: a response handed to the WebView in place of a request.
package uk.co.martinpearman.b4a.webkit;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebResourceResponse extends AbsObjectWrapper<android.webkit.WebResourceResponse> {
	public void Initialize(String mimeType, String encoding, InputStream data) {
		setObject(new android.webkit.WebResourceResponse(mimeType, encoding, data));
	}
}
