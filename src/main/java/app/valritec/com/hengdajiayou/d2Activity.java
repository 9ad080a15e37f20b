/*
 * Works like the other single-page screens: a WebView under the titleabout bar loads a fixed
 * sports page, and a back button returns the launching Intent as an OK result before finishing.
 * Links stay in the same view. A load error shows a single network hint, opens errorActivity and
 * finishes this screen, so back navigation skips it. GFAgent gets resume and pause events.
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

public class d2Activity extends Activity {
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
				d2Activity.this.setResult(Activity.RESULT_OK, d2Activity.this.getIntent());
				d2Activity.this.finish();
			}
		});
		
		//返回按钮动画
		backBtn.setOnTouchListener(new OnTouchListener() {
			// Returning false keeps the touch unconsumed, so the click that finishes the screen
			// still fires after the image swap.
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
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClientDemo());
		// The client set just above also handles every link this page leads to.
		webView.loadUrl("http://sports.sina.cn/?sa=t13d9375v19&vt=4");
		// Overlay scroll bars are drawn over the page instead of taking width from it.
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view,int errorCode, String description, String failingUrl){
			// Unlike d1Activity's handler, this one shows no error description, only the network
			// hint.
			Toast.makeText(d2Activity.this, "请先检查网络是否连接！", Toast.LENGTH_LONG).show();	
			Intent i = new Intent(d2Activity.this, errorActivity.class);
			startActivity(i);
			d2Activity.this.finish();
		}
	}
}
