/*
 * Drives the app's API classes directly, with no activity, through a blocking helper that waits
 * for each callback's onFinish and returns the parsed answer or null. The first test chains login,
 * binding, registration, evaluation, withdrawal and lookups, checking both the answers and the
 * JSON tables returned by state(). The second checks that a refused answer and a refused
 * connection both end with a toast and no success, while onFinish still runs.
 */
package com.evvaren.frulttreez.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.api.API;
import com.evvaren.frulttreez.api.CouponAPI;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.user.AuthResponse;
import com.evvaren.frulttreez.bean.user.ConfigResponse;
import com.evvaren.frulttreez.bean.user.MoneyLogResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;

import java.util.function.Consumer;

import org.junit.Test;

public class ApiTest extends AppTestCase {

    /** Sends through the app's API with a BaseUICallBack; the answer on success, null otherwise (after onFinish). */
    @SuppressWarnings("unchecked")
    private static <T extends BaseResponse> T call(Class<T> type, Consumer<BaseUICallBack<T>> send) {
        // One-element arrays let the anonymous callback write results that the enclosing method
        // reads after waiting, since captured locals must be effectively final.
        Object[] got = {null};
        boolean[] done = {false};
        send.accept(new BaseUICallBack<T>(type) {
            @Override
            public void success(T response) {
                got[0] = response;
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        // The wait is on onFinish rather than on success, so a failed call still returns here,
        // with got[0] left null.
        waitFor(() -> done[0]);
        return (T) got[0];
    }

    private JSONObject user(int index) {
        return state().getJSONArray("users").getJSONObject(index);
    }

    @Test
    public void apiCallsWithoutScreenGetTheServersAnswers() throws Exception {
        assertNull(call(BaseResponse.class, cb -> UserAPI.loginCode(PHONE, cb)).getData());
        // The code is read back from the SMS sent for this phone, so loginPhone has to come after
        // loginCode.
        String code = sms("login", PHONE);
        assertEquals(1, call(AuthResponse.class, cb -> UserAPI.loginPhone(PHONE, code, cb)).getData().getAccess_id());
        assertEquals(1, call(AuthResponse.class, cb -> UserAPI.loginByToken("qq-demo-token", 0, cb)).getData().getAccess_id());
        assertNotNull(call(AuthResponse.class, cb -> UserAPI.bind("wx-bound", 1, PHONE, PASSWORD, cb)));
        assertEquals("wx-bound", user(0).getString("wxToken"));
        assertNotNull(call(BaseResponse.class, cb -> UserAPI.registerCode("13700000009", cb)));
        String regCode = sms("register", "13700000009");
        assertNotNull(call(BaseResponse.class, cb -> UserAPI.register("qq-new", 0, "13700000009", regCode, "abcdef", cb)));
        // The registered user is appended as row 3 of the users table, while the bind above wrote
        // its token into row 0, the account that phone belongs to.
        assertEquals("13700000009", user(3).getString("phone"));
        assertEquals("qq-new", user(3).getString("qqToken"));

        login();
        JSONObject order = state().getJSONArray("orders").getJSONObject(2);
        // The order is forced to status 3 first, and the evaluation is expected to move it to 4
        // and append the new evaluation last.
        order.put("status", 3);
        assertNotNull(call(BaseResponse.class, cb -> UserAPI.evalute("FT202601030003", "3", 5, 4, 5, "好吃", "", 0, cb)));
        assertEquals(4, order.getIntValue("status"));
        JSONArray evaluations = state().getJSONArray("evaluations");
        assertEquals("好吃", evaluations.getJSONObject(evaluations.size() - 1).getString("content"));
        assertNotNull(call(BaseResponse.class, cb -> UserAPI.applyWithdraw(1, "100", cb)));
        // Withdrawing 100 leaves 400 in the user's account and records one withdrawal application.
        assertEquals(400.0, user(0).getDoubleValue("account"), 0.001);
        assertEquals(1, state().getJSONArray("applies").size());
        assertNotNull(call(BaseResponse.class, cb -> UserAPI.delFoot("1", cb)));
        assertEquals(0, state().getJSONArray("footprints").size());
        BaseResponse trade = call(BaseResponse.class, cb -> TreeFrultAPI.trade("604412", cb));
        assertEquals("FT202601020002", ((JSONObject) trade.getData()).getString("orderId"));
        MoneyLogResponse invite = call(MoneyLogResponse.class, cb -> UserAPI.getUserInviteMoneyLog(1, cb));
        assertEquals("邀请好友果友小李提成", invite.getData().getRecords().get(0).getRemark());
        assertEquals("99", call(ConfigResponse.class, UserAPI::getPackage).getData().getValue());
        assertEquals(2, ((JSONArray) call(BaseResponse.class, UserAPI::getAnswer).getData()).size());
    }

    @Test
    public void failureAnswerIsToastedWithoutSuccessAndOnFinishAlwaysRuns() {
        login();
        assertNull(call(BaseResponse.class, cb -> CouponAPI.getCoupon(1, cb)));
        assertEquals("您已经领取过该优惠券", toast());
        // Pointing the server at port 1 on the loopback address makes the connection fail, so the
        // network-failure path runs; the call still returns null because only onFinish fires.
        System.setProperty(API.SERVER_PROPERTY, "http://127.0.0.1:1/");
        assertNull(call(BaseResponse.class, UserAPI::getAnswer));
        assertEquals("网络连接失败", toast());
    }
}
