/*
 * Supplies a grid view with one image cell per drawable resource id in the array it is given. The
 * grid asks getCount for the number of cells, then calls getView for each position, and getView
 * inflates a grid_item layout and puts the drawable at that position into its image view.
 */
package com.brivotra.s8;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CustomGrid extends BaseAdapter {
    private Context mContext;
    private int[] Imageid;


    public CustomGrid(Context c,int[] imageId ) {
        mContext = c;
        Imageid = imageId;
        Log.e("Image count",""+getCount());
    }

    @Override
    public int getCount() {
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

        View gridView = inflater.inflate(R.layout.grid_item, null);


        ImageView image = gridView.findViewById(R.id.grid_image);

        // Position i indexes the array directly, so it must be below getCount.
        image.setImageResource(Imageid[i]);


        return  gridView ;
    }
}
