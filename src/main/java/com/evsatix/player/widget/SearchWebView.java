/*
 * A WebView that draws a thin horizontal progress bar pinned to the top of its visible area. It
 * enables JavaScript and turns zoom off. Its chrome client drives that bar from load progress. Its
 * view client reports each page start to an optional listener, and checks navigations for Google
 * video searches so the listener receives the query. Back key presses step through the page
 * history before the host sees them.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.evsatix.common.util.DensityUtil;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SearchWebView extends WebView {

	private ProgressBar loadPbar;
	/**
	 * Height in dp, converted to pixels once in the constructor.
	 */
	private final float LOADPBAR_HEIGHT = 3f;
	private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

	public OnStartLoadUrlListen getOnStartLoadUrlListen() {
		return onStartLoadUrlListen;
	}

	public void setOnStartLoadUrlListen(
			OnStartLoadUrlListen onStartLoadUrlListen) {
		this.onStartLoadUrlListen = onStartLoadUrlListen;
	}

	private OnStartLoadUrlListen onStartLoadUrlListen;


	/**
	 * getKeyStartload receives the non-empty q parameter of a Google video search. hideList and
	 * setUrlTextView are both called on every page start.
	 */
	public interface OnStartLoadUrlListen {
		public void getKeyStartload(String key);

		public void hideList();
        public void setUrlTextView(String url);
	}

	public SearchWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The bar is a child of the WebView itself. It uses AbsoluteLayout params that span the
		// full width and start at 0,0, which lets onScrollChanged reposition it.
		loadPbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		LayoutParams pbarParams = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dp2px(getContext(), LOADPBAR_HEIGHT), 0, 0);
		loadPbar.setLayoutParams(pbarParams);
		addView(loadPbar);

		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(true);
		getSettings().setBuiltInZoomControls(true);// 显示放大缩小
		getSettings().setJavaScriptEnabled(true);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		getSettings().setBuiltInZoomControls(false);// 隐藏缩放按钮
		getSettings().setSupportZoom(false);// 不支持缩放
		getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮

		setWebChromeClient(new CustomWebChromeClient());

		setWebViewClient(new CustomWebViewClient());
		setOnKeyListener(new CustomOnKeyListener());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Moves the bar to the current scroll offsets so it stays at the visible top-left. For
		// example, after scrolling down 400px its y becomes 400.
		AbsoluteLayout.LayoutParams pbarParams = (AbsoluteLayout.LayoutParams) loadPbar.getLayoutParams();
		pbarParams.x = l;
		pbarParams.y = t;
		loadPbar.setLayoutParams(pbarParams);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public void loadUrl(final String url) {
		super.loadUrl(url);
	}

	@Override
	public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Children inflated from XML get AutoFrameLayout params, which mHelper reads when it
		// scales them.
		return new AutoFrameLayout.LayoutParams(getContext(), attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Scaling is skipped in the layout editor preview. It runs before super measures, so
		// children are measured at their adjusted sizes.
		if(!isInEditMode()){
			mHelper.adjustChildren();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public class CustomWebChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// A value of 100 hides the bar. Any lower value re-shows a hidden bar and sets its
			// fill.
			if (newProgress == 100) {
				loadPbar.setVisibility(GONE);
			} else {
				if (loadPbar.getVisibility() == GONE) {
					loadPbar.setVisibility(VISIBLE);
				}
				loadPbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	public void checkUrlToGetVideos(String url) {
		if (onStartLoadUrlListen != null && url != null) {
			// Only URLs containing both the Google prefix and tbm=vid qualify. Uri decodes q, so
			// ".../search?q=red+cats&tbm=vid" yields "red cats". An absent or empty q is ignored.
			if (url.contains("https://www.google.com/")
					&& url.contains("tbm=vid")) {

                Uri uri = Uri.parse(url);
                String key =  uri.getQueryParameter("q");
                if(key != null && key.length() > 0){
                    onStartLoadUrlListen.getKeyStartload(key);
                }
			}
		}
	}

	public class CustomWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			checkUrlToGetVideos(url);
			// Returns the default result, so the WebView still loads the URL itself after the
			// check.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (onStartLoadUrlListen != null) {
				onStartLoadUrlListen.hideList();
				onStartLoadUrlListen.setUrlTextView(url);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}

	public class CustomOnKeyListener implements OnKeyListener {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// The back key is consumed only while history exists. Otherwise it returns false so
			// the host can handle it.
			if (keyCode == KeyEvent.KEYCODE_BACK && (
					SearchWebView.this.canGoBack())) {
                SearchWebView.this.goBack();
				return true;
			}
			return false;
		}

	}

}
