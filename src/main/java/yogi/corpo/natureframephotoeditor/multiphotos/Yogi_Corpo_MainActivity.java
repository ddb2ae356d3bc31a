/*
 * Acts as the home screen. It loads a banner and an interstitial ad, sets PbUtils.file_name, and
 * creates the app folder on external storage with data and camera subfolders inside it. It then
 * writes the launcher icon there as temp.png. Its two buttons open the effect screen and the
 * MyWork screen, each followed by the interstitial if it is loaded. Every folder path depends on
 * PbUtils.file_name, so set_filename must run before any of them is built.
 */
package yogi.corpo.natureframephotoeditor.multiphotos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import yogi_corpo_util.PbUtils;

@SuppressLint("NewApi")
public class Yogi_Corpo_MainActivity extends ActionBarActivity {

	private static String root = null;
	ImageView btn_start,btn_my_creation;

	InterstitialAd entryInterstitialAd;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yogi_corpo_activity_main);

		// Interstitial Show

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);


		// banner Adview

		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		adView.loadAd(adRequest2);

		// This must come before the paths below, which are built from PbUtils.file_name.
		PbUtils.set_filename(getApplicationContext());

		root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root+"/"+PbUtils.file_name);
		if(!myDir.exists()){
			// mkdirs also creates missing parents; its boolean result is ignored.
			myDir.mkdirs();
		}

		// MyWorkCustomGrid loads its thumbnails from this data folder.
		File folder = new File(Environment.getExternalStorageDirectory() + "/"+PbUtils.file_name+"/data");
		if (!folder.exists()) {
			folder.mkdirs();
		}

		File folder1 = new File(Environment.getExternalStorageDirectory() + "/"+PbUtils.file_name+"/camera");
		if (!folder1.exists()) {
			folder1.mkdirs();
		}

		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		String path = Environment.getExternalStorageDirectory().toString()+"/"+PbUtils.file_name;
		OutputStream fOut = null;
		String save_file_name = "temp.png";
		// The icon is saved as <external>/<file_name>/temp.png, replacing any existing file on
		// each launch.
		File file_path = new File(path,save_file_name);
		try {
			fOut = new FileOutputStream(file_path);
			// PNG is lossless, so the quality value of 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.close();

		} catch (Exception e) {
			// A write failure is only logged, and startup continues without temp.png.
			e.printStackTrace();
		}

		btn_start = findViewById(R.id.btn_start);
		btn_my_creation = findViewById(R.id.btn_my_creation);

		btn_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),Yogi_Corpo_SetEffectActivity.class);
				// CLEAR_TOP removes any activities above an existing instance of the target.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);

				// The ad is shown after the next screen is started, and only if loading has
				// finished; otherwise it is skipped.
				if(entryInterstitialAd.isLoaded()){	
					entryInterstitialAd.show();	
				}
			}
		});

		btn_my_creation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),Yogi_Corpo_MyWorkActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				if(entryInterstitialAd.isLoaded()){	
					entryInterstitialAd.show();	
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Finishing here closes the home screen on back instead of returning to an earlier
		// activity.
		finish();
		super.onBackPressed();
	}

}
