/*
 * Launches the app as the launcher does and prints the first screen's class and title. It then
 * prints that screen's view tree, one line per view, indented by depth and with resource names,
 * and finally lists the contents of the app's folder. It asserts nothing and only shows what the
 * app builds at start.
 */
package yogi.corpo.natureframephotoeditor.multiphotos;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import yogi_corpo_util.PbUtils;

/** Starts the app in Robolectric as the launcher does, and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Activity main = Screens.launch();
		System.out.println("Screen: " + main.getClass().getSimpleName() + " \"" + main.getTitle() + "\"");
		print(main.findViewById(android.R.id.content), "  ");
		File folder = new File(Environment.getExternalStorageDirectory(), PbUtils.file_name);
		System.out.println("App folder: " + folder + " " + Arrays.toString(folder.list()));
	}

	private static void print(View view, String indent) {
		// Views without an id return View.NO_ID, which is -1, and have no resource entry to look
		// up, so they print without a name.
		String id = view.getId() > 0 ? " @" + view.getResources().getResourceEntryName(view.getId()) : "";
		System.out.println(indent + view.getClass().getSimpleName() + id);
		if (view instanceof ViewGroup) {
			// Each level adds two spaces. A direct child of the content view prints with four.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
