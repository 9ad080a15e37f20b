/*
 * Acts as a menu screen: it puts the bb layout under the custom title bar and wires seven image
 * buttons plus an about button, each of which opens its own activity through an explicit Intent.
 * Each d-button swaps to its pressed image on touch-down and back on touch-up, but leaves the
 * touch unconsumed so the click still fires. The back key goes through a confirmation dialog
 * instead of closing the screen at once, and onDestroy ends the whole process. GFAgent is told of
 * each resume and pause.
 */
package app.valritec.com.hengdajiayou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;

import com.gfan.sdk.statitistics.GFAgent;

public class bActivity extends Activity {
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
	
	/**
	 * Only the back key is intercepted. Returning true consumes it, so the default finish never
	 * runs and the screen closes only if the user confirms in the dialog. Every other key falls
	 * through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {   
                 new AlertDialog.Builder(this)  
                 .setIcon(R.drawable.services)  
                 .setTitle(R.string.prompt)  
                 .setMessage(R.string.quit_desc)  
                 .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {  
                     // The negative button has no action of its own; the dialog's default
                     // dismissal closes it and the screen stays open.
                     public void onClick(DialogInterface dialog, int which) {  
                     }  
                 })  
                 .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {  
                     public void onClick(DialogInterface dialog, int whichButton) {  
                                  // The qualified this is needed because a bare this here would
                                  // mean the anonymous listener, not the activity.
                                  bActivity.this.finish();  
                     }  
                 })  
                 .show();         
                return true;
        } else {  
            return super.onKeyDown(keyCode, event);
        }
	} 
	
    @Override    
    protected void onDestroy() {    
    	super.onDestroy();
    	// This runs after the superclass teardown and stops the process with status 0, so every
    	// other activity and all in-memory state of the app go with it.
    	System.exit(0); 
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		//标题栏（自定义的）
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// The custom-title request has to come before setContentView, because the window decor is
		// built then. setFeatureInt has to come after it, because only then does the title
		// container exist.
		setContentView(R.layout.bb);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);		
		
		//about按钮
		Button aboutBtn = (Button) findViewById(R.id.about);
		// The about button has no touch listener, so unlike the d-buttons it shows no pressed
		// image. It opens d7Activity.
		aboutBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, d7Activity.class);
				startActivity(i);
			}
		});
		
		//d1按钮
		Button d1Btn = (Button) findViewById(R.id.d1);
		d1Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, d1Activity.class);
				startActivity(i);
			}
		});
		// Returning false leaves the event unconsumed, so the Button's own handling still turns
		// the touch into the click above. Any action other than down or up leaves the background
		// as it is.
		d1Btn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.d1_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.d1);
				}
				return false;
			}
		});		
		
		//d2按钮
		Button d2Btn = (Button) findViewById(R.id.d2);
		d2Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, d2Activity.class);
				startActivity(i);
			}
		});
		d2Btn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.d2_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.d2);
				}
				return false;
			}
		});

		//d3按钮
		Button d3Btn = (Button) findViewById(R.id.d3);
		d3Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, d3Activity.class);
				startActivity(i);
			}
		});
		d3Btn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.d3_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.d3);
				}
				return false;
			}
		});
		
		//d4按钮
		Button d4Btn = (Button) findViewById(R.id.d4);
		d4Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, d4Activity.class);
				startActivity(i);
			}
		});
		d4Btn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.d4_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.d4);
				}
				return false;
			}
		});		
		
		//d5按钮
		Button d5Btn = (Button) findViewById(R.id.d5);
		d5Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, d5Activity.class);
				startActivity(i);
			}
		});
		d5Btn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.d5_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.d5);
				}
				return false;
			}
		});	
		
		//d6按钮
		Button d6Btn = (Button) findViewById(R.id.d6);
		d6Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, d6Activity.class);
				startActivity(i);
			}
		});
		d6Btn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.d6_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.d6);
				}
				return false;
			}
		});	
		
		//d7按钮
		Button d7Btn = (Button) findViewById(R.id.d7);
		// The d7 button opens About, while the about button above opens d7Activity.
		d7Btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(bActivity.this, About.class);
				startActivity(i);
			}
		});
		d7Btn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.d7_1);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.d7);
				}
				return false;
			}
		});
    }
}
