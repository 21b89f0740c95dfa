// Stand-in for the WeChat SDK's IWXAPI: no WeChat app is reached; sendReq answers the payment's
// result code at once: ERR_USER_CANCEL (unpaid), or ERR_OK (paid) after WXAPIFactory.setPaidForTest(true).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    int ERR_OK = 0;
    int ERR_USER_CANCEL = -2;

    /**
     * The SDK's sendReq returns a boolean; the payment result arrives later in onResp.
     */
    int sendReq(PayReq req);
}
