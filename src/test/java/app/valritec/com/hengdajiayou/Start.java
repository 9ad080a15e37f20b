/*
 * Keeps its own list of ActivityControllers as the activity stack. settleAndFollow builds every
 * started activity on top and pauses and stops the one below; after each action, finishing screens
 * are popped and the screen beneath is restarted. After every step the top screen's visible leaf
 * views are printed, followed by any new toasts and a showing dialog. settle is also used by
 * UpdateTest to wait for the app's worker threads.
 */
package app.valritec.com.hengdajiayou;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and prints each screen.
 * -Dpress=a,b,... then acts in turn: a view id name clicks that view, "back" presses the back
 * key, any other word clicks the shown dialog's button with that text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The last element is the top screen and the first is the launcher activity; when only that
	 * one is left and it is finishing, the run ends.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	@Test
	public void start() throws Exception {
		// The launch goes through the application, so settleAndFollow finds it on the app's shadow
		// just like a start made by a screen.
		app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settleAndFollow();
		screen();
		String press = System.getProperty("press", "");
		for (String word : press.isEmpty() ? new String[0] : press.split(",")) {
			System.out.println("> " + word);
			// Toasts are counted before acting, so only the ones this step showed are printed
			// below.
			List<Toast> toasts = shadowOf(app).getShownToasts();
			int shownToasts = toasts.size();
			act(top(), word);
			settleAndFollow();
			// This is a loop because closing one screen can uncover another that is already
			// finishing: a page that started errorActivity finished itself, so when the error
			// screen closes, both are popped.
			while (top().isFinishing()) {
				if (stack.size() == 1) {
					System.out.println("(the app has finished)");
					return;
				}
				stack.remove(stack.size() - 1).pause().stop().destroy();
				// restart and then resume match how Android brings a stopped activity back to the
				// front.
				stack.get(stack.size() - 1).restart().resume();
			}
			screen();
			for (Toast toast : toasts.subList(shownToasts, toasts.size())) {
				System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
			}
			// getLatestDialog can still return a dialog that was dismissed, hence the isShowing
			// check.
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog:");
				show(dialog.getWindow().getDecorView());
			}
		}
	}

	private void screen() {
		System.out.println(top().getClass().getSimpleName() + ":");
		show(top().getWindow().getDecorView());
	}

	private Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	private void act(Activity activity, String word) {
		// getIdentifier returns 0 for a word that names no id, which sends that word to the dialog
		// branch; "back" is tested first, so it never clicks a view.
		int id = app.getResources().getIdentifier(word, "id", app.getPackageName());
		if (word.equals("back")) {
			// Both down and up are sent, because Activity's default back handling completes on the
			// up event, while the home screen reacts to the down event in onKeyDown.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (id != 0) {
			activity.getWindow().getDecorView().findViewById(id).performClick();
		} else {
			// With no dialog, or no view carrying the text, this fails with a
			// NullPointerException.
			withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word).performClick();
		}
	}

	private static View withText(View view, String text) {
		// The search is depth-first in child order, and the first match wins; Buttons are
		// TextViews, so a button's label matches.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Builds each newly started activity the way the app starts it; an outside one is printed. */
	private void settleAndFollow() throws Exception {
		settle();
		// Loops until no started intent remains; continue still runs the settle in the loop
		// header, and each settle lets a new screen's onCreate start further activities or
		// threads.
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; settle()) {
			// An intent with no component, such as the installer's ACTION_VIEW, is printed instead
			// of built.
			if (next.getComponent() == null) {
				System.out.println("started outside the app: " + next.getAction() + " " + next.getData() + " " + next.getType());
				continue;
			}
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			stack.add(Robolectric.buildActivity(type, next).setup());
		}
	}

	/** Runs the main looper until it is idle and no other thread is inside the app's code. */
	static void settle() throws InterruptedException {
		String app = RuntimeEnvironment.getApplication().getPackageName() + ".";
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// A ten-second cap keeps a thread stuck in app code, such as a blocked network read, from
		// hanging the run; settle then returns with that work still going.
		long end = System.currentTimeMillis() + 10000;
		boolean busy;
		// Repeats while a worker thread is still in app code or the looper holds work posted since
		// the last idle, such as a runOnUiThread from the update check.
		do {
			looper.idle();
			busy = false;
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				for (StackTraceElement frame : thread.getValue()) {
					// A thread is busy if any frame of its stack is in a class of the app's
					// package; the calling thread is excluded, because the tests themselves live
					// in that package.
					busy |= thread.getKey() != Thread.currentThread() && frame.getClassName().startsWith(app);
				}
			}
			if (busy) {
				Thread.sleep(10);
			}
		} while ((busy || !looper.isIdle()) && System.currentTimeMillis() < end);
	}

	private static void show(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// WebView is a ViewGroup, but its children are skipped and its last loaded URL is printed
		// instead.
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
			return;
		}
		// Views without an id print a dash, because getResourceEntryName needs a real resource id.
		String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
		Object text = view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl()
				: view instanceof TextView ? ((TextView) view).getText() : "";
		System.out.println("  " + view.getClass().getSimpleName() + " " + id + " " + text);
	}
}
