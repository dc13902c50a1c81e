/*
 * Exercises the ECG recorder SDK from the caller's side under Robolectric: initialisation, log-in,
 * recording and registration against a local licence server, driver messages forwarded to
 * callbacks, UserInfo validation, cache repair by RepairManager, and SessionStore clearing.
 * Because callbacks may arrive off the test thread, Callbacks records each one as a string under
 * its own lock, and await blocks until a count is reached or five seconds pass. The recorded
 * strings carry the failure enum's name, and the assertions compare them with expected events. The
 * licence server's URL reaches the SDK through a system property, which is cleared in finally
 * together with stopping the server.
 */
package com.sylevo.cp365.health;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.calnenex.cache.CacheItem;
import com.calnenex.cache.ItemPart;
import com.calnenex.cache.ItemStore;
import com.calnenex.osdk.EcgOpenApiCallback;
import com.calnenex.osdk.EcgOpenApiHelper;
import com.calnenex.osdk.RepairManager;
import com.calnenex.osdk.SessionStore;
import com.calnenex.osdk.UserInfo;
import com.ecg.core.DeviceSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.LicenceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ECG recorder SDK as a caller uses it, its user profile checks and its record cache repair. */
@RunWith(RobolectricTestRunner.class)
public class EcgSdkTest {

    /** Every callback the SDK gives, in order. */
    static class Callbacks implements EcgOpenApiCallback.OsdkCallback, EcgOpenApiCallback.LoginCallback,
            EcgOpenApiCallback.RecordCallback, EcgOpenApiCallback.RegisterCallback {
        /**
         * Events in arrival order, guarded by this object's monitor; deviceMessagesReachTheCaller
         * reads it directly once the main looper has been idled.
         */
        final List<String> seen = new ArrayList<>();

        /**
         * Appends the event and wakes any thread blocked in await.
         */
        synchronized void add(String event) {
            seen.add(event);
            notifyAll();
        }

        /**
         * Waits until at least count events have arrived or five seconds have passed, then returns
         * a copy. It never fails on timeout, so callers must assert on the list it returns;
         * wait(100) releases the lock so add can run, and the loop rechecks both the count and the
         * deadline after each wake.
         */
        synchronized List<String> await(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (seen.size() < count && System.currentTimeMillis() < end) {
                wait(100);
            }
            return new ArrayList<>(seen);
        }

        /**
         * Each callback records only its name plus the enum or value that the assertions compare;
         * recordStatistics keeps just the record id.
         */
        public void deviceReady(int sample) { add("deviceReady"); }
        public void deviceNotReady(int deviceType) { add("deviceNotReady"); }
        public void devicePlugIn() { add("devicePlugIn"); }
        public void devicePlugOut() { add("devicePlugOut"); }
        public void deviceSocketConnect() { add("deviceSocketConnect"); }
        public void deviceSocketLost() { add("deviceSocketLost"); }
        public void loginOk() { add("loginOk"); }
        public void loginFailed(EcgOpenApiCallback.LOGIN_FAIL_MSG msg) { add("loginFailed " + msg); }
        public void startFailed(EcgOpenApiCallback.RECORD_FAIL_MSG msg) { add("startFailed " + msg); }
        public void recordTime(int second) { add("recordTime " + second); }
        public void recordStatistics(String recordId, int seconds, String fileName, String uuid, int status) {
            add("recordStatistics " + recordId);
        }
        public void registerOk() { add("registerOk"); }
        public void registerFailed(EcgOpenApiCallback.REGISTER_FAIL_MSG msg) { add("registerFailed " + msg); }
    }

    /** The README's example: the licence server refuses, so log-in and recording fail with the SDK's own reasons. */
    @Test
    public void readmeExampleIsRefusedByTheLicenceServer() throws Exception {
        LicenceServer server = LicenceServer.start(0);
        // Cleared again in finally, so later tests don't inherit this server's address.
        System.setProperty("cp365.ecgServer", server.getUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Callbacks callbacks = new Callbacks();
            String initError = null;

            // README example
            EcgOpenApiHelper ecg = EcgOpenApiHelper.getInstance();
            try {
                // An empty appId makes initOsdk throw; the message is kept and asserted after the
                // example.
                ecg.initOsdk(context, "", "clientKey", "clientSecret", "channel", callbacks, null);
            } catch (Exception e) {
                initError = e.getMessage();                        // "appId==null"
            }
            ecg.initOsdk(context, "appId", "clientKey", "clientSecret", "channel", callbacks, null);
            ecg.login("openId-1", callbacks);                      // loginFailed(SYS_LOW_VERSION)
            ecg.startRecord(EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_30, callbacks);  // startFailed(RECORD_FAIL_LOW_VERSION)
            // end of README example

            assertEquals("appId==null", initError);
            // Both failures are awaited as the first two events; contains is used because their
            // order is not checked here.
            List<String> seen = callbacks.await(2);
            assertTrue(seen.toString(), seen.contains("loginFailed SYS_LOW_VERSION"));
            assertTrue(seen.toString(), seen.contains("startFailed RECORD_FAIL_LOW_VERSION"));
            assertFalse(ecg.hasLogin());
            // The server's logged paths show the version check was actually requested.
            assertTrue(server.paths().toString(), server.paths().contains("/ecg/checkVersion"));

            // registering is refused the same way; with no network, recording is refused for want of validation
            UserInfo user = profile();
            ecg.registerUser(user, callbacks);
            // The registration refusal must arrive as the third event.
            assertTrue(callbacks.await(3).contains("registerFailed SYS_LOW_VERSION"));
            // A null active network makes the connectivity service report no network for the next
            // log-in and record attempts.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            ecg.login("openId-1", callbacks);
            ecg.startRecord(EcgOpenApiHelper.RECORD_MODE.RECORD_MODE_30, callbacks);
            seen = callbacks.await(5);
            // Events 0 to 2 are already recorded, so indices 3 and 4 are the new log-in and record
            // failures, and here their order is checked.
            assertEquals(seen.toString(), "loginFailed LOGIN_FAIL_NO_NET", seen.get(3));
            assertEquals(seen.toString(), "startFailed RECORD_FAIL_VALIDATE_SDK_FAILED_NETWORK_UNAVAILABLE", seen.get(4));
        } finally {
            System.clearProperty("cp365.ecgServer");
            server.stop();
        }
    }

    /** The device driver's messages (plug, socket, ready) reach the caller; a lost socket cancels a pending ready. */
    @Test
    public void deviceMessagesReachTheCaller() throws Exception {
        Callbacks callbacks = new Callbacks();
        EcgOpenApiHelper.getInstance().initOsdk(RuntimeEnvironment.getApplication(), "appId", "clientKey",
                "clientSecret", "channel", callbacks, null);
        // Messages are posted straight to the driver's handler, as the driver itself would send
        // them.
        Handler driver = DeviceSession.getInstance().handler;
        driver.obtainMessage(1, 1, 0).sendToTarget();
        driver.obtainMessage(3, 1, 100000).sendToTarget();
        driver.obtainMessage(2, 3, 0).sendToTarget();
        // Idling runs the posted messages and any delayed work they schedule; the expected list
        // shows that the ready message sent before the socket loss produced no callback, while the
        // one sent after it did.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        driver.obtainMessage(3, 1, 100000).sendToTarget();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("[devicePlugIn, deviceSocketLost, deviceReady]", callbacks.seen.toString());
        // After the second ready message, the helper reports the device ready.
        assertTrue(EcgOpenApiHelper.getInstance().isDeviceReady());
    }

    /**
     * A profile that passes checkParams; each case below changes one field from it to trigger a
     * single error.
     */
    private static UserInfo profile() {
        UserInfo user = new UserInfo();
        user.openId = "openId-1";
        user.realName = "张三";
        user.userName = "zhangsan";
        user.phone = "13800138000";
        user.email = "zs@example.com";
        user.age = 40;
        return user;
    }

    @Test
    public void userProfileChecks() {
        UserInfo user = profile();
        // A null sex is not an error: checkParams fills in SECRET.
        user.sex = null;
        assertEquals(UserInfo.UserInfoError.UserInfoError_No, user.checkParams());
        assertEquals(UserInfo.SEX.SECRET, user.sex);

        user = profile();
        // A whitespace-only openId is rejected.
        user.openId = " ";
        assertEquals(UserInfo.UserInfoError.UserInfoError_OpenId, user.checkParams());
        user = profile();
        // A realName of 21 characters is rejected.
        user.realName = "一二三四五六七八九十一二三四五六七八九十一";
        assertEquals(UserInfo.UserInfoError.UserInfoError_RealName, user.checkParams());
        user = profile();
        // A phone number of ten digits is rejected.
        user.phone = "1380013800";
        assertEquals(UserInfo.UserInfoError.UserInfoError_Phone, user.checkParams());
        user = profile();
        user.email = "zs@";
        assertEquals(UserInfo.UserInfoError.UserInfoError_Email, user.checkParams());
        user = profile();
        user.age = -1;
        assertEquals(UserInfo.UserInfoError.UserInfoError_Age, user.checkParams());
        user = profile();
        // A medical history of eleven characters is rejected.
        user.medicalHistory = "12345678901";
        assertEquals(UserInfo.UserInfoError.UserInfoError_MedicalHistory, user.checkParams());
        user = profile();
        user.weight = -1;
        assertEquals(UserInfo.UserInfoError.UserInfoError_Weight, user.checkParams());
    }

    /**
     * A pending item whose .MED file the reader can't take stays pending with its file; an item that
     * can't be archived is dropped with only its own folder.
     */
    @Test
    public void repairKeepsUnreadableRecordAndDropsOnlyTheFailedItem() throws Exception {
        // Creates a base folder with a record folder r1 holding a four-byte MED file the reader
        // cannot parse; no r3 folder is created here.
        File base = Files.createTempDirectory("osdk").toFile();
        File med = new File(base, "r1/p0_main.MED");
        med.getParentFile().mkdirs();
        Files.write(med.toPath(), new byte[]{1, 2, 3, 4});

        ItemStore store = new ItemStore(RuntimeEnvironment.getApplication());
        // PENDING_PARSE for r1 and PARSED for r3 select which repair path each item takes.
        CacheItem pending = item("r1", RepairManager.STATUS_PENDING_PARSE);
        store.insert(pending);
        CacheItem unarchivable = item("r3", RepairManager.STATUS_PARSED);
        store.insert(unarchivable);

        // The repair starts from construction alone; the loop polls the store for up to five
        // seconds until only one item is left.
        new RepairManager(base.getPath(), store, new SessionStore(RuntimeEnvironment.getApplication()));
        long end = System.currentTimeMillis() + 5000;
        while (store.getAll().size() > 1 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }

        assertEquals(1, store.getAll().size());
        // The item left is r1, still pending, while r3 was removed and its errorCode is read from
        // the test's own instance.
        assertEquals(pending.id, store.getAll().get(0).id);
        assertEquals(RepairManager.STATUS_PENDING_PARSE, pending.status);
        assertEquals(42, unarchivable.errorCode);
        // r1's MED file must survive, and the r3 folder must not exist.
        assertTrue(med.isFile());
        assertFalse(new File(base, "r3").exists());
    }

    /** Clearing the store, as a removed user's log-out does, also forgets the session in memory. */
    @Test
    public void clearingTheStoreForgetsTheSession() {
        SessionStore session = new SessionStore(RuntimeEnvironment.getApplication());
        session.saveLogin("openId-1", "token-1", "1", "", "", "", "", "");
        session.clearAll();
        // After a log-in is saved, clearAll must leave getSessionId returning an empty string
        // instead of the session id held in memory.
        assertEquals("", session.getSessionId());
    }

    /**
     * A cache item with a single part named p0, matching the p0_main.MED name used for r1.
     */
    private static CacheItem item(String name, int status) {
        CacheItem item = new CacheItem();
        item.name = name;
        item.status = status;
        ItemPart part = new ItemPart();
        part.name = "p0";
        item.parts.add(part);
        return item;
    }
}
