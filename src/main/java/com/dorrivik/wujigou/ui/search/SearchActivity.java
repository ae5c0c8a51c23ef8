/*
 * Provides the search entry screen. It shows hot search tags fetched from the server and a local
 * history of past keywords, and sends a keyword plus a goods/shop type to SearchHomeActivity.
 * Typed keywords are appended to an "@"-separated string stored by SPStaticUtils under
 * "goodsSearchKey". getHistorySearch parses that string into historyList, which the history
 * TagAdapter shares by reference, so the list is changed in place and the adapter is then
 * notified. Returning from the result screen reloads the history. The type toggle only changes
 * searchType and the labels, and the value is read when the next search starts.
 */
package com.dorrivik.wujigou.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.HotSearchBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.DialogUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.flowlayout.FlowLayout;
import com.dorrivik.wujigou.view.flowlayout.TagAdapter;
import com.dorrivik.wujigou.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity {


    /**
     * Clear-history button; it is hidden together with the history tags whenever the history is
     * empty.
     */
    @BindView(R.id.deleteAllTv)
    ImageView deleteAllTv;

    public final int REQUEST_CODE = 1;
    @BindView(R.id.tv_search_change)
    DrawableTextView tvSearchChange;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tag_flow_hot_search)
    TagFlowLayout tagFlowHotSearch;

    /**
     * Each adapter wraps one of the two lists below directly, so refills must mutate those same
     * list objects instead of reassigning the fields.
     */
    private TagAdapter<String> tagHotSearchAdapter, tagHistoryAdapter;
    private List<String> mHotSearchList, historyList;
    private String searchKey, mSearchKey;
    /**
     * Starts at 0 and is flipped between 0 and 1 by the tv_search_change click.
     */
    private int searchType;//0商品1店铺

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.colorPrimary));
        mHotSearchList = new ArrayList<>();
        historyList = new ArrayList<>();
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action trims the text like the iv_search path, so an all-space
        // input is rejected.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchKey = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchKey)) {
                    ToastUtils.show("搜索内容不能为空");
                } else {
                    saveSearchKey(mSearchKey);
                    toSearchResult(mSearchKey);
                }
                return true;
            }
            return false;
        });

        tagHotSearchAdapter = new TagAdapter<String>(mHotSearchList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView labelTv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_flow_view, tagFlowHotSearch, false);
                labelTv.setText(s);
                return labelTv;
            }
        };
        tagFlowHotSearch.setAdapter(tagHotSearchAdapter);
        // Tapping a hot tag searches that keyword directly without adding it to the stored
        // history.
        tagFlowHotSearch.setOnTagClickListener((view, position, parent) -> {
            toSearchResult(mHotSearchList.get(position));
            return false;
        });

        tagHistoryAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView labelTv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_flow_view, tagFlowHistory, false);
                labelTv.setText(s);
                return labelTv;
            }
        };
        tagFlowHistory.setAdapter(tagHistoryAdapter);
        // A history tap also skips saveSearchKey, so the stored string does not grow from
        // re-running an old keyword.
        tagFlowHistory.setOnTagClickListener((view, position, parent) -> {
            toSearchResult(historyList.get(position));
            return false;
        });

        getHotSearch();
        getHistorySearch();
    }

    @Override
    protected CharSequence getTitleContent() {
        return "搜索";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_home_result;
    }

    /**
     * Requests the hot keywords for the current user on an IO thread and delivers them on the main
     * thread, bound to the activity lifecycle. An empty list leaves the current tags unchanged,
     * and the error callbacks do nothing, so the section simply stays as it was.
     */
    private void getHotSearch() {
        mApiHelper.getHoSerach(GlobalFun.getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HotSearchBean>() {
                    @Override
                    public void onSuccess(HotSearchBean bean) {
                        if (!ListUtil.isEmpty(bean.getHlists())) {
                            mHotSearchList.clear();
                            mHotSearchList.addAll(bean.getHlists());
                            tagHotSearchAdapter.notifyDataChanged();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @BindView(R.id.tag_flow_history)
    TagFlowLayout tagFlowHistory;

    /**
     * Rebuilds historyList from the stored string. It splits on "@", drops empty pieces and
     * repeats (keeping each key's first, oldest position), reverses so the newest comes first,
     * then keeps at most 20. Example: the stored string "a@b@a@c@" splits to [a, b, a, c], is
     * deduplicated to [a, b, c] and is shown as [c, b, a].
     */
    private void getHistorySearch() {
        historyList.clear();
        String[] strings = SPStaticUtils.getString("goodsSearchKey").split("@");
        List<String> history = Arrays.asList(strings);
        for (int i = 0; i < history.size(); i++) {
            if (!TextUtils.isEmpty(history.get(i)) && !historyList.contains(history.get(i))) {
                historyList.add(history.get(i));
            }
        }
        Collections.reverse(historyList);
        // trim in place so the adapter keeps sharing the same list
        if (historyList.size() > 20)
            historyList.subList(20, historyList.size()).clear();
        // Null until the adapter is built in onCreate; this guard lets the method run before that.
        if (tagHistoryAdapter != null)
            tagHistoryAdapter.notifyDataChanged();
        if (ListUtil.isEmpty(historyList)) {
            tagFlowHistory.setVisibility(View.GONE);
            deleteAllTv.setVisibility(View.GONE);//无数据则不显示清空历史记录
        } else {
            tagFlowHistory.setVisibility(View.VISIBLE);
            deleteAllTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the key and a trailing "@" to the stored string. Repeats are kept in storage and
     * removed only when reading, so the stored string grows with every typed search.
     */
    private void saveSearchKey(String searchKey) {
        SPStaticUtils.put("goodsSearchKey", SPStaticUtils.getString("goodsSearchKey") + searchKey + "@");
    }

    /**
     * Hides the keyboard, then opens SearchHomeActivity for a result, passing the current
     * searchType and the keyword as extras.
     */
    private void toSearchResult(String searchKey) {
        hideSoftKeyboard();
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", searchType);
        bundle.putString("searchKey", searchKey);
        ActivityUtils.startActivityForResult(this, SearchHomeActivity.class, REQUEST_CODE, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // History may have changed on the result screen, so it is re-read for any request code or
        // result code.
        getHistorySearch();
    }

    @OnClick({R.id.tv_search_change, R.id.iv_search, R.id.deleteAllTv, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips between goods (0) and shop (1) and updates the toggle label and the input hint
            // to match.
            case R.id.tv_search_change:
                if (searchType == 0) {//商品
                    searchType = 1;
                    tvSearchChange.setText(GlobalUtils.getString(R.string.search_shop));
                    etSearch.setHint(GlobalUtils.getString(R.string.search_you_shop));
                } else {
                    searchType = 0;
                    tvSearchChange.setText(GlobalUtils.getString(R.string.search_goods));
                    etSearch.setHint(GlobalUtils.getString(R.string.search_you_baby));
                }
                break;
            case R.id.deleteAllTv:
                // Clearing happens only on the positive button: removing the key and re-reading
                // gives an empty list, which hides the tags and this button. The negative handler
                // is empty.
                DialogUtils.createDialog(this, "你确定要删除所有历史记录么？", (dialog, which) -> {
                    SPStaticUtils.remove("goodsSearchKey");
                    getHistorySearch();
                }, (dialog, which) -> {

                }).show();
                break;
            case R.id.iv_search:
                // Uses the trimmed text, so input made only of spaces shows the prompt toast
                // instead of searching.
                searchKey = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKey) && !searchKey.equals("")) {
                    saveSearchKey(searchKey);
                    toSearchResult(searchKey);
                } else {
                    ToastUtils.show("请输入您要搜索的内容");
                }
                break;
            case R.id.ll_search:
                // A tap anywhere on the search bar container asks to show the soft keyboard for
                // the input field.
                showSoftKeyboard(etSearch);
                break;
            case R.id.tv_search:
                mSearchKey = etSearch.getText().toString();
                if (TextUtils.isEmpty(mSearchKey)) {
                    ToastUtils.show("搜索内容不能为空");
                } else {
                    saveSearchKey(mSearchKey);
                    toSearchResult(mSearchKey);
                }
                break;
        }
    }
}
