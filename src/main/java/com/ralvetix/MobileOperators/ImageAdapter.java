package com.ralvetix.MobileOperators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Adapter of the home grid. The tiles follow the positions that MainActivity's click handler
 * switches on: Airtel, Vodafone, Idea, Aircel, Jio, Docomo, BSNL, Reliance, Telenor, MTS, MTNL
 * and the important numbers.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context mContext;

    private final Integer[] mThumbIds = {
            R.mipmap.airtel, R.mipmap.vodafone, R.mipmap.idea, R.mipmap.aircel,
            R.mipmap.jio, R.mipmap.docomo, R.mipmap.bsnl, R.mipmap.reliance,
            R.mipmap.telenor, R.mipmap.mts, R.mipmap.mtnl, R.mipmap.imp
    };

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            int size = (int) (96 * mContext.getResources().getDisplayMetrics().density);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(mThumbIds[position]);
        return imageView;
    }
}
