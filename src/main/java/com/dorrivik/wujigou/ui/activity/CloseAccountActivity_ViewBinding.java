/*
 * Connects CloseAccountActivity's four annotated fields to views in the layout, sends each of
 * their clicks to onViewClicked, and undoes all of it in unbind. The constructor looks each view
 * up by id, casts it into the activity's field, keeps its own reference to the view and installs a
 * debouncing click listener. unbind clears the fields and listeners and may run only once.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class CloseAccountActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private CloseAccountActivity target;
    /**
     * These are kept apart from the activity's fields so unbind can still detach the click
     * listeners after it has nulled those fields.
     */
    private View tvAccountView;
    private View cbProtocolView;
    private View tvProtocolView;
    private View tvCloseAccountView;

    public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
        // This single-argument form searches the window's decor view, so the whole window
        // hierarchy is the lookup source.
        this(target, target.getWindow().getDecorView());
    }

    public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails, using the given description, when the id is not found, so the
        // layout must contain all four views.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        tvAccountView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, and otherwise forwards it to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onViewClicked'");
        target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        cbProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close_account, "field 'tvCloseAccount' and method 'onViewClicked'");
        target.tvCloseAccount = Utils.castView(view, R.id.tv_close_account, "field 'tvCloseAccount'", TextView.class);
        tvCloseAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CloseAccountActivity target = this.target;
        // A second call to unbind throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.cbProtocol = null;
        target.tvProtocol = null;
        target.tvCloseAccount = null;

        // The listeners are removed so the views no longer hold references back to the activity.
        tvAccountView.setOnClickListener(null);
        tvAccountView = null;
        cbProtocolView.setOnClickListener(null);
        cbProtocolView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
        tvCloseAccountView.setOnClickListener(null);
        tvCloseAccountView = null;

        // super.unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
