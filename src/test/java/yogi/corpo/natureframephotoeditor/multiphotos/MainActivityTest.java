/*
 * Starts the app from its launcher intent and checks that the main screen creates the data and
 * camera folders and a decodable temp.png in the app folder. It then checks that the start button
 * opens the sticker editor, that "my creation" opens the "my work" screen, and that back finishes
 * the main screen.
 */
package yogi.corpo.natureframephotoeditor.multiphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import yogi_corpo_util.PbUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchMakesTheFoldersAndOpensBothScreens() throws Exception {
		Activity main = Screens.launch();
		File folder = new File(Environment.getExternalStorageDirectory(), PbUtils.file_name);
		assertTrue(new File(folder, "data").isDirectory());
		assertTrue(new File(folder, "camera").isDirectory());
		// The editor's onCreate copies this image, so it has to decode to a bitmap.
		assertNotNull(BitmapFactory.decodeFile(new File(folder, "temp.png").getPath()));

		main.findViewById(R.id.btn_start).performClick();
		// Screens.next builds the activity from the last intent that main started.
		assertEquals(Yogi_Corpo_SetEffectActivity.class, Screens.next(main).getClass());
		main.findViewById(R.id.btn_my_creation).performClick();
		assertEquals(Yogi_Corpo_MyWorkActivity.class, Screens.next(main).getClass());

		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
