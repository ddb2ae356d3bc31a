/*
 * Shows the user's saved images as a grid, three cells per row. Only each path's file name is
 * kept, and the thumbnail is loaded from the data folder under PbUtils.file_name on external
 * storage. Tapping a thumbnail writes the full original path and the marker "MyWork" into PbUtils
 * static fields, then opens Yogi_Corpo_DeleteShareActivity. That activity reads these fields, so
 * they must be set before it starts.
 */
package dordelor;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

import yogi.corpo.natureframephotoeditor.multiphotos.R;
import yogi.corpo.natureframephotoeditor.multiphotos.Yogi_Corpo_DeleteShareActivity;

import yogi_corpo_util.PbUtils;

public class MyWorkCustomGrid extends BaseAdapter{
	private Context mContext;
    public static String mywork_uri;
    int width;
    private ArrayList<String> image_paths;

   public MyWorkCustomGrid(Context c, ArrayList<String> image_paths) {
       mContext = c;
       this.image_paths = image_paths;
       DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int screen_width  = displayMetrics.widthPixels;
        // This is a third of the screen width in pixels; layout params subtract 8 and 6 from it.
        width  = screen_width/3;
    }

   public int getCount() {
       return image_paths.size();
   }

   public Object getItem(int position) {
           return null;
   }

   public long getItemId(int position) {
       return 0;
   }
   
   public View getView(final int position, View convertView, ViewGroup parent) {
   	LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View cell = convertView;
		// Layout params are set only on newly inflated cells. A recycled cell keeps the size it
		// was given when it was first created.
		if(convertView==null){
		cell = inflater.inflate(R.layout.yogi_corpo_row_item_sticker, null);	
		cell.setLayoutParams(new AbsListView.LayoutParams(width-8,width-6));
		}
			ImageView imageview=cell.findViewById(R.id.grid_image);		 
			String path = image_paths.get(position);
			File f = new File(path);
			String filename=f.getName();
			// For example, the path "/x/y/a.jpg" loads <external>/<file_name>/data/a.jpg. The
			// click below still passes the original path.
			File imgFile = new  File(Environment.getExternalStorageDirectory().toString()+"/"+PbUtils.file_name+"/data/"+ filename);		        		   
			Glide.with(mContext).load(imgFile).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).override(600,600).into(imageview);
			// The listener is replaced each time a cell is bound, so a recycled cell opens the
			// image at its current position.
			imageview.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// With "MyWork" set, back navigation in the delete/share screen returns to
						// the MyWork screen.
						PbUtils.last_activity = "MyWork";
						PbUtils.save_final_image_path =image_paths.get(position);
						Intent i = new Intent(mContext,Yogi_Corpo_DeleteShareActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(i);
					}
				});
			
		return cell;

	}
}
