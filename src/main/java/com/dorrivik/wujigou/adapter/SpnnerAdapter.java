package com.dorrivik.wujigou.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over a list of strings (appeal types). It wraps the caller's list, so filling
 * that list and calling notifyDataSetChanged shows the new items.
 */
public class SpnnerAdapter extends ArrayAdapter<String> {

    public SpnnerAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_spinner_item, list);
    }
}
