package com.evvaren.frulttreez.pay;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a signed order to the Alipay or WeChat app. The payment runs off the main thread; the
 * PayCallBack is called on the main thread: call() when paid, fail() otherwise.
 */
public class PayUtils {

    /**
     * orderInfo is the signed Alipay order string; resultStatus "9000" means paid.
     */
    public static void doAliPay(Activity activity, String orderInfo, PayCallBack callBack) {
        // payV2 blocks until the Alipay app returns, so it runs on its own thread and never on the
        // main thread.
        new Thread(() -> {
            // true lets the SDK show its loading view while it waits.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Any other status, a missing one included, counts as not paid.
            boolean paid = "9000".equals(result.get("resultStatus"));
            // Back on the main thread, as PayCallBack promises.
            activity.runOnUiThread(() -> {
                if (paid) {
                    callBack.call();
                } else {
                    callBack.fail();
                }
            });
        }).start();
    }

    /**
     * data is the WeChat order as JSON with WeChat's field names (appid, partnerid, prepayid,
     * package, noncestr, timestamp, sign); ERR_OK means paid.
     */
    public static void doWXPay(Activity activity, String data, PayCallBack callBack) {
        new Thread(() -> {
            boolean paid;
            try {
                // A missing field is passed on as null; the request is still sent.
                JSONObject json = JSON.parseObject(data);
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.sign = json.getString("sign");
                IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
                paid = api.sendReq(req) == IWXAPI.ERR_OK;
            } catch (Exception e) {
                e.printStackTrace();
                paid = false;
            }
            // An effectively final copy, so the lambda can capture it.
            boolean result = paid;
            activity.runOnUiThread(() -> {
                if (result) {
                    callBack.call();
                } else {
                    callBack.fail();
                }
            });
        }).start();
    }
}
