// Stand-in for the Xiaomi push SDK, which is not served: there is no push server, so nothing registers.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String topic;
    private String alias;
    String content;

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getContent() {
        return content;
    }
}
