/*
 * Each test points the JVM's http proxy at an UpdateServer serving a folder, builds upActivity,
 * and waits with Start.settle until its check thread and posted dialogs are done. It then reads
 * the latest AlertDialog and clicks its buttons. The @After method stops the server and clears the
 * proxy properties, so one test's setup never reaches the next.
 */
package app.valritec.com.hengdajiayou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import updates.UpdateServer;

/** The update check against the stand-in update server, reached as the http proxy. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * The path is relative to the working directory, so the served files are found only when the
	 * tests run from the project root.
	 */
	private static final Path SERVED = Paths.get("stubs/server/www");
	private HttpServer server;

	private void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private void serve(Path folder) throws Exception {
		// Port 0 makes the OS pick a free port, which is then read back for the proxy setting.
		server = UpdateServer.start(0, folder);
		proxy(server.getAddress().getPort());
	}

	@After
	public void stop() {
		if (server != null) {
			server.stop(0);
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static upActivity check() throws Exception {
		upActivity up = Robolectric.buildActivity(upActivity.class).setup().get();
		// settle is used rather than a looper idle alone, because the version check runs on its
		// own thread and posts its dialog later.
		Start.settle();
		return up;
	}

	private static void click(int which) throws Exception {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// The positive button can start the download thread, so settle waits for that thread as
		// well.
		Start.settle();
	}

	@Test
	public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
		serve(SERVED);
		upActivity up = check();
		assertEquals("发现新版本，是否更新？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		File saved = new File(Environment.getExternalStorageDirectory(), "update_hengdajiayou.apk");
		// The saved file must match the served file byte for byte, which shows the copy loop
		// writes exactly what each read returned.
		assertArrayEquals(Files.readAllBytes(SERVED.resolve("app/upto/hengdajiayou.apk")), Files.readAllBytes(saved.toPath()));
		Intent install = shadowOf(up).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(saved), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void decliningTheNewerVersionCloses() throws Exception {
		serve(SERVED);
		upActivity up = check();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(up.isFinishing());
	}

	@Test
	public void sameVersionSaysNewestAndCloses() throws Exception {
		Path folder = Files.createTempDirectory("updates");
		Files.createDirectories(folder.resolve("app/upto"));
		// A served version of 1 must not be newer than the installed versionCode for the
		// up-to-date message to appear.
		Files.write(folder.resolve("app/upto/ver.txt"), "1\n".getBytes());
		serve(folder);
		upActivity up = check();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("当前已是最新版本！", shadowOf(dialog).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(up.isFinishing());
	}

	@Test
	public void unreachableServerGivesTheNetworkHintAndCloses() throws Exception {
		// Binding port 0 and closing the socket leaves a port that nothing listens on, so the
		// proxy connection is refused and check ends in failed.
		try (ServerSocket closed = new ServerSocket(0)) {
			proxy(closed.getLocalPort());
		}
		upActivity up = check();
		assertTrue(ShadowToast.showedToast("请先检查网络是否连接！"));
		assertTrue(up.isFinishing());
	}
}
