/*
 * Runs the sticker editor. It starts from temp.png in the app's folder, and a tap on the photo
 * lets the user pick a different image from the gallery. A tapped sticker from the "stickers"
 * asset folder is painted straight into the photo bitmap, so stickers pile up until a new pick
 * replaces the photo. Save writes the result as a JPEG into the data folder and passes its path to
 * the delete/share screen through PbUtils' static fields. PbUtils.file_name must be set before
 * this screen starts.
 */
package yogi.corpo.natureframephotoeditor.multiphotos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import dordelor.AllStickerGridAdapter;
import yogi_corpo_util.PbUtils;

public class Yogi_Corpo_SetEffectActivity extends ActionBarActivity {

	/**
	 * The request code that onActivityResult checks to tell a gallery pick apart from other
	 * results.
	 */
	private static final int PICK_IMAGE = 1;
	ImageView iv_photo,btn_save;
	Bitmap photo;
	/**
	 * Entries follow the adapter's order, so a grid position indexes straight into this list.
	 */
	ArrayList<String> asset_path = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yogi_corpo_activity_set_effect);

		// The app's folder: the external storage root, then "/", then PbUtils.file_name.
		String path = Environment.getExternalStorageDirectory().toString()+"/"+PbUtils.file_name;
		iv_photo = findViewById(R.id.iv_photo);
		setPhoto(BitmapFactory.decodeFile(path+"/temp.png"));
		iv_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				startActivityForResult(i, PICK_IMAGE);
			}
		});

		try {
			// AssetManager.list returns bare file names, so the folder prefix is added back for
			// getAssets().open. If listing fails, the list stays empty and so does the grid.
			for (String name : getAssets().list("stickers")) {
				asset_path.add("stickers/"+name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		GridView grid = findViewById(R.id.grid_sticker);
		grid.setAdapter(new AllStickerGridAdapter(this, asset_path));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The sticker is stretched over the whole photo, as a frame.
				try {
					InputStream in = getAssets().open(asset_path.get(position));
					Bitmap sticker = BitmapFactory.decodeStream(in);
					in.close();
					// A null source rect draws the whole sticker, scaled into the destination
					// rect. For example, a 100x100 sticker on a 640x480 photo is stretched to
					// 640x480. Each draw goes on top of the earlier ones.
					new Canvas(photo).drawBitmap(sticker, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), null);
					// The bitmap object is the same one as before, so invalidate asks the view to
					// redraw its changed pixels.
					iv_photo.setImageBitmap(photo);
					iv_photo.invalidate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btn_save = findViewById(R.id.btn_save);
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One new file per save, named after the current time in milliseconds, inside the
				// data folder that the "my work" screen lists.
				File file_path = new File(path+"/data", System.currentTimeMillis()+".jpg");
				try {
					OutputStream fOut = new FileOutputStream(file_path);
					// JPEG at quality 100, which drops any alpha channel.
					photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					fOut.close();
				} catch (Exception e) {
					e.printStackTrace();
					// A failed write returns early, so the delete/share screen never receives the
					// path of a file that was not written.
					return;
				}
				// The delete/share screen reads these fields. "DeleteShare" marks this editor as
				// the screen that opened it.
				PbUtils.save_final_image_path = file_path.getAbsolutePath();
				PbUtils.last_activity = "DeleteShare";
				Intent i = new Intent(getApplicationContext(),Yogi_Corpo_DeleteShareActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result with no data leaves the current photo and its stickers
		// untouched.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				// The new image replaces the photo, and every sticker drawn so far goes with it.
				setPhoto(BitmapFactory.decodeStream(in));
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Stickers are drawn onto the photo itself, so it is kept as a mutable copy.
	private void setPhoto(Bitmap bmp) {
		photo = bmp.copy(Bitmap.Config.ARGB_8888, true);
		iv_photo.setImageBitmap(photo);
	}
}
