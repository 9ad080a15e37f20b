/*
 * config is read only inside the worker threads, so it must be set by the time they run; if it is
 * still null, the NullPointerException is caught like any other failure. check and download each
 * do their network work on their own thread and post every dialog, toast and activity start back
 * through runOnUiThread. Any exception on either path ends in failed.
 */
package app.valritec.com.hengdajiayou;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

/**
 * Update screen base. onCreate checks the server's version file off the main thread and sets no
 * content: the subclass does that after it. A newer versionCode there than the installed one is
 * offered for download and handed to the installer.
 */
public class UpdateActivity extends Activity {
	private Config config;

	public void setConfig(Config config) {
		this.config = config;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Thread() {
			public void run() {
				check();
			}
		}.start();
	}

	private void check() {
		// newer is final so the UI-thread Runnable can capture it; it is assigned only on the
		// success path, because the catch returns.
		final boolean newer;
		try {
			// The two strings are joined as they stand, so server must end with a slash: a server
			// ending in /app/upto/ plus ver.txt gives /app/upto/ver.txt, the path UpdateTest
			// serves.
			URL url = new URL(config.server + config.verFile);
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
			// Only the first line counts, and it must be a bare integer once trimmed; an empty
			// file makes readLine return null, and that NullPointerException, like a
			// NumberFormatException, lands in the catch.
			int newest = Integer.parseInt(reader.readLine().trim());
			reader.close();
			// The comparison is strict, so a server value equal to the installed versionCode
			// counts as up to date.
			newer = newest > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (Exception e) {
			failed();
			return;
		}
		runOnUiThread(new Runnable() {
			public void run() {
				if (newer) {
					new AlertDialog.Builder(UpdateActivity.this)
					.setTitle("软件更新")
					.setMessage("发现新版本，是否更新？")
					.setPositiveButton("更新", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The click runs on the UI thread, which is where download must build
							// and show its ProgressDialog.
							download();
						}
					})
					.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							UpdateActivity.this.finish();
						}
					})
					.show();
				} else {
					new AlertDialog.Builder(UpdateActivity.this)
					.setTitle("软件更新")
					.setMessage("当前已是最新版本！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							UpdateActivity.this.finish();
						}
					})
					.show();
				}
			}
		});
	}

	private void download() {
		final ProgressDialog progress = new ProgressDialog(this);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setMessage("正在下载，请稍候...");
		// The dialog can't be cancelled, so it stays until the worker thread dismisses it on
		// success or on failure.
		progress.setCancelable(false);
		progress.show();
		new Thread() {
			public void run() {
				final File file = new File(Environment.getExternalStorageDirectory(), config.saveName);
				try {
					URLConnection conn = new URL(config.server + config.apkName).openConnection();
					// The bar's maximum is the response's Content-Length, and the loop below adds
					// each read's byte count, for example 4096 for a full buffer.
					progress.setMax(conn.getContentLength());
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[4096];
					// read returns -1 only at the end of the stream; a read may return fewer than
					// 4096 bytes, so only the first n bytes are written and counted.
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
						progress.incrementProgressBy(n);
					}
					out.close();
					in.close();
				} catch (Exception e) {
					progress.dismiss();
					failed();
					return;
				}
				runOnUiThread(new Runnable() {
					public void run() {
						progress.dismiss();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// The file URI together with the package MIME type makes Android offer the
						// package installer for the saved file.
						intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
						startActivity(intent);
					}
				});
			}
		}.start();
	}

	/** The same network hint the pages give, then the screen closes. */
	private void failed() {
		// Both callers are worker threads, and a Toast needs a thread with a Looper, so the hint
		// and the finish are posted to the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(UpdateActivity.this, "请先检查网络是否连接！", Toast.LENGTH_LONG).show();
				UpdateActivity.this.finish();
			}
		});
	}
}
