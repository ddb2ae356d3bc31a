/*
 * Checks the sticker editor end to end. The sticker grid has one cell per asset, and tapping the
 * red circle turns the photo's centre red. The saved JPEG keeps that colour, and back from
 * delete/share leads to the main screen, where "my work" lists the save. A second test feeds a
 * gallery result and checks that it replaces the photo. Native graphics mode makes canvas drawing
 * really change pixels.
 */
package yogi.corpo.natureframephotoeditor.multiphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import yogi_corpo_util.PbUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy mode records a canvas's drawing without painting it
public class SetEffectActivityTest {

	/**
	 * Reads the bitmap that the photo view shows, which is the same bitmap the editor draws into.
	 */
	private static Bitmap photo(Activity editor) {
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
	}

	/**
	 * Samples only the centre pixel. Pure red (255, 0, 0) passes. White (255, 255, 255) fails
	 * because green is not under 80.
	 */
	private static boolean red(Bitmap bmp) {
		int pixel = bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
		return Color.red(pixel) > 200 && Color.green(pixel) < 80;
	}

	@Test
	public void aTappedStickerIsDrawnSavedAndShownInMyCreations() throws Exception {
		Activity main = Screens.launch();
		main.findViewById(R.id.btn_start).performClick();
		Yogi_Corpo_SetEffectActivity editor = (Yogi_Corpo_SetEffectActivity) Screens.next(main);
		GridView grid = editor.findViewById(R.id.grid_sticker);
		assertEquals(editor.getAssets().list("stickers").length, grid.getAdapter().getCount());
		ImageView cell = grid.getChildAt(0).findViewById(R.id.grid_image);
		Screens.waitForImage(cell);
		assertNotNull(cell.getDrawable());

		// The position comes from the editor's own asset list, so the test does not depend on the
		// asset order. The sticker is stretched over the whole photo, so its centre lands on the
		// photo's centre.
		grid.performItemClick(null, editor.asset_path.indexOf("stickers/circle_red.png"), 0);
		assertTrue(red(photo(editor)));
		editor.findViewById(R.id.btn_save).performClick();
		// The JPEG round trip has to keep the centre red within the thresholds.
		assertTrue(red(BitmapFactory.decodeFile(PbUtils.save_final_image_path)));
		assertEquals("DeleteShare", PbUtils.last_activity);

		Activity share = Screens.next(editor);
		// Back goes to the main screen because the editor set last_activity to "DeleteShare".
		share.onBackPressed();
		assertEquals(Yogi_Corpo_MainActivity.class, Screens.next(share).getClass());
		main.findViewById(R.id.btn_my_creation).performClick();
		GridView works = Screens.next(main).findViewById(R.id.grid_mywork);
		// The one work just saved.
		assertEquals(1, works.getAdapter().getCount());
	}

	@Test
	public void aTapOnThePhotoPicksAnotherFromTheGallery() throws Exception {
		Activity main = Screens.launch();
		main.findViewById(R.id.btn_start).performClick();
		Activity editor = Screens.next(main);
		editor.findViewById(R.id.iv_photo).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		File picked = new File(editor.getCacheDir(), "picked.png");
		Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(picked);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Delivers the result as if the picker had returned the file, which sends it to
		// onActivityResult with the PICK_IMAGE code.
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// A width of 40 shows that the picked 40x30 image replaced temp.png.
		assertEquals(40, photo(editor).getWidth());
		assertTrue(red(photo(editor)));
	}
}
