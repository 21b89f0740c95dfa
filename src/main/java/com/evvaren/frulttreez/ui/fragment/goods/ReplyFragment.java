/*
 * Shows a borderless dialog for typing a reply to a post, identified by the wishId and replyWishId
 * arguments. The commit text is green while the field holds text and grey while it is empty.
 * Committing non-empty text sends it through ForumAPI.addWish; on success the reply is posted on
 * RxBus as a ReplyBus and the dialog closes. Tapping the top view dismisses the dialog without
 * sending. View fields are bound in onCreateView and released in onDestroyView, so they are usable
 * only between those two calls.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.ForumAPI;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bus.ReplyBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.utils.ToastUtil;

/** 帖子回复框 **/

public class ReplyFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.et_reply_evalute)
    EditText etReplyEvalute;
    @BindView(R.id.tv_reply_commit)
    TextView tvReplyCommit;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Both ids default to 0 when absent from the arguments and are passed unchanged to the
     * request.
     */
    int wishId = 0;
    int replyWishId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a no-title theme, together with the transparent window background set in
        // onCreateView, leave only the inflated layout visible.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with no parent, so layout params from the XML root are not applied;
        // onViewCreated sizes the popup row explicitly.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_replay, null);
        // Resize mode shrinks the window when the soft keyboard opens, which keeps the input row
        // above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The row spans the screen width and is 50 dp tall; on a screen with density 2.0 that is
        // 100 px.
        params.width = MyUtils.getScreenWith(getActivity());
        params.height = MyUtils.dip2px(getActivity(), 50);
        llPop.setLayoutParams(params);
        // getArguments must be non-null here; the "aaa" string becomes the field's hint.
        wishId = getArguments().getInt("wishId", 0);
        replyWishId = getArguments().getInt("replyWishId", 0);
        etReplyEvalute.setHint(getArguments().getString("aaa"));
        etReplyEvalute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the colour always matches whether the current text is
                // empty.
                tvReplyCommit.setTextColor(ContextCompat.getColor(getActivity(),
                        TextUtils.isEmpty(s)?R.color.grey_9:R.color.green));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_reply_commit, R.id.view_top})
    public void onViewClicked(View view) {
        // The keyboard is hidden first for both views, including the empty-text case that returns
        // early.
        MyUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.tv_reply_commit:
                // Empty text shows a toast and sends nothing; text made only of spaces is not
                // empty and is sent.
                if (TextUtils.isEmpty(etReplyEvalute.getText().toString())) {
                    ToastUtil.showShortToast("请输入内容");
                    return;
                }
                forumReply(etReplyEvalute.getText().toString());
                break;
            case R.id.view_top:
                dismiss();
                break;
        }
    }

    /** 回复帖子 **/
    public void forumReply(String reply) {
        // The first, second and fourth string arguments are empty strings; only the reply text and
        // the two ids vary.
        ForumAPI.addWish("", "", reply,
                "", wishId, replyWishId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {

                    @Override
                    public void success(BaseResponse response) {
                        // The text sent is posted so other screens can show the new reply; the
                        // field may be gone by now, as when the dialog was dismissed meanwhile.
                        RxBus.getDefault().post(new ReplyBus(reply));
                        dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
