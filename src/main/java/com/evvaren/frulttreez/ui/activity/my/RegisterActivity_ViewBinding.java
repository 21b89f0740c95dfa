/*
 * Binds the seven views of a RegisterActivity to its fields and sends clicks on the get-code and
 * register views to its onViewClicked(View). The constructor resolves each id in the source
 * hierarchy and casts the view to the field's type. unbind reverses this: it nulls the fields,
 * detaches the two listeners, and throws if it is called after the bindings were cleared.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Only the two clickable views are kept, because they are the only ones whose listeners unbind
     * must remove.
     */
    private View tvGetCodeClickView;
    private View btnRegisterClickView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler, so the description string names
        // both in the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeClickView = view;
        // Both listeners pass the clicked view through, and onViewClicked tells them apart by its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        // The register view is bound as a TextView, so the layout element must be a TextView or a
        // subclass, or the cast fails at bind time.
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        btnRegisterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run. Throwing here gives a clear message instead
        // of a failure on the already-cleared click view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etUsername = null;
        target.tvGetCode = null;
        target.etCode = null;
        target.etPassword = null;
        target.etAgainPassword = null;
        target.btnRegister = null;
        target.tvUserAgreement = null;

        tvGetCodeClickView.setOnClickListener(null);
        tvGetCodeClickView = null;
        btnRegisterClickView.setOnClickListener(null);
        btnRegisterClickView = null;

        this.target = null;
    }
}
