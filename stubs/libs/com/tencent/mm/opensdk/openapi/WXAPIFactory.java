// Stand-in for the WeChat SDK's WXAPIFactory: makes the IWXAPI stand-in, which answers every payment
// unpaid (IWXAPI.ERR_USER_CANCEL) unless a test has called setPaidForTest(true).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private static volatile boolean paidForTest;

    private WXAPIFactory() {
    }

    /** Tests only: true makes every later sendReq answer paid, until set back to false. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        // Context and appId are ignored.
        return req -> paidForTest ? IWXAPI.ERR_OK : IWXAPI.ERR_USER_CANCEL;
    }
}
