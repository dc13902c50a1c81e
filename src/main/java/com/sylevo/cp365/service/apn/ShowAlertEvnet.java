package com.sylevo.cp365.service.apn;

import android.content.Intent;

/** A push message that arrived while the app is in front; the intent holds its extras. */
public class ShowAlertEvnet {
    private final Intent intent;

    public ShowAlertEvnet(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
