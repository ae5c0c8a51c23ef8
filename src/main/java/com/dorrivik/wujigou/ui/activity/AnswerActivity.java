/*
 * Lists frequently asked questions loaded in a single request when the screen is created and opens
 * AnswerDetailActivity with the title and content of a tapped entry. The request is not paged, and
 * each successful load replaces the whole list. An empty result shows a no-content view, and a
 * failed request shows a bad-network view; both views retry by calling loadData again.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.AnswerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.AnswerBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DisplayUtil;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.view.RecycleViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 常见问题
 */
public class AnswerActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AnswerAdapter adapter;
    /**
     * The same instance is handed to the adapter, so saveData clears and refills it in place.
     */
    private List<AnswerBean.Answer> data = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_answer;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "常见问题";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first so the adapter exists before a response reaches saveData.
        init();
        loadData();
    }

    private void loadData() {
        mApiHelper.getAnswerList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnswerBean>() {
                    @Override
                    public void onSuccess(AnswerBean answerBean) {

                        // An empty answer shows the no-content view, and tapping that view retries
                        // the request.
                        if (!ListUtil.isEmpty(answerBean.getData())) {
                            saveData(answerBean.getData());
                        } else {
                            showNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> loadData());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // The spinner is stopped before the retry view replaces the content.
                        stopLoading();
                        showBadNetWorkView(view -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    private void saveData(List<AnswerBean.Answer> data) {
        // Clearing first makes a reload replace the entries instead of adding duplicates.
        this.data.clear();
        if (!ListUtil.isEmpty(data)) {
            this.data.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds a 2dp divider in the tran_white colour between entries.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtil.dip2px(GlobalFun.getContext(), 2), GlobalUtils.getColor(R.color.tran_white)));
        adapter = new AnswerAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // AnswerDetailActivity receives only these two strings, read from the entry at the tapped
        // position.
        bundle.putString("title", data.get(position).getTitle());
        bundle.putString("content", data.get(position).getContent());
        ActivityUtils.startActivity(AnswerDetailActivity.class, bundle);
    }
}
