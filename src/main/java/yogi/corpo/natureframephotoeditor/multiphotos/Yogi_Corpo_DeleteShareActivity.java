/*
 * Displays one saved image and lets the user delete it after a confirmation dialog, or share it
 * through the system chooser. The file comes from PbUtils.save_final_image_path, which must be set
 * before launch and is read once in onCreate. Both actions show the interstitial if it has
 * finished loading. Leaving the screen, by the back arrow or after a delete, goes through
 * onBackPressed, which picks the next screen from PbUtils.last_activity.
 */
package yogi.corpo.natureframephotoeditor.multiphotos;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import yogi_corpo_util.PbUtils;

@SuppressLint("NewApi")
public class Yogi_Corpo_DeleteShareActivity extends ActionBarActivity{

	ImageView iv1,btn_delete,btn_share,iv_back;
	File imgFile ;
	InterstitialAd entryInterstitialAd;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yogi_corpo_activity_delete_share);

		// Interstitial Show

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

		AdRequest adRequest = new AdRequest.Builder().build();
		// The interstitial is requested early so it may be ready by the time a button is tapped.
		entryInterstitialAd.loadAd(adRequest);


		// banner Adview

		AdView banAdView = findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest2);


		iv1 = findViewById(R.id.iv1);
		btn_delete = findViewById(R.id.btn_delete);
		btn_share = findViewById(R.id.btn_share);
		iv_back = findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The file is fixed here, so the delete and share handlers always act on this one path.
		imgFile = new  File(PbUtils.save_final_image_path);

		// If the file is missing or fails to decode, iv1 keeps its layout default and no error is
		// shown.
		try {
			if(imgFile.exists()){

				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

				iv1.setImageBitmap(myBitmap);

			}
		} catch (Exception e) {
		}

		btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(Yogi_Corpo_DeleteShareActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.yogi_corpo_cust_alert_dialog);
				dialog.setTitle("Pick Background Image");

				Button yes = dialog.findViewById(R.id.yes);
				Button no = dialog.findViewById(R.id.no);
				yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The dialog is closed before deleting, so it is gone before the activity
						// navigates away.
						dialog.dismiss();
						try {
							if(imgFile.exists()){
								// The toast appears only on a successful delete. The scan,
								// broadcast and navigation still run whenever the file existed.
								if(imgFile.delete()){
									Toast.makeText(getApplicationContext(), "Image Deleted", Toast.LENGTH_SHORT).show();	
								}

								// The scanner sees the path no longer exists; the completion
								// callback does nothing.
								MediaScannerConnection.scanFile(Yogi_Corpo_DeleteShareActivity.this.getApplicationContext(),
										new String[] {imgFile.getAbsolutePath()}, null,
										new MediaScannerConnection.OnScanCompletedListener() {
											public void onScanCompleted(String path, Uri uri) {
											}
										});

								// Scanned after the delete, so the gallery drops the file's entry.
								Intent intent =
										new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
												Uri.fromFile(imgFile));
								sendBroadcast(intent);
								// This leaves through the same routing as the back key.
								onBackPressed();

							}
						} catch (Exception e) {
						}

					}
				});
				no.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();

				// The ad is shown right after the dialog opens, so it can appear on top of it.
				if(entryInterstitialAd.isLoaded()){	
					entryInterstitialAd.show();	
				}
			}
		});


		btn_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				Uri screenshotUri = Uri.fromFile(imgFile);

				// The MIME type is always image/jpeg, whatever format the file actually has.
				sharingIntent.setType("image/jpeg");
				sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(sharingIntent, "Share image using"));


				if(entryInterstitialAd.isLoaded()){	
					entryInterstitialAd.show();	
				}

			}
		});
	}

	
	@Override
	public void onBackPressed() {
		// "DeleteShare" returns to the main screen. Any other marker, such as "MyWork" set by the
		// grid, opens the MyWork screen.
		if(PbUtils.last_activity.equals("DeleteShare")){
			Intent i = new Intent(getApplicationContext(),Yogi_Corpo_MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}else{
			Intent i = new Intent(getApplicationContext(),Yogi_Corpo_MyWorkActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
		// This finishes the activity after the target screen has been started.
		super.onBackPressed();
	}

}
