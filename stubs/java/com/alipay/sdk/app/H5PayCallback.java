// Stand-in for the Alipay Android SDK (com.alipay.sdk), which no registry serves: the H5 pay callback.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

/**
 * Stand-in for the Alipay SDK's H5 pay callback (the SDK is not served by any registry).
 */
public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
