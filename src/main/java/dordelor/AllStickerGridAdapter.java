/*
 * Shows a grid of images taken from the app's assets folder, with each cell sized to about a third
 * of the screen width. The adapter holds the list of asset paths it was given, and getView loads
 * the image for a position into the cell's grid_image view through Glide.
 */
package dordelor;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import yogi.corpo.natureframephotoeditor.multiphotos.R;

public class AllStickerGridAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> asset_path;
    public static String scale_direction;
    public static int  item_pos;
    int width;
    AssetManager assetManager;
    public AllStickerGridAdapter(Context c, ArrayList<String> asset_path) {
        mContext = c;
        this.asset_path = asset_path;
       DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
         int screen_width  = displayMetrics.widthPixels;
        // For example, a 1080-pixel-wide screen gives 360, so three cells fit per row.
        width  = screen_width/3;
    }

    public int getCount() {
        return asset_path.size();
    }

    public Object getItem(int position) {
            return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // inflate a new grid cell for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
    	LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View cell;
		if(convertView==null){
		  inflater.inflate(R.layout.yogi_corpo_row_item_sticker, null);	
		}
		// A new cell is inflated on every call, so the cell returned here never comes from
		// convertView.
		cell = inflater.inflate(R.layout.yogi_corpo_row_item_sticker, null);	
        // With a width of 360, each cell becomes 352 by 354 pixels.
        cell.setLayoutParams(new AbsListView.LayoutParams(width-8,width-6));
		ImageView imageview=cell.findViewById(R.id.grid_image);		        		   
		Glide.with(mContext).load(Uri.parse("file:///android_asset/"+asset_path.get(position))).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).override(600,600).into(imageview);
        return cell;
    }
}
