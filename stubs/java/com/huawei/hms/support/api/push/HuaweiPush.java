// Stand-in for the Huawei push SDK (HMS), which is not served: it connects to nothing and reports that.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {
    public static final Object PUSH_API = new Object();

    public static final class HuaweiPushApi {
        /** No push service: the token result holds no token. */
        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult());
        }

        public static void getPushState(HuaweiApiClient client) {
        }
    }
}
