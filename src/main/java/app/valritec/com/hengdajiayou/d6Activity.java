/*
 * Same shape as d3Activity: under the title2 bar, with no back button and no result, a WebView
 * loads a fixed page. The system back key just finishes the screen. The nested client keeps links
 * in the view and, on a load error, switches to errorActivity and finishes. GFAgent gets resume
 * and pause events.
 */
package app.valritec.com.hengdajiayou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gfan.sdk.statitistics.GFAgent;

public class d6Activity extends Activity {
	@Override
	// 页面统计
	public void onResume() {
		super.onResume();
		GFAgent.onResume(this); // track activity status
	}

	@Override
	public void onPause() {
		super.onPause();
		GFAgent.onPause(this); // track activity status
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//标题栏（自定义的）
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.zhankuang);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title2);
		
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClientDemo());
		webView.loadUrl("http://m.weibo.cn/u/1894798092");
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Keeps every link inside this WebView by loading it here and returning true.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view,int errorCode, String description, String failingUrl){
			// Shows the hint, then hands over to errorActivity and finishes, so back skips this
			// screen.
			Toast.makeText(d6Activity.this, "请先检查网络是否连接！", Toast.LENGTH_LONG).show();	
			Intent i = new Intent(d6Activity.this, errorActivity.class);     
			startActivity(i);
			d6Activity.this.finish();
		}
	}
}
