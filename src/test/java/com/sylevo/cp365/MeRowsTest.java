/*
 * Checks the Me tab's other rows: profile, account, bonuses, feedback, QR code and group card.
 * Before every test, openMeTab sets the "me" answers, starts the app, logs in and keeps backend,
 * host and main. open taps one of main's rows and returns the screen host.run hands back, and type
 * fills an EditText. Several tests first tap a button with a field left empty and read the toast.
 * They then fill the field and check, through Backend.last, the parameters of the call the button
 * makes.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.cp365.home.Ui;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.GroupprivilegesCardActivity;
import com.sylevo.cp365.ui.activity.MyAccountActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab's other rows: profile, account, bonuses, feedback, group card. */
@RunWith(RobolectricTestRunner.class)
public class MeRowsTest {
    private BackendServer backend;
    private AppHost host;
    /**
     * The activity that holds the Me tab; tests tap its rows and compare the front screen with it
     * after a screen closes.
     */
    private Activity main;

    @Before
    public void openMeTab() throws Exception {
        backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        host = new AppHost();
        main = MeTabTest.openMeTab(host);
    }

    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    /**
     * row is a view id on main; the new screen is given a second to load.
     */
    private Activity open(int row) throws Exception {
        main.findViewById(row).performClick();
        return host.run(1000);
    }

    /**
     * The cast fails if field is not an EditText, and findViewById gives null if the id is not on
     * this screen.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void profileIsShownCheckedSavedAndVerified() throws Exception {
        Activity profile = open(R.id.username_tv);
        assertEquals(PersonalInfoActivity.class, profile.getClass());
        assertEquals("李明", ((EditText) profile.findViewById(R.id.personal_name_et)).getText().toString());
        type(profile, R.id.personal_name_et, "");
        // No host.run follows, so the empty-name toast is already shown when performClick returns;
        // the check runs on the spot, before any call.
        profile.findViewById(R.id.personal_save_btn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.personal_name_et, "李明明");
        // Choosing female is sent as userSex "1".
        profile.findViewById(R.id.personal_female_rb).performClick();
        profile.findViewById(R.id.personal_save_btn).performClick();
        host.run(500);
        BackendServer.Record saved = Backend.last("updatePatientPersonalInfo");
        assertEquals("李明明", saved.params.get("userRealName"));
        assertEquals("1", saved.params.get("userSex"));
        // The waistline was not typed: it comes from the loaded profile and is sent back with the
        // rest.
        assertEquals("80", saved.params.get("waistline"));
        type(profile, R.id.personal_idcard_et, "110101199001011234");
        // Verifying the ID card number is a call of its own, updateUserInfo, separate from the
        // profile save.
        profile.findViewById(R.id.personal_verify_btn).performClick();
        host.run(500);
        assertEquals("110101199001011234", Backend.last("updateUserInfo").params.get("userIdCardNo"));
    }

    @Test
    public void accountShowsBalanceRecordsAndWithdraws() throws Exception {
        Activity account = open(R.id.myaccount_rl);
        assertEquals(MyAccountActivity.class, account.getClass());
        String shown = AppHost.describe(account);
        // The balance line, one record type and the bank card number all come from the answers.
        assertTrue(shown, shown.contains("可提现金额：120.50元") && shown.contains("推荐奖励") && shown.contains("6225880000001234"));
        account.findViewById(R.id.account_draw_btn).performClick();
        // An empty amount is turned down locally with a toast, before any call.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(account, R.id.account_money_et, "50");
        account.findViewById(R.id.account_draw_btn).performClick();
        host.run(500);
        BackendServer.Record draw = Backend.last("withdrawals");
        assertEquals("50", draw.params.get("money"));
        // The card number sent is the one the screen showed, not one the test typed.
        assertEquals("6225880000001234", draw.params.get("card_number"));
        ((LinearLayout) account.findViewById(R.id.account_draw_ll)).getChildAt(0).performClick();
        host.run(500);
        assertEquals("D1", Backend.last("withdrawalsDetail").params.get("draw_order_id"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bonusesListAndPayOut() throws Exception {
        Activity bonuses = open(R.id.personal_bonuses_rl);
        assertEquals(PersonalBonusesActivity.class, bonuses.getClass());
        ((LinearLayout) bonuses.findViewById(R.id.bonus_list_ll)).getChildAt(0).performClick();
        host.run(500);
        assertEquals("u7", Backend.last("callForGetMoney").params.get("inviteeUserId"));
    }

    @Test
    public void feedbackIsCheckedAndSent() throws Exception {
        Activity feedback = open(R.id.personal_feedback_info);
        assertEquals(PersonalFeedBackActivity.class, feedback.getClass());
        feedback.findViewById(R.id.feedback_submit_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_content_et, "预约很方便");
        feedback.findViewById(R.id.feedback_submit_btn).performClick();
        // A sent feedback closes its screen, so main is in front again.
        assertEquals(main, host.run(800));
        assertEquals("预约很方便", Backend.last("saveFeedBackInfo").params.get("content"));
    }

    @Test
    public void qrCodeOfTheInvitePage() throws Exception {
        Activity qr = open(R.id.personal_qrcode_rl);
        assertEquals(QrCodeActivity.class, qr.getClass());
        assertTrue(AppHost.describe(qr), AppHost.describe(qr).contains("已推荐2人"));
        // The QR image must have been drawn into the ImageView.
        assertTrue(((ImageView) qr.findViewById(R.id.qr_code_iv)).getDrawable() != null);
    }

    @Test
    public void employeeOpensGroupCard() throws Exception {
        // With employeeFlag stored as "1" before the coupons screen opens, that screen shows the
        // group-benefit entry. Ui.tap is then handed the entry's label.
        CaiboSetting.setStringAttr(RuntimeEnvironment.getApplication(), "employeeFlag", "1");
        Activity discounts = open(R.id.mycoupons_rl);
        assertTrue(AppHost.describe(discounts), AppHost.describe(discounts).contains("集团福利"));
        Ui.tap(discounts, "团体福利");
        Activity card = host.run(1000);
        assertEquals(GroupprivilegesCardActivity.class, card.getClass());
        assertTrue(AppHost.describe(card), AppHost.describe(card).contains("剩余3次"));
    }
}
