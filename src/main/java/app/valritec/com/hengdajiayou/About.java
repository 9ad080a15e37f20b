/*
 * Shows the about layout under a custom title bar with a back button and an update button. The
 * back button hands RESULT_OK and the starting intent back, then closes the screen; the update
 * button starts upActivity on top of this screen. Each button's touch listener shows the pressed
 * image while the finger is down and restores the normal image on release.
 */
package app.valritec.com.hengdajiayou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;

import com.gfan.sdk.statitistics.GFAgent;

/**
 * About screen under the titleabout bar. Its gengxin button opens the update screen.
 */
public class About extends Activity {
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
		// The custom-title feature requested above must come before this call, and the title
		// layout can only be set after it, so these three steps must stay in this order.
		setContentView(R.layout.about);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titleabout);

		//返回按钮
		Button backBtn = (Button) findViewById(R.id.fanhui);
		backBtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				// Returning the starting intent as the result data gives a caller that waits for a
				// result RESULT_OK together with its own intent, which AppTest checks.
				About.this.setResult(Activity.RESULT_OK, About.this.getIntent());
				About.this.finish();
			}
		});
		backBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.fanhui_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.fanhui);
				}
				// Returning false leaves the touch unconsumed, so the button still turns the press
				// into the click handled above.
				return false;
			}
		});

		//更新按钮
		Button gengxinBtn = (Button) findViewById(R.id.gengxin);
		gengxinBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(About.this, upActivity.class);
				startActivity(i);
			}
		});
		gengxinBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.gengxin_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.gengxin);
				}
				return false;
			}
		});
	}
}
