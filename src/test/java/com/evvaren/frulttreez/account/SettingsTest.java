/*
 * Tests the settings, feedback, about and message screens, checking dialogs by their button labels
 * and results by what state() holds. press() and find() search the latest dialog for an exact text
 * match, so a dialog must be showing before a press. Update checks and message pages arrive
 * asynchronously and are awaited with waitFor(); the cache label and feedback counter are read
 * straight after each action.
 */
package com.evvaren.frulttreez.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.MessageBean;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.ui.H5Activity;
import com.evvaren.frulttreez.ui.activity.my.*;
import com.evvaren.frulttreez.ui.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestCase {

    /**
     * Fills the cache so its label reads 1.50M, then clears it through the confirm dialog. Then it
     * opens the two entries and logs out.
     */
    @Test
    public void settingsClearsCacheOpensScreensAndLogsOut() throws Exception {
        login();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 3 × 1024 × 512 = 1,572,864 bytes, which is 1.5 × 1,048,576, hence the label 1.50M.
            out.write(new byte[3 * 1024 * 512]);
        }
        SettingActivity a = start(SettingActivity.class);
        assertEquals("1.50M", text(a, R.id.tv_cache));
        click(a, R.id.rl_cache);
        press("确定");
        assertEquals("0.00M", text(a, R.id.tv_cache));
        assertFalse(junk.exists());
        click(a, R.id.tv_change_password);
        assertEquals(ChangePasswordActivity.class.getName(), nextClass(a));
        click(a, R.id.tv_opinion);
        assertEquals(OpinionFeedbackActivity.class.getName(), nextClass(a));
        // Confirming logout clears auth, finishes settings and opens LoginActivity.
        click(a, R.id.exit_login);
        press("确定");
        assertNull(AuthManager.geteAuth());
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextClass(a));
    }

    /**
     * Cancelling either dialog changes nothing and starts no screen. After AuthManager.destroy,
     * both entries lead to LoginActivity instead.
     */
    @Test
    public void settingsGatesEntriesAndCancelKeepsState() throws Exception {
        login();
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.exit_login);
        press("取消");
        assertNotNull(AuthManager.geteAuth());
        assertFalse(a.isFinishing());
        File junk = new File(a.getCacheDir(), "junk.bin");
        // An empty file is enough to show that cancel deletes nothing.
        assertTrue(junk.createNewFile());
        click(a, R.id.rl_cache);
        press("取消");
        assertTrue(junk.exists());
        assertNull(next(a));
        AuthManager.destroy(a);
        click(a, R.id.tv_change_password);
        assertEquals(LoginActivity.class.getName(), nextClass(a));
        click(a, R.id.tv_opinion);
        assertEquals(LoginActivity.class.getName(), nextClass(a));
        assertNull(next(a));
    }

    @Test
    public void feedbackCountsAndSends() {
        login();
        OpinionFeedbackActivity a = start(OpinionFeedbackActivity.class);
        type(a, R.id.edit_opinion, "很好用，建议多上新品");
        // The counter counts characters: the text is ten characters including the full-width
        // comma, hence 10/200.
        assertEquals("10/200字", text(a, R.id.id_count));
        click(a, R.id.bt_submit);
        waitFor(a::isFinishing);
        assertEquals("提交成功！", toast());
        // The first feedback record holds the text and the logged-in user's id 1.
        JSONObject f = state().getJSONArray("feedbacks").getJSONObject(0);
        assertEquals("很好用，建议多上新品", f.getString("content"));
        assertEquals(1, f.getIntValue("userId"));
    }

    @Test
    public void feedbackCutsAt200AndRefusesEmptyOrEmoji() {
        login();
        OpinionFeedbackActivity a = start(OpinionFeedbackActivity.class);
        // 201 copies of '7'. Typing them gives the limit toast, and the field keeps only the first
        // 200.
        String s = new String(new char[201]).replace('\0', '7');
        type(a, R.id.edit_opinion, s);
        assertEquals("最多输入200个字", toast());
        assertEquals(s.substring(0, 200), text(a, R.id.edit_opinion));
        assertEquals("200/200字", text(a, R.id.id_count));
        type(a, R.id.edit_opinion, "");
        click(a, R.id.bt_submit);
        assertEquals("反馈内容不能为空", toast());
        type(a, R.id.edit_opinion, "好吃😀");
        click(a, R.id.bt_submit);
        assertEquals("内容不能包含Emoji", toast());
        // Settling first means a request that slipped through would be recorded before the
        // empty-list check.
        settle();
        assertFalse(a.isFinishing());
        assertTrue(state().getJSONArray("feedbacks").isEmpty());
    }

    @Test
    public void aboutOffersOptionalUpdateDownloadsItAndShowsAgreement() throws Exception {
        // With the stored version code set to 3, the check offers an update. Pressing update
        // downloads a file and starts an install intent pointing at it.
        state().getJSONObject("version").put("code", 3);
        AboutUsActivity a = start(AboutUsActivity.class);
        click(a, R.id.tv_version);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        press("立即更新");
        Intent install = awaitStarted(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading the file at the intent's path and matching the stub's body proves the intent
        // points at the saved download.
        assertEquals("stub apk 1.0.1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
        click(a, R.id.tv_agreement);
        H5Activity h = start(H5Activity.class, next(a));
        assertEquals("用户协议", text(h, R.id.tv_center_title));
        assertEquals(server.url() + "dictionary/agreement",
                shadowOf((WebView) h.findViewById(R.id.wv_h5)).getLastLoadedUrl());
    }

    /**
     * The default version record and a missing one both give up-to-date. Code 3 gives an optional
     * dialog whose 暂不 starts nothing; status 1 makes it forced: not cancelable and without 暂不.
     */
    @Test
    public void aboutSaysUpToDateDeclinesOptionalAndForcesUpdate() {
        AboutUsActivity a = start(AboutUsActivity.class);
        click(a, R.id.tv_version);
        waitFor(() -> "当前版本为最新版本".equals(toast()));
        JSONObject version = state().getJSONObject("version");
        // A missing version record must also count as up to date.
        state().remove("version");
        // Reset so the second wait needs a new toast, not the first one.
        ShadowToast.reset();
        click(a, R.id.tv_version);
        waitFor(() -> "当前版本为最新版本".equals(toast()));
        // version is the same object removed above. Changes made after it is put back, including
        // status 1 below, are seen by later checks.
        version.put("code", 3);
        state().put("version", version);
        click(a, R.id.tv_version);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        press("暂不");
        settle();
        assertNull(next(a));
        version.put("status", 1);
        click(a, R.id.tv_version);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog forced = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertTrue(find(forced, "暂不").isEmpty());
        press("立即更新");
        assertEquals(Intent.ACTION_VIEW, awaitStarted(a).getAction());
    }

    @Test
    public void messagesListNewestFirst() {
        login();
        MessageActivty a = start(MessageActivty.class);
        MessageAdapter adapter = list(a);
        waitFor(() -> adapter.getItemCount() == 3);
        assertEquals("新用户专享", adapter.getItem(0).getTitle());
    }

    /**
     * Adds 20 messages for user 1 with createTime 1000 to 1019. With the three defaults that makes
     * 23: 15 on page one, 23 after load more, no change on a further load, and 15 again after
     * refresh.
     */
    @Test
    public void messagesPageRefreshAndLoggedOutSeeOnlyPublicOnes() {
        JSONArray messages = state().getJSONArray("messages");
        for (int i = 0; i < 20; i++) {
            messages.add(new JSONObject().fluentPut("userId", 1).fluentPut("title", "m" + i).fluentPut("createTime", 1000L + i));
        }
        login();
        MessageActivty a = start(MessageActivty.class);
        SmartRefreshLayout smart = a.findViewById(R.id.smart_message);
        MessageAdapter adapter = list(a);
        waitFor(() -> adapter.getItemCount() == 15);
        a.onLoadMore(smart);
        waitFor(() -> adapter.getItemCount() == 23);
        // m0 has the smallest createTime, so newest-first order puts it last, at index 22.
        assertEquals("m0", adapter.getItem(22).getTitle());
        a.onLoadMore(smart);
        settle();
        assertEquals(23, adapter.getItemCount());
        // A public message (userId 0) with a far later createTime must come first after refresh.
        messages.add(new JSONObject().fluentPut("userId", 0).fluentPut("title", "新消息").fluentPut("createTime", 2000000000000L));
        a.onRefresh(smart);
        waitFor(() -> adapter.getItemCount() == 15);
        assertEquals("新消息", adapter.getItem(0).getTitle());
        AuthManager.destroy(a);
        MessageActivty b = start(MessageActivty.class);
        MessageAdapter publicOnes = list(b);
        // Logged out, only three messages show, and none of the user-1 ones.
        waitFor(() -> publicOnes.getItemCount() == 3);
        for (MessageBean m : publicOnes.getData()) assertFalse(m.getTitle().startsWith("m"));
    }

    /**
     * Clicks the first view in the latest dialog whose text equals label. If none matches, get(0)
     * throws.
     */
    private static void press(String label) {
        click(find(ShadowDialog.getLatestDialog(), label).get(0));
    }

    /**
     * findViewsWithText matches text containing the label regardless of case, so results are
     * filtered to exact matches. Each view found is treated as a TextView.
     */
    private static ArrayList<View> find(Dialog dialog, String label) {
        ArrayList<View> out = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(out, label, View.FIND_VIEWS_WITH_TEXT);
        out.removeIf(v -> !label.equals(((TextView) v).getText().toString()));
        return out;
    }

    private static MessageAdapter list(Activity a) {
        return (MessageAdapter) ((RecyclerView) a.findViewById(R.id.lv_message)).getAdapter();
    }

    /**
     * Waits until some activity has been started, then returns its intent through next().
     */
    private static Intent awaitStarted(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a);
    }
}
