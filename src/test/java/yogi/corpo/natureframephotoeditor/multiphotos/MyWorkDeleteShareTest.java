package yogi.corpo.natureframephotoeditor.multiphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import yogi_corpo_util.PbUtils;

@RunWith(RobolectricTestRunner.class)
public class MyWorkDeleteShareTest {

	/** Two saved works, My creations from the main screen, then a tap on the first cell. */
	private Activity openDeleteShare() throws Exception {
		Activity main = Screens.launch();
		// FileOutputStream does not create folders, so this relies on launch having made the data
		// folder. The two 20x20 JPEGs make the grid report 2 cells.
		for (String name : new String[] {"1.jpg", "2.jpg"}) {
			FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), PbUtils.file_name + "/data/" + name));
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
		main.findViewById(R.id.btn_my_creation).performClick();
		Activity myWork = Screens.next(main);
		GridView grid = myWork.findViewById(R.id.grid_mywork);
		assertEquals(2, grid.getAdapter().getCount());
		ImageView cell = grid.getChildAt(0).findViewById(R.id.grid_image);
		// Waits until the cell shows its image, for up to 200 rounds of 10 ms each, running the
		// main looper every time.
		Screens.waitForImage(cell);
		cell.performClick();
		// A tap on a cell records "MyWork" as the screen that opened delete/share.
		assertEquals("MyWork", PbUtils.last_activity);
		Activity share = Screens.next(myWork);
		assertNotNull(((ImageView) share.findViewById(R.id.iv1)).getDrawable());
		return share;
	}

	@Test
	public void deleteAsksFirstAndRemovesTheFileOnYes() throws Exception {
		Activity share = openDeleteShare();
		File shown = new File(PbUtils.save_final_image_path);
		share.findViewById(R.id.btn_delete).performClick();
		// No closes the dialog and keeps the file, so a second delete has to open the dialog
		// again.
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
		assertTrue(shown.exists());

		share.findViewById(R.id.btn_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertFalse(shown.exists());
		// After deletion the screen sends a broadcast whose data is the deleted file's URI.
		assertEquals(Uri.fromFile(shown), shadowOf(share).getBroadcastIntents().get(0).getData());
		assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
		// The screen then opens "my work", which now lists only the remaining file.
		GridView works = Screens.next(share).findViewById(R.id.grid_mywork);
		assertEquals(1, works.getAdapter().getCount());
	}

	@Test
	public void shareSendsTheFileThroughAChooser() throws Exception {
		Activity share = openDeleteShare();
		share.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The shared stream is the file URI of the image that the screen shows.
		assertEquals(Uri.fromFile(new File(PbUtils.save_final_image_path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backGoesWhereTheScreenWasOpenedFrom() throws Exception {
		Activity share = openDeleteShare();
		// The back icon goes to "my work" because last_activity is still "MyWork".
		share.findViewById(R.id.iv_back).performClick();
		assertEquals(Yogi_Corpo_MyWorkActivity.class, Screens.next(share).getClass());
		// Changing the field on the same screen shows that back reads it when pressed, and goes to
		// the main screen for "DeleteShare".
		PbUtils.last_activity = "DeleteShare";
		share.onBackPressed();
		assertEquals(Yogi_Corpo_MainActivity.class, Screens.next(share).getClass());
	}
}
