/*
 * Sets the error layout and gives its one button a click that only finishes this screen, plus a
 * touch listener that shows the pressed image while the finger is down.
 */
package app.valritec.com.hengdajiayou;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;

import com.gfan.sdk.statitistics.GFAgent;

/**
 * Shown when a page fails to load. The failed page has already finished, so its button, which
 * closes this screen, brings the user back to the home screen to open the page again.
 */
public class errorActivity extends Activity {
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
		setContentView(R.layout.error);

		//返回重试按钮
		Button errorBtn = (Button) findViewById(R.id.error);
		errorBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// No result is set, so a caller that waits for one receives RESULT_CANCELED.
				errorActivity.this.finish();
			}
		});
		errorBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.error_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.error);
				}
				// Returning false leaves the touch unconsumed, so the click still fires after the
				// image swap.
				return false;
			}
		});
	}
}
