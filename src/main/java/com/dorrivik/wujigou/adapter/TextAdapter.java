/*
 * Binds each string of the list to the tv_classify text of an item_text row.
 */
package com.dorrivik.wujigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final List<String> stringList;
    public TextAdapter(List<String> data) {
        super(R.layout.item_text, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown as given, and a null item shows empty text.
        helper.setText(R.id.tv_classify, item);
    }
}
