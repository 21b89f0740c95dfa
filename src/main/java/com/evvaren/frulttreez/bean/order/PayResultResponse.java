package com.evvaren.frulttreez.bean.order;

import com.evvaren.frulttreez.bean.BaseResponse;

/**
 * The answer of a balance payment.
 */
public class PayResultResponse extends BaseResponse {
}
