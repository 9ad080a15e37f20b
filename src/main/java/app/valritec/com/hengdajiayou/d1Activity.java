/*
 * Shows one fixed web page in a WebView under the titleabout title bar. A back button hands the
 * launching Intent back as an OK result and closes the screen. The nested client keeps every
 * followed link inside the same view. On a load error it shows the error description, opens
 * errorActivity and finishes this screen. GFAgent gets resume and pause events.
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

public class d1Activity extends Activity {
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
				d1Activity.this.setResult(Activity.RESULT_OK, d1Activity.this.getIntent());
				d1Activity.this.finish();
			}
		});
		
		//返回按钮动画
		backBtn.setOnTouchListener(new OnTouchListener() {
			// The pressed image shows on down and is restored on up; returning false lets the
			// click listener above still run.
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
		// JavaScript and the client are set before loadUrl, so both apply to the first load and
		// its errors already reach onReceivedError.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClientDemo());
		webView.loadUrl("http://3g.163.com/csl/data/");
		// The overlay style draws scroll bars over the page instead of taking width from it.
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation inside this WebView instead
			// of passing the link to another app.
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view,int errorCode, String description, String failingUrl){
			// Both toasts are long and queue one after the other, so the network hint shows after
			// the error description. Because this screen finishes, going back from errorActivity
			// does not return here.
			Toast.makeText(d1Activity.this, "抱歉！" + description, Toast.LENGTH_LONG).show();
			Toast.makeText(d1Activity.this, "请先检查网络是否连接！", Toast.LENGTH_LONG).show();	
			Intent i = new Intent(d1Activity.this, errorActivity.class);                
			startActivity(i);
			d1Activity.this.finish();
		}
	}
}
