package yogi_corpo_util;

import android.content.Context;

import yogi.corpo.natureframephotoeditor.multiphotos.R;

public class PbUtils {

	// Name of the app's folder on external storage.
	public static String file_name;
	// The screen that opened the delete/share screen: "DeleteShare" or "MyWork".
	public static String last_activity;
	// The image the delete/share screen shows.
	public static String save_final_image_path;

	/**
	 * Until this runs, file_name is null and paths built from it name a folder called "null".
	 */
	public static void set_filename(Context context) {
		file_name = context.getString(R.string.app_name);
	}
}
