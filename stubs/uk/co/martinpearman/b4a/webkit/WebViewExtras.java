// Replacement written for this app: drives a WebView.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewExtras {
	private WebView webView;

	public void Initialize(WebView webView) {
		this.webView = webView;
	}

	public void LoadUrl(String url) {
		webView.loadUrl(url);
	}

	public void setZoomEnabled(boolean enabled) {
		webView.getSettings().setSupportZoom(enabled);
		webView.getSettings().setBuiltInZoomControls(enabled);
	}

	/** In when true, out when false. */
	public boolean Zoom(boolean in) {
		return in ? webView.zoomIn() : webView.zoomOut();
	}

	public void Back() {
		webView.goBack();
	}

	public void Forward() {
		webView.goForward();
	}

	public void Reload() {
		webView.reload();
	}

	public void StopLoading() {
		webView.stopLoading();
	}

	/** null detaches the client. */
	public void SetWebViewClient(WebViewClient client) {
		webView.setWebViewClient(client);
	}
}
