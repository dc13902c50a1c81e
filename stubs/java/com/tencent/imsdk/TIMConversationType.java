// Stand-in for the Tencent IM SDK, which is not served: there is no IM server, so log-in reports an error.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group, System
}
