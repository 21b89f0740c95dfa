/*
 * Drives the account screens through Robolectric: register, login, forgotten password, change
 * password, the profile tab and profile editing. Each test checks the toasts shown and the records
 * left in state(). Tests start activities with start(), fill fields and click through submit(),
 * and poll with waitFor() for replies that arrive later. submit() picks its field ids from the
 * button it is given, so values must follow the order of FORM, LOGIN or CHANGE. A local check's
 * message is read from the toast that submit() returns; asynchronous replies are awaited by
 * polling toast().
 */
package com.evvaren.frulttreez.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseUrl;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.bus.UpLoadBus;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.ui.MainActivity;
import com.evvaren.frulttreez.ui.activity.my.*;
import com.evvaren.frulttreez.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttreez.ui.activity.order.*;
import com.evvaren.frulttreez.ui.fragment.MyFragment;
import com.evvaren.frulttreez.utils.RxBus;
import com.photopicker.PhotoPickerActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

    /**
     * A phone the tests treat as unregistered: registering it succeeds, and logging in with it
     * gives the user-not-found toast.
     */
    private static final String NEW = "13912345678";
    /**
     * Register and forget fields in typing order: phone, code, password, repeat. submit() uses
     * them for any button other than R.id.login and R.id.tv_login.
     */
    private static final int[] FORM = {R.id.et_username, R.id.et_code, R.id.et_password, R.id.et_again_password};
    /**
     * Phone then password, used when the button is R.id.tv_login.
     */
    private static final int[] LOGIN = {R.id.et_login_phone, R.id.et_login_password};
    /**
     * Old, new and confirm password, used when the button is R.id.login on the change-password
     * screen.
     */
    private static final int[] CHANGE = {R.id.tv_old, R.id.tv_new, R.id.tv_confirm};
    // MyFragment's entries, the first 13 login-gated, and the screens they open
    private static final int[] IDS = {R.id.iv_user_head, R.id.ll_score, R.id.ll_coupon, R.id.ll_balance, R.id.tv_order,
            R.id.tv_fruit, R.id.tv_frulttree, R.id.tv_collection, R.id.tv_footprint, R.id.tv_address, R.id.tv_friend,
            R.id.tv_sale, R.id.iv_setting, R.id.iv_meeage, R.id.tv_service, R.id.tv_about_me};
    /**
     * The screen expected from the IDS entry at the same index, so both arrays must keep the same
     * length and order.
     */
    private static final Class<?>[] TO = {PersionalInfoActivity.class, ScoreActivity.class, CouponActivity.class,
            BalanceActivity.class, OrderActivity.class, FrultActivity.class, FrultTreeOrderActivity.class,
            CollectActivity.class, FootActivity.class, AddressActivity.class, InviteActivity.class,
            SaleListActivity.class, SettingActivity.class, MessageActivty.class, CustomerServiceActivity.class,
            AboutUsActivity.class};

    /**
     * Requests a code, waits for the countdown, then registers with the code read back by sms().
     * Expects LoginActivity to start and the stored password to equal the one typed.
     */
    @Test
    public void registerGetsCodeChecksAndOpensLogin() throws Exception {
        RegisterActivity a = start(RegisterActivity.class);
        submit(a, R.id.tv_get_code, NEW);
        counting(a);
        submit(a, R.id.btn_register, NEW, sms("register", NEW), "abcdef", "abcdef");
        // The LoginActivity start comes only after the asynchronous register reply, so it is
        // polled before it is read.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextClass(a));
        assertEquals("abcdef", user(NEW).getString("password"));
    }

    /**
     * Triggers each validation in the order the screen checks them. The final user count must be
     * unchanged, so no refused submit created an account.
     */
    @Test
    public void registerRefusesEachBadField() throws Exception {
        int go = R.id.btn_register;
        RegisterActivity a = start(RegisterActivity.class);
        // User count before any submit, compared at the end.
        int users = state().getJSONArray("users").size();
        assertEquals("用户名不能为空", submit(a, R.id.tv_get_code, ""));
        assertEquals("内容不能包含Emoji", submit(a, R.id.tv_get_code, "139😀"));
        // PHONE is already registered, so the code request fails later with the already-registered
        // toast.
        submit(a, R.id.tv_get_code, PHONE);
        waitFor(() -> "该手机号已注册".equals(toast()));
        submit(a, R.id.tv_get_code, NEW);
        counting(a);
        // The code is read only after the countdown starts, which shows the code request
        // succeeded.
        String code = sms("register", NEW);
        assertEquals("用户名不能为空", submit(a, go, "", code, "abcdef", "abcdef"));
        assertEquals("验证码不能为空", submit(a, go, NEW, "", "abcdef", "abcdef"));
        // Appending one digit gives a code that is non-empty but wrong. It passes the local check
        // and is refused asynchronously.
        submit(a, go, NEW, code + "1", "abcdef", "abcdef");
        waitFor(() -> "验证码错误".equals(toast()));
        // Both a five-character password and an empty one give the length message. On this screen
        // an empty password is reported as too short, not as empty.
        assertEquals("密码长度至少为6位", submit(a, go, NEW, code, "abcde", "abcde"));
        assertEquals("密码长度至少为6位", submit(a, go, NEW, code, "", ""));
        assertEquals("再次输入密码不能为空", submit(a, go, NEW, code, "abcdef", ""));
        assertEquals("两次输入密码不一致", submit(a, go, NEW, code, "abcdef", "abcdeg"));
        // Lets any pending reply finish before the user count is compared.
        settle();
        assertEquals(users, state().getJSONArray("users").size());
    }

    /**
     * Logged out, the order entry on the profile tab starts LoginActivity. That intent drives a
     * new login screen, which first refuses a wrong password, then logs in and returns to the tab.
     */
    @Test
    public void loginThroughGateRefusesWrongPasswordThenKeepsAuth() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View my = my(c.get());
        click(my.findViewById(R.id.tv_order));
        Intent gate = next(c.get());
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        // Starting the login screen with the gate intent matters: after success it finishes
        // without starting MainActivity, unlike the standalone login in the next test.
        LoginActivity a = start(LoginActivity.class, gate);
        submit(a, R.id.tv_login, PHONE, "000000");
        waitFor(() -> "密码错误".equals(toast()));
        // A refused login must store no auth and keep the screen open.
        assertNull(AuthManager.geteAuth());
        assertFalse(a.isFinishing());
        submit(a, R.id.tv_login, PHONE, PASSWORD);
        waitFor(a::isFinishing);
        assertEquals(1, AuthManager.getId());
        assertNull(next(a));
        // Pausing and resuming the host is what makes the profile tab show the logged-in name.
        c.pause().resume();
        waitFor(() -> "果农小王".equals(text(my, R.id.tv_user_name)));
        click(my.findViewById(R.id.tv_order));
        assertEquals(OrderActivity.class.getName(), nextClass(c.get()));
    }

    /**
     * Covers the local checks, the unknown-user reply, and the register and forget links. A login
     * screen started on its own opens MainActivity when it finishes.
     */
    @Test
    public void loginChecksFieldsLinksAndReopensHomeWhenAlone() {
        LoginActivity a = start(LoginActivity.class);
        // A phone of a single space counts as missing, so the input is trimmed before the empty
        // check.
        assertEquals("请输入手机号", submit(a, R.id.tv_login, " ", PASSWORD));
        assertEquals("请输入密码", submit(a, R.id.tv_login, PHONE, ""));
        submit(a, R.id.tv_login, NEW, PASSWORD);
        waitFor(() -> "用户不存在".equals(toast()));
        click(a, R.id.tv_login_register);
        assertEquals(RegisterActivity.class.getName(), nextClass(a));
        click(a, R.id.tv_login_forget);
        assertEquals(ForgetActivity.class.getName(), nextClass(a));
        submit(a, R.id.tv_login, PHONE, PASSWORD);
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextClass(a));
    }

    /**
     * Resets PHONE's password through the forget screen, using the code from sms with "find".
     * Logging in with the new password then proves the reset.
     */
    @Test
    public void forgetResetsPasswordAndNewOneLogsIn() throws Exception {
        ForgetActivity a = start(ForgetActivity.class);
        submit(a, R.id.tv_get_code, PHONE);
        counting(a);
        submit(a, R.id.btn_forget, PHONE, sms("find", PHONE), "654321", "654321");
        waitFor(a::isFinishing);
        LoginActivity l = start(LoginActivity.class);
        submit(l, R.id.tv_login, PHONE, "654321");
        waitFor(l::isFinishing);
        assertEquals(1, AuthManager.getId());
    }

    /**
     * Unlike register, the forget screen needs the phone to exist, and it reports an empty
     * password as empty. The last assert shows the stored password was never changed.
     */
    @Test
    public void forgetRefusesEachBadField() throws Exception {
        int go = R.id.btn_forget;
        ForgetActivity a = start(ForgetActivity.class);
        assertEquals("用户名不能为空", submit(a, R.id.tv_get_code, ""));
        submit(a, R.id.tv_get_code, NEW);
        // NEW is unregistered, so the reset-code request fails asynchronously.
        waitFor(() -> "该手机号未注册".equals(toast()));
        submit(a, R.id.tv_get_code, PHONE);
        counting(a);
        String code = sms("find", PHONE);
        assertEquals("用户名不能为空", submit(a, go, "", code, "654321", "654321"));
        assertEquals("内容不能包含Emoji", submit(a, go, "138😀", code, "654321", "654321"));
        assertEquals("验证码不能为空", submit(a, go, PHONE, "", "654321", "654321"));
        submit(a, go, PHONE, code + "1", "654321", "654321");
        waitFor(() -> "验证码错误".equals(toast()));
        // An empty password gets its own message here, while five characters give the length
        // message.
        assertEquals("密码不能为空", submit(a, go, PHONE, code, "", ""));
        assertEquals("原密码长度至少为6位", submit(a, go, PHONE, code, "65432", "65432"));
        assertEquals("两次输入密码不一致", submit(a, go, PHONE, code, "654321", "654322"));
        settle();
        assertEquals(PASSWORD, user(PHONE).getString("password"));
    }

    /**
     * login() must come before the screen starts. Success shows the toast once the screen finishes
     * and replaces the stored password.
     */
    @Test
    public void changePasswordChangesIt() {
        login();
        ChangePasswordActivity a = start(ChangePasswordActivity.class);
        submit(a, R.id.login, PASSWORD, "654321", "654321");
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("654321", user(PHONE).getString("password"));
    }

    /**
     * Each check is reached by filling just enough fields to pass the ones before it. The asserts
     * therefore fix the order: old empty, old short, new empty, new short, mismatch, new equal to
     * old.
     */
    @Test
    public void changePasswordChecksInOrderAndServerRefusesWrongOld() {
        int go = R.id.login;
        login();
        ChangePasswordActivity a = start(ChangePasswordActivity.class);
        assertEquals("旧密码不能为空", submit(a, go, "", "", ""));
        assertEquals("原密码长度至少为6位", submit(a, go, "12345", "", ""));
        assertEquals("新密码不能为空", submit(a, go, PASSWORD, "", ""));
        assertEquals("新密码长度至少为6位", submit(a, go, PASSWORD, "65432", "65432"));
        // An empty confirm field is reported as a mismatch, not as empty.
        assertEquals("两次输入密码不一致", submit(a, go, PASSWORD, "654321", ""));
        assertEquals("两次输入密码不一致", submit(a, go, PASSWORD, "654321", "654322"));
        assertEquals("新密码不能与愿密码相同", submit(a, go, PASSWORD, PASSWORD, PASSWORD));
        // A wrong old password passes every local check and is refused asynchronously. The screen
        // stays open and the stored password is unchanged.
        submit(a, go, "000000", "654321", "654321");
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(PASSWORD, user(PHONE).getString("password"));
    }

    /**
     * Checks the logged-in summary on the profile tab and its reload on resume. Every IDS entry
     * must open its TO screen.
     */
    @Test
    public void profileShowsSummaryRefreshesOnResumeAndOpensEachScreen() {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        View my = my(m);
        waitFor(() -> "果农小王".equals(text(my, R.id.tv_user_name)));
        assertEquals("男", text(my, R.id.tv_user_info));
        assertEquals("120分", text(my, R.id.tv_score_count));
        assertEquals("500.00元", text(my, R.id.tv_blacnce_count));
        assertEquals("2张", text(my, R.id.tv_coupon_count));
        // 130.9 is expected to show as 130分, so the score is cut off rather than rounded.
        user(PHONE).put("integralAccount", 130.9);
        // Only the resume makes the tab reload and show the changed score.
        c.pause().resume();
        waitFor(() -> "130分".equals(text(my, R.id.tv_score_count)));
        for (int i = 0; i < IDS.length; i++) {
            click(my.findViewById(IDS[i]));
            Intent intent = next(m);
            assertEquals(TO[i].getName(), intent.getComponent().getClassName());
            // Only these two entries are expected to carry the logged-in User, id 1, as a
            // parcelable under "aaa".
            if (IDS[i] == R.id.iv_user_head || IDS[i] == R.id.ll_balance) {
                assertEquals(1, ((User) intent.getParcelableExtra("aaa")).getId());
            }
        }
    }

    /**
     * Logged out, the first 13 IDS entries (indexes 0 to 12) lead to LoginActivity, and the last
     * three open their own screens. Each click must start exactly one activity.
     */
    @Test
    public void profileLoggedOutSendsGatedEntriesToLogin() {
        MainActivity m = start(MainActivity.class);
        View my = my(m);
        assertEquals("未登录", text(my, R.id.tv_user_name));
        for (int i = 0; i < IDS.length; i++) {
            click(my.findViewById(IDS[i]));
            assertEquals((i < 13 ? LoginActivity.class : TO[i]).getName(), nextClass(m));
            assertNull(next(m));
        }
    }

    /**
     * Uploads an avatar through the photo picker, edits the nickname in NickNameActivity, picks a
     * sex in a dialog and saves. All three values are then checked in the stored user.
     */
    @Test
    public void editProfileUploadsAvatarEditsNicknamePicksSexAndSaves() throws Exception {
        login();
        PersionalInfoActivity a = start(PersionalInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersionalInfoActivity.class).putExtra("aaa", AuthManager.geteAuth().getUser().getUser()));
        // Puts a file in the app's external pictures folder so the picker has an item at position
        // 0 to choose.
        File photo = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("png".getBytes());
        }
        click(a, R.id.iv_image);
        // The avatar click starts the picker for a result with request code 100. Its intent both
        // starts the picker and later delivers the result.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, pick.intent);
        // The test reaches the picker's list as child 1 of the content root and the control it
        // clicks after selecting as child 2.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        click(root.getChildAt(2));
        boolean[] uploaded = {false};
        // The subscription comes before the result is delivered, so the UpLoadBus event on RxBus
        // cannot be missed. It is disposed once seen.
        Disposable d = RxBus.getDefault().toFlowable(UpLoadBus.class).subscribe(b -> uploaded[0] = true);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> uploaded[0]);
        d.dispose();
        click(a, R.id.tv_nickname);
        NickNameActivity n = start(NickNameActivity.class, next(a));
        assertEquals("果农小王", text(n, R.id.et_nickname));
        type(n, R.id.et_nickname, "小王果园");
        click(n, R.id.tv_right);
        // A non-empty nickname finishes NickNameActivity at once, and the profile row shows the
        // new name immediately.
        assertTrue(n.isFinishing());
        assertEquals("小王果园", msg(a, R.id.tv_nickname));
        click(a, R.id.tv_sex);
        // Pressing OK without choosing keeps the dialog's default, 女. After saving, the stored
        // gender is 0.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("女", msg(a, R.id.tv_sex));
        click(a, R.id.tv_confirm);
        waitFor(a::isFinishing);
        JSONObject u = user(PHONE);
        assertEquals("小王果园", u.getString("nickName"));
        assertEquals(0, u.getIntValue("gender"));
        // headImg must be BaseUrl.IMAGE_URL joined to the uploaded name.
        assertEquals(BaseUrl.IMAGE_URL + "upload_1.png", u.getString("headImg"));
    }

    /**
     * An empty nickname keeps NickNameActivity open. A 21-character one reaches the profile screen
     * but is refused on save with the 20-character toast, and the stored nickname stays unchanged.
     */
    @Test
    public void emptyNicknameIsIgnoredAndTooLongOneIsRefused() {
        login();
        PersionalInfoActivity a = start(PersionalInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersionalInfoActivity.class).putExtra("aaa", AuthManager.geteAuth().getUser().getUser()));
        click(a, R.id.tv_nickname);
        NickNameActivity n = start(NickNameActivity.class, next(a));
        type(n, R.id.et_nickname, "");
        click(n, R.id.tv_right);
        assertFalse(n.isFinishing());
        type(n, R.id.et_nickname, "一二三四五六七八九十一二三四五六七八九十一");
        click(n, R.id.tv_right);
        click(a, R.id.tv_sex);
        // Choosing item 0 before OK sets 男.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("男", msg(a, R.id.tv_sex));
        click(a, R.id.tv_confirm);
        waitFor(() -> "昵称最多20个字".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("果农小王", user(PHONE).getString("nickName"));
    }

    /**
     * A countdown label starting with 验证( shows the code request succeeded, so sms() is read only
     * after this.
     */
    private static void counting(Activity a) {
        waitFor(() -> text(a, R.id.tv_get_code).startsWith("验证("));
    }

    /**
     * Types values from the first field of the set chosen by the button; with fewer values, the
     * later fields keep their text. Then clears toasts, clicks, and returns toast() at once, so
     * asynchronous replies must be polled separately.
     */
    private static String submit(Activity a, int button, String... values) {
        int[] ids = button == R.id.login ? CHANGE : button == R.id.tv_login ? LOGIN : FORM;
        for (int i = 0; i < values.length; i++) {
            type(a, ids[i], values[i]);
        }
        // Without this reset, an older toast could be taken for this click's result.
        ShadowToast.reset();
        click(a, button);
        return toast();
    }

    /**
     * Linear search of the users array by phone, returning null if none matches. The object
     * returned is live, so writing to it, as the profile test does, changes what the app reads
     * next.
     */
    private JSONObject user(String phone) {
        for (Object u : state().getJSONArray("users")) {
            if (phone.equals(((JSONObject) u).getString("phone"))) return (JSONObject) u;
        }
        return null;
    }

    /**
     * Switches to the profile tab and settles so MyFragment exists before it is searched for.
     * Fails the test if it is not attached.
     */
    private static View my(MainActivity m) {
        click(m, R.id.tv_tab_my);
        settle();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError("no MyFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Profile rows are groups whose second child holds the value, so this reads child 1, not the
     * row.
     */
    private static String msg(Activity a, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }
}
