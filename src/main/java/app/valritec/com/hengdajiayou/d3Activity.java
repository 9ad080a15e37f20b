/*
 * Loads a fixed page into a WebView under the title2 bar. Unlike the screens with a fanhui button,
 * it sets up no back button and hands back no result, so the system back key simply finishes it.
 * Links stay in the view, and a load error hands over to errorActivity and finishes this screen.
 * GFAgent gets resume and pause events.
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

public class d3Activity extends Activity {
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
		webView.loadUrl("http://m.weibo.cn/u/2890903061");
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading it here keeps each link in this WebView.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view,int errorCode, String description, String failingUrl){
			// Finishing after opening errorActivity means back from there skips this broken page.
			Toast.makeText(d3Activity.this, "请先检查网络是否连接！", Toast.LENGTH_LONG).show();	
			Intent i = new Intent(d3Activity.this, errorActivity.class);           
			startActivity(i);
			d3Activity.this.finish();
		}
	}
}
