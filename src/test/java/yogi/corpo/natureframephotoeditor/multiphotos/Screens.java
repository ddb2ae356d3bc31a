package yogi.corpo.natureframephotoeditor.multiphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the app's screens as Android does: the launcher's intent first, then each intent a screen starts. */
class Screens {

	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so this opens whatever
		// screen is declared there.
		return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** The screen that the given one started last. */
	static Activity next(Activity from) throws Exception {
		// getNextStartedActivity takes the intent off the queue. A second call for one start gets
		// null, and open then fails.
		return open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		// Only explicit intents work here. An intent with no component, such as a chooser, has
		// nothing to resolve.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Glide decodes off the main thread: runs the main looper until the image is shown. */
	static void waitForImage(ImageView view) throws InterruptedException {
		// It waits at most 200 × 10 ms = 2 s and returns without failing. The caller asserts on
		// the drawable.
		for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
