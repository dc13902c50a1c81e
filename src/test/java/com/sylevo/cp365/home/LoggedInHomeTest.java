/*
 * Exercises home-tab features that need a logged-in user, under Robolectric with the same tall
 * screen and named answer sets as HomeTabTest. Most tests log in on one host and then start a
 * second host, so the home screen under test starts after the login. The mall test instead logs in
 * on the same host and uses the activity that Session.logIn returns. Checks cover request
 * parameters via Backend.last, intent extras of opened screens, toasts, dialogs and, for web
 * pages, the shadow WebView's last loaded URL and its client's link handling.
 */
package com.sylevo.cp365.home;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.autoscrollviewpager.CCAutoScrollViewPager;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.dialog.VoucherRedPacketDialog;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.HealthCheckupWriteInfoActivity;
import com.sylevo.cp365.ui.activity.MallWebActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.TzOnlineInqActivity;
import com.sylevo.cp365.ui.activity.VoiceTextViewActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home jobs of a logged-in user: the unpaid-order bar, online inquiry, the inquiry order and the mall tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LoggedInHomeTest {
    /**
     * Runs before and after each test, so every test starts logged out with the default answers.
     */
    @Before
    @After
    public void loggedOutWithTheStartsAnswers() throws Exception {
        Ui.answers(null);
        CaiboApp.getInstance().doLogout();
    }

    @Test
    public void unpaidOrderBarOpensUnpaidOrdersAndClosesAndOnlineInquiryOpensTheUsersPage() throws Exception {
        Ui.answers("services");
        AppHost login = new AppHost();
        login.start(2500);
        Session.logIn(login);
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        Ui.tap(main, "待支付订单");
        Activity orders = host.run(700);
        assertEquals(MyOrderListActivity.class, orders.getClass());
        assertEquals(1, orders.getIntent().getIntExtra("type", -1));
        host.back(300);
        // Closing the bar is checked on main's described text right away, with no host run in
        // between.
        Ui.tap(main, "关闭");
        assertFalse(AppHost.describe(main), AppHost.describe(main).contains("待支付订单"));

        Ui.tap(main, "在线问诊");
        Activity inquiry = host.run(700);
        assertEquals(TzOnlineInqActivity.class, inquiry.getClass());
        assertEquals("027", Backend.last("getOnlineInquiryServices").params.get("code"));
        inquiry.findViewById(R.id.onlineinq_img).performClick();
        Activity page = host.run(500);
        assertEquals(WebviewCanGoBackActivity.class, page.getClass());
        // The inquiry page URL must end with the logged-in user's id, 10086, as a query parameter,
        // and the page must be asked to show its H5 title.
        assertEquals("http://inquiry.example/027?userId=10086", page.getIntent().getStringExtra("h5_url"));
        assertTrue(page.getIntent().getBooleanExtra("showH5Title", false));
    }

    @Test
    public void mallPageCarriesTheUsersIdAndTokenAndItsLinksOpenMallPages() throws Exception {
        AppHost host = new AppHost();
        host.start(2500);
        Activity main = Session.logIn(host);
        // Switches main to the tab that holds the mall web view.
        main.findViewById(R.id.maintab_rbtn_inquiry).performClick();
        host.run(500);
        WebView mall = (WebView) main.findViewById(R.id.mall_webview);
        String url = shadowOf(mall).getLastLoadedUrl();
        // The URL must be https and carry userId and then token as trailing parameters.
        assertTrue(url, url.startsWith("https://") && url.contains("/page/mall/index.jsp?") && url.contains("&userId=10086&token=standin-token-0001"));
        // Calls the web view client directly, as if a link inside the mall page were followed; the
        // host run must then show that URL in MallWebActivity.
        shadowOf(mall).getWebViewClient().shouldOverrideUrlLoading(mall, "http://h5.shop.example/page/mall/goods.jsp?id=7");
        Activity page = host.run(500);
        assertEquals(MallWebActivity.class, page.getClass());
        assertEquals("http://h5.shop.example/page/mall/goods.jsp?id=7", page.getIntent().getStringExtra("h5_url"));
    }

    @Test
    public void inquiryPicksDepartmentAndDoctorAsksForADescriptionAndSubmitsTheOrder() throws Exception {
        Ui.answers("voice");
        AppHost login = new AppHost();
        login.start(2500);
        Session.logIn(login);
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        Ui.tap(main, "问诊");
        Activity inquiry = host.run(700);
        assertEquals(VoiceTextViewActivity.class, inquiry.getClass());
        Ui.tap(inquiry, "儿科");
        host.run(500);
        Ui.tap(inquiry, "李医生  儿童医院 儿科");
        // Submitting with neither a description nor a recording is refused with a toast; the
        // description is typed only after that.
        Ui.tap(inquiry, "提交问诊");
        assertEquals("请描述病情或录一段语音", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) inquiry.findViewById(R.id.voice_desc_et)).setText("孩子发烧两天");
        Ui.tap(inquiry, "提交问诊");
        host.run(500);
        // The saved order must carry the doctor and department picked above, the typed text and
        // the session's user id, and the screen must then be finishing.
        java.util.Map<String, String> order = Backend.last("saveInquiryOrder").params;
        assertEquals("dr-k1", order.get("doctorUserId"));
        assertEquals("k1", order.get("firstDepartmentId"));
        assertEquals("孩子发烧两天", order.get("diseaseDesc"));
        assertEquals("10086", order.get("userId"));
        assertTrue(inquiry.isFinishing());
    }

    @Test
    public void servicePageLoadsSharesGivesTheShareVoucherAndItsBookingLinkOpensBooking() throws Exception {
        Ui.answers("banners");
        AppHost login = new AppHost();
        login.start(2500);
        Session.logIn(login);
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        // Banner 0 of the banners answers opens the service page whose web view is checked below.
        HomeTabTest.tapBanner(main, (CCAutoScrollViewPager) main.findViewById(R.id.home_advertisement_viewpager), 0);
        Activity page = host.run(700);
        WebView web = (WebView) page.findViewById(R.id.wv_introdution);
        assertEquals("http://page.example/spring.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(page.findViewById(R.id.web_top_share_img).isShown());
        page.findViewById(R.id.web_top_share_img).performClick();
        assertEquals(ShareToWhereDialog.class, ShadowDialog.getLatestDialog().getClass());
        // Sends the share-result broadcast with a true flag as a finished share; the app must then
        // request the share voucher and show the red-packet dialog.
        page.sendBroadcast(new Intent("com.sylevo.caibo.weixinshare.RECEIVER_ACTION").putExtra("key_weixinshare", true));
        host.run(700);
        assertEquals("20180205001", Backend.last("shareGetVoucher").params.get("activityId"));
        assertEquals(VoucherRedPacketDialog.class, ShadowDialog.getLatestDialog().getClass());
        // Following the booking link through the web view client must queue the health-checkup
        // form.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://page.example/gouka");
        assertEquals(HealthCheckupWriteInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
