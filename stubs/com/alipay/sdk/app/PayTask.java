package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay app-pay SDK (Alipay cannot be reached here). payV2 answers at once as if
 * the user left the cashier: resultStatus "6001" (cancelled, unpaid), unless a test called
 * setNextPayPaid(true) first, which makes the next answer "9000" (paid).
 */
public class PayTask {

    private static volatile boolean nextPayPaid;

    public PayTask(Activity activity) {
    }

    /** Test hook, for tests only: the next payV2 answers paid instead of cancelled. */
    public static void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "user cancelled");
        return result;
    }
}
