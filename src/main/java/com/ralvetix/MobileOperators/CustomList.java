/*
 * Turns two parallel arrays into list rows. The ArrayAdapter base is handed web, so it decides the
 * row count. getView fills each row's text and icon from the same index and reuses any row view it
 * is given.
 */
package com.ralvetix.MobileOperators;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter of the code screens: one row per entry of web, showing that label (description and
 * code on two lines) beside the icon with the same index. Extra icons are never shown.
 */
public class CustomList extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] web;
    private final Integer[] imageId;

    /**
     * imageId needs at least web.length entries; a shorter array makes getView throw
     * ArrayIndexOutOfBoundsException on the later rows.
     */
    public CustomList(Activity context, String[] web, Integer[] imageId) {
        super(context, R.layout.list_single, web);
        this.context = context;
        this.web = web;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only new rows are inflated; passing false leaves attaching the row to the ListView.
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.list_single, parent, false);
        }
        TextView txtTitle = (TextView) view.findViewById(R.id.txt);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        txtTitle.setText(web[position]);
        imageView.setImageResource(imageId[position]);
        return view;
    }
}
