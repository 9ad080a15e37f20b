/*
 * Shows a fixed statistics page in a WebView under the titleabout bar. Its back button returns the
 * launching Intent with RESULT_OK and finishes. The nested client keeps every link in the view. On
 * a load error it shows a network hint, opens errorActivity and finishes, so the failed screen is
 * not left on the back stack. GFAgent gets resume and pause events for timing.
 */
package app.valritec.com.hengdajiayou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.gfan.sdk.statitistics.GFAgent;

public class d4Activity extends Activity {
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
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titleabout);		
		
		//返回按钮
		Button backBtn = (Button) findViewById(R.id.fanhui);
		backBtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				d4Activity.this.setResult(Activity.RESULT_OK, d4Activity.this.getIntent());
				d4Activity.this.finish();
			}
		});
		
		//返回按钮动画
		backBtn.setOnTouchListener(new OnTouchListener() {
			// The fanhui_1 image shows only while the finger is down. Returning false lets the
			// press still reach the click listener that closes the screen.
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.fanhui_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.fanhui);
				}
				return false;
			}
		});
		
		WebView webView = (WebView) findViewById(R.id.webview);
		// Enabled before the load so scripts already run on the first page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClientDemo()); 
		// The client is already in place, so an error on this first request is caught by
		// onReceivedError below.
		webView.loadUrl("http://3g.163.com/csl/data/2012/match/stat/goals/2012.html");
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading here and returning true keeps the user inside this view for every link.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view,int errorCode, String description, String failingUrl){
			// One long toast, then the switch to errorActivity. Finishing afterwards keeps back
			// navigation from returning to the failed page.
			Toast.makeText(d4Activity.this, "请先检查网络是否连接！", Toast.LENGTH_LONG).show();	
			Intent i = new Intent(d4Activity.this, errorActivity.class);            
			startActivity(i);
			d4Activity.this.finish();
		}
	}
}
