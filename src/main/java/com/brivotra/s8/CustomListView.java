/*
 * Supplies a list view with rows that pair a drawable with a caption, both read from parallel
 * arrays at the same position. For each requested position, getView inflates a list_item_view
 * layout and fills its image and text views from those arrays.
 */
package com.brivotra.s8;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomListView extends BaseAdapter {
    private Context mContext;
    private int[] Imageid;
    private String[] ImageText;


    public CustomListView(Context c,String[] imageText,int[] imageId ) {
        mContext = c;
        Imageid = imageId;
        ImageText = imageText;
        Log.e("Image count",""+getCount());
    }

    @Override
    public int getCount() {
        // The row count comes from the image array alone, so the text array must hold at least as
        // many entries or getView throws for the later positions.
        return Imageid.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View gridView = inflater.inflate(R.layout.list_item_view, null);


        ImageView image = gridView.findViewById(R.id.listimage);
        TextView text_view = gridView.findViewById(R.id.list_content);

        text_view.setText(ImageText[i]);

        image.setImageResource(Imageid[i]);


        return  gridView ;
    }
}
