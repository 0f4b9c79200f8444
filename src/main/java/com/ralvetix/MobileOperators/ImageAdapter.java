/*
 * Supplies the home grid's tiles from two parallel resource arrays read by grid position. getCount
 * is the image array's length, and getView turns each position into one TextView with that image
 * above its name.
 */
package com.ralvetix.MobileOperators;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter of the home grid. The tiles follow the positions that MainActivity's click handler
 * switches on: Airtel, Vodafone, Idea, Aircel, Jio, Docomo, BSNL, Reliance, Telenor, MTS, MTNL
 * and the important numbers. Each tile shows its image with the operator's name below it.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context mContext;

    private final Integer[] mThumbIds = {
            R.mipmap.airtel, R.mipmap.vodafone, R.mipmap.idea, R.mipmap.aircel,
            R.mipmap.jio, R.mipmap.docomo, R.mipmap.bsnl, R.mipmap.reliance,
            R.mipmap.telenor, R.mipmap.mts, R.mipmap.mtnl, R.mipmap.imp
    };

    /**
     * Must keep the order and length of mThumbIds; if this array is shorter, getView throws.
     */
    private final int[] mNameIds = {
            R.string.airtel, R.string.vodafone, R.string.idea, R.string.aircel,
            R.string.jio, R.string.docomo, R.string.bsnl, R.string.reliance,
            R.string.telenor, R.string.mts, R.string.mtnl, R.string.imp
    };

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        return mThumbIds.length;
    }

    /**
     * Returns the image resource id boxed as an Integer, not a view or the name.
     */
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tile;
        // Gravity is set only on new tiles because a recycled tile keeps it; image and text are
        // replaced on every call.
        if (convertView == null) {
            tile = new TextView(mContext);
            tile.setGravity(Gravity.CENTER);
        } else {
            tile = (TextView) convertView;
        }
        // The four ids are left, top, right and bottom, and 0 means none, so the image sits above
        // the text.
        tile.setCompoundDrawablesWithIntrinsicBounds(0, mThumbIds[position], 0, 0);
        tile.setText(mNameIds[position]);
        return tile;
    }
}
