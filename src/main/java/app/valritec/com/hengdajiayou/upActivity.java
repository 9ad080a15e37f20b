/*
 * Update screen built on UpdateActivity, showing its layout under a custom title with a back
 * button that returns RESULT_OK and the launching intent.
 */
package app.valritec.com.hengdajiayou;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class upActivity extends UpdateActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The Config is set before super.onCreate, so UpdateActivity already holds it when its own
    	// onCreate runs.
    	super.setConfig(new Config("http://updates.example/app/upto/", 
				"hengdajiayou.apk", "ver.txt", "update_hengdajiayou.apk"));
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
        setContentView(R.layout.up); 
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titleabout);
        Button backBtn=(Button)findViewById(R.id.fanhui);
        backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				upActivity.this.setResult(RESULT_OK, upActivity.this.getIntent());
				upActivity.this.finish();
			}
        });
        backBtn.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Swaps the back button's background while it is pressed and restores it on
				// release; returning false still lets the click listener get the events.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.fanhui_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.fanhui);
				}
				return false;
			}
        });
	}
}
