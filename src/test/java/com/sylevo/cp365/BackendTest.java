package com.sylevo.cp365;

import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action1;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app's own request protocol against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.get();
    }

    @Test
    public void loginCallIsSentEncryptedAndItsAnswerParsed() throws Exception {
        AppClient.timeSpan = 600000; // as getServerConfig sets it at the start
        MGNewLoginActivity activity = Robolectric.buildActivity(MGNewLoginActivity.class).setup().get();
        AppClient client = new AppClient();
        final AtomicReference<LoginData> answer = new AtomicReference<>();
        client.bindObservable(client.getLogin("13800000000", "secret1", "131"), activity,
                new Action1<LoginData>() {
                    @Override
                    public void call(LoginData loginData) {
                        answer.set(loginData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throw new AssertionError(throwable);
                    }
                });
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(answer.get());
        assertEquals("0000", answer.get().getCode());
        assertEquals("13800000000", answer.get().getUser().getUserMobile());
        BackendServer.Record sent = backend.records().get(backend.records().size() - 1);
        assertEquals("loginNew", sent.function);
        assertEquals("13800000000", sent.params.get("usermobile"));
        assertEquals("secret1", sent.params.get("password"));
    }

    @Test
    public void requestWithWrongSignIsRefused() throws Exception {
        AppClient.timeSpan = 600000;
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("function", "loginNew");
        parameter.put("timeStamp", "1");
        String data = new AppClient().getAccessSecretData(parameter);
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getUrl() + "/api").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode(data, "UTF-8") + "&sign=0123456789abcdef").getBytes("UTF-8"));
        }
        assertEquals(403, connection.getResponseCode());
    }
}
