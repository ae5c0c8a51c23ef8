/*
 * Binds CommentGoodsActivity's list and submit button to its layout and forwards submit clicks to
 * onViewClicked. unbind clears both fields and the listener, and fails if run twice.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class CommentGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CommentGoodsActivity target;

    /**
     * Only the submit button gets a click listener, so it is the only view kept for unbind to
     * detach.
     */
    private View tvSubmissionView;

    public CommentGoodsActivity_ViewBinding(CommentGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentGoodsActivity_ViewBinding(final CommentGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The RecyclerView is looked up and cast by id in one call and gets no listener here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submission, "field 'tvSubmission' and method 'onViewClicked'");
        target.tvSubmission = Utils.castView(view, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
        tvSubmissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommentGoodsActivity target = this.target;
        // A second unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSubmission = null;

        tvSubmissionView.setOnClickListener(null);
        tvSubmissionView = null;

        super.unbind();
    }
}
