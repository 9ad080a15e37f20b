/*
 * Shows a mobile web page in a WebView under a custom title bar, and reports resume and pause to
 * GFAgent statistics. Links open inside the same view. Any load error shows a network toast and
 * replaces this screen with errorActivity.
 */
package app.valritec.com.hengdajiayou;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gfan.sdk.statitistics.GFAgent;

public class d7Activity extends Activity {
@Override
public void onResume() {
    super.onResume();
    GFAgent.onResume(this);
}
@Override
public void onPause() {
    super.onPause();
    GFAgent.onPause(this);
}
 
    @SuppressLint("SetJavaScriptEnabled")

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // The feature request has to come before setContentView or the platform throws; the title
        // layout is applied after the content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.zhankuang);
     // 开启自定义标题机能
    	this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title2);
		    	
        WebView webview=(WebView) findViewById(R.id.webview);
        
        webview.getSettings().setJavaScriptEnabled(true);
        // Without this client, tapped links would leave for an external browser;
        // shouldOverrideUrlLoading loads each URL here and returns true to claim it.
        webview.setWebViewClient(new WebViewClientDemo());
        webview.loadUrl("http://m.weibo.cn/");
		
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }
	private class WebViewClientDemo extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);		
			return true;
		}
    	@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Toast.makeText(d7Activity.this,"请先检查网络是否连接！", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(d7Activity.this,errorActivity.class); 
			  startActivity(intent); 
			  d7Activity.this.finish();
		}
    }
}
