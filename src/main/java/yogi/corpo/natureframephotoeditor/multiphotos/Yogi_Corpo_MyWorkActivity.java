/*
 * Builds the "my work" screen: it lists every file in the data folder inside the app's folder on
 * external storage and hands their absolute paths to a grid adapter. PbUtils.file_name must
 * already hold the folder name.
 */
package yogi.corpo.natureframephotoeditor.multiphotos;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import dordelor.MyWorkCustomGrid;
import yogi_corpo_util.PbUtils;

public class Yogi_Corpo_MyWorkActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yogi_corpo_activity_my_work);

		ArrayList<String> works = new ArrayList<String>();
		File[] files = new File(Environment.getExternalStorageDirectory()+"/"+PbUtils.file_name+"/data").listFiles();
		// listFiles returns null when the folder is missing or unreadable, so the grid then gets
		// an empty list. The order of the files is whatever the file system returns.
		if (files != null) {
			for (File f : files) {
				works.add(f.getAbsolutePath());
			}
		}
		GridView grid = findViewById(R.id.grid_mywork);
		grid.setAdapter(new MyWorkCustomGrid(this, works));
	}
}
