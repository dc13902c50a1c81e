/*
 * Exercises the home tab as a logged-out user under Robolectric on a tall 400x1600 dp screen,
 * switching canned server answers by name through Ui.answers. Each test starts a fresh AppHost and
 * reads the screen through AppHost.describe or Ui.find. Sent requests are checked through
 * Backend.last and Ui.functions, and opened screens through the host or the application's queue of
 * started activities. The reset method runs before and after each test, so every test begins
 * logged out with the default answers. tapBanner is also used by LoggedInHomeTest to pick a banner
 * by its tag.
 */
package com.sylevo.cp365.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.autoscrollviewpager.CCAutoScrollViewPager;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.InfusionActivity;
import com.sylevo.cp365.ui.activity.InjectionInfusionActivity;
import com.sylevo.cp365.ui.activity.IntelligentGuideSearchActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionHasNextStepActivity;
import com.sylevo.cp365.ui.activity.TzRegistrationWriteInfoActivity;
import com.sylevo.cp365.ui.activity.VoiceTextViewActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.ui.activity.BaseHomePageNewActivity;
import com.sylevo.cp365.ui.activity.MGMedicineListActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab as a new user sees it: its lists, its cache, its banners and the city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeTabTest {
    /**
     * Runs both before and after each test, so it leaves default answers and a logged-out app
     * whatever the previous test did.
     */
    @Before
    @After
    public void loggedOutWithTheStartsAnswers() throws Exception {
        Ui.answers(null);
        CaiboApp.getInstance().doLogout();
    }

    /**
     * Three starts share the app's storage. The first, with failing answers, shows the first-run
     * list and a toast. The second, with the defaults, shows the server list. The third fails
     * again and must still show the server list that the second start saved.
     */
    @Test
    public void firstRunPageThenServerPageThenCachedPageWhenLoadFails() throws Exception {
        Ui.answers("failing");
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        String shown = AppHost.describe(main);
        assertEquals("数据获取功能列表失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(shown, shown.contains("智能导诊") && shown.contains("上门护理") && !shown.contains("康复理疗"));

        Ui.answers(null);
        main = new AppHost().start(2500);
        shown = AppHost.describe(main);
        assertTrue(shown, shown.contains("康复理疗") && shown.contains("心电监测") && !shown.contains("智能导诊"));
        assertTrue(shown, shown.contains("静脉采血") && shown.contains("￥99/次") && shown.contains("已有1268人购买"));
        // The successful start must also have asked for the banners.
        assertTrue(Ui.functions().contains("selectBanners"));

        Ui.answers("failing");
        main = new AppHost().start(2500);
        shown = AppHost.describe(main);
        // Cache check: an item only the server list has is present, and the item only the
        // first-run list has is absent.
        assertTrue(shown, shown.contains("康复理疗") && !shown.contains("智能导诊"));
    }

    /**
     * Taps banners from the banners answers one by one on the same main activity and checks what
     * each opens, going back after each so main is on top again.
     */
    @Test
    public void bannerTapsOpenWhatTheirTypeNames() throws Exception {
        Ui.answers("banners");
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        CCAutoScrollViewPager pager = (CCAutoScrollViewPager) main.findViewById(R.id.home_advertisement_viewpager);

        tapBanner(main, pager, 0);
        Activity page = host.run(700);
        assertEquals(ServiceProductionActivity.class, page.getClass());
        assertEquals("http://page.example/spring.html", page.getIntent().getStringExtra("h5_url"));
        host.back(300);

        tapBanner(main, pager, 1);
        // Banner 1 leaves the app with an ACTION_VIEW intent. The following null means nothing
        // else was queued after it.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://page.example/outside.html", browser.getDataString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tapBanner(main, pager, 2);
        page = host.run(700);
        assertEquals(MGMedicineListActivity.class, page.getClass());
        assertTrue(AppHost.describe(page), AppHost.describe(page).contains("慢病用药"));
        host.back(300);

        tapBanner(main, pager, 3);
        page = host.run(700);
        assertEquals(AdWebViewActivity.class, page.getClass());
        host.back(300);

        tapBanner(main, pager, 4);
        page = host.run(700);
        assertEquals(ServiceProductionActivity.class, page.getClass());
        assertEquals("http://page.example/share.html", page.getIntent().getStringExtra("h5_url"));
        host.back(300);

        tapBanner(main, pager, 5);
        page = host.run(700);
        assertEquals(BaseHomePageNewActivity.class, page.getClass());
        host.back(300);

        // Banner 7 queues VoiceTextViewActivity, which is peeked without consuming it. With no
        // user logged in, running the host then lands on the login screen.
        tapBanner(main, pager, 7);
        assertEquals(VoiceTextViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(MGNewLoginActivity.class, host.run(500).getClass());
        // Backs out at most three times, stopping as soon as main is current again.
        for (int i = 0; i < 3 && host.current() != main; i++) {
            host.back(300);
        }

        Ui.tap(main, "平台优势");
        page = host.run(500);
        assertEquals(WebviewCanGoBackActivity.class, page.getClass());
        assertEquals("平台优势", page.getIntent().getStringExtra("title"));
        host.back(300);

        // Banner 6 opens no new screen; it checks a tab on main itself, and the last adClick
        // request must carry its page id.
        tapBanner(main, pager, 6);
        host.run(500);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.maintab_rbtn_todoor)).isChecked());
        assertEquals("207", Backend.last("adClick").params.get("advertisementPageId"));
    }

    /**
     * Stops auto-scroll, then jumps without animation to item 7*8*20 + index (1120 + index, so
     * 1123 for index 3). It idles the main looper so the pages are laid out, then clicks the
     * ImageView child whose tag equals index. The tag, not the child position, identifies the
     * banner, because a ViewPager keeps neighbouring pages as children too. If no child matches,
     * it throws an AssertionError naming the index.
     */
    static void tapBanner(Activity main, CCAutoScrollViewPager pager, int index) throws Exception {
        pager.stopAutoScroll();
        pager.setCurrentItem(7 * 8 * 20 + index, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof ImageView && Integer.valueOf(index).equals(child.getTag())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("banner " + index + " not shown");
    }

    /**
     * The picked city must become main's label and be sent as the city code in both the services
     * and the banners requests, which name that parameter differently.
     */
    @Test
    public void cityPickedFromTheListBecomesTheLabelAndTheHomeDataCity() throws Exception {
        Ui.answers("city");
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        main.findViewById(R.id.city_tv).performClick();
        Activity picker = host.run(700);
        Ui.tap(picker, "上海市");
        // A long run, so both reloads have gone out before the last requests are read.
        host.run(1800);
        assertEquals("上海市", ((android.widget.TextView) main.findViewById(R.id.city_tv)).getText().toString());
        assertEquals("289", Backend.last("getPageServices").params.get("city_code"));
        assertEquals("289", Backend.last("selectBanners").params.get("_cityCode"));
    }

    @Test
    public void homeServiceOpensItsScreenOrSaysItIsClosedOrAsksForLogIn() throws Exception {
        Ui.answers("services");
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        // With the services answers, a dialog is already showing right after start; its button
        // must lead to registration.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.describe(main), offer.isShowing());
        Ui.tap(offer.getWindow().getDecorView(), "立即领取");
        assertEquals(RegisterActivity.class, host.run(700).getClass());
        host.back(300);

        Ui.tap(main, "国际医疗");
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(closed.isShowing());
        // The closed-service text must match exactly, line break included.
        assertNotNull(Ui.find(closed.getWindow().getDecorView(), "国际医疗业务升级中，\n更多地区更多品类敬请期待！"));
        closed.dismiss();

        Ui.tap(main, "送药上门");
        // This service needs a session, so with none it opens login; the next one opens its own
        // screen directly.
        assertEquals(MGNewLoginActivity.class, host.run(700).getClass());
        host.back(300);

        Ui.tap(main, "打针输液");
        assertEquals(InjectionInfusionActivity.class, host.run(700).getClass());
        host.back(300);

        Ui.tap(main, "智能导诊");
        Activity guide = host.run(700);
        assertEquals(IntelligentGuideSearchActivity.class, guide.getClass());
        // The guide screen receives the tapped item as a serializable extra, whose code must be
        // 017.
        assertEquals("017", ((HomePageListData.PageItem) guide.getIntent().getSerializableExtra("item")).getCode());
    }

    /**
     * Uses the default answers. The hot service page carries the booking screen's class name as an
     * extra, and its next button leads to login because no one is logged in.
     */
    @Test
    public void hotServiceOpensItsPageWhoseNextStepIsTheBookingScreenAfterLogIn() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        Ui.tap(main, "中医推拿");
        Activity page = host.run(700);
        assertEquals(ServiceProductionHasNextStepActivity.class, page.getClass());
        assertEquals(InfusionActivity.class.getName(), page.getIntent().getStringExtra("className"));
        page.findViewById(R.id.next_btn).performClick();
        assertEquals(MGNewLoginActivity.class, host.run(700).getClass());
    }

    @Test
    public void hotServiceWithAnOriginalPriceButNoServiceTimeShowsBothPrices() throws Exception {
        Ui.answers("hot");
        Activity main = new AppHost().start(2500);
        String shown = AppHost.describe(main);
        assertTrue(shown, shown.contains("产后康复") && shown.contains("￥99"));
        TextView oldPrice = (TextView) Ui.find(main.getWindow().getDecorView(), "￥128");
        assertNotNull(shown, oldPrice);
        // Strike-through is a paint flag, not part of the text, so the old price is checked
        // through its flag bit.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void smartGuideSuggestsDiseasesAndListsHospitalsAndDoctorsThatOpenRegistration() throws Exception {
        Ui.answers("services");
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        Ui.tap(main, "智能导诊");
        Activity guide = host.run(700);
        ((android.widget.EditText) guide.findViewById(R.id.intelligentguide_search_et)).setText("头痛");
        host.run(500);
        Ui.tap(guide, "偏头痛");
        host.run(700);
        assertEquals("d1", Backend.last("getGhGuideHospitals").params.get("diseaseId"));
        String shown = AppHost.describe(guide);
        assertTrue(shown, shown.contains("神经内科") && shown.contains("权威医院") && shown.contains("“偏头痛”相关权威医院（1个科室）"));
        // Row labels are matched exactly, including the double spaces between fields.
        Ui.tap(guide, "人民医院  神经内科");
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TzRegistrationWriteInfoActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals("s1", registration.getStringExtra("department2"));
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.intelligentguide_viewpager)).setCurrentItem(1);
        host.run(300);
        Ui.tap(guide, "张医生  主任医师  人民医院  神经内科");
        assertEquals("doc1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("doctorId"));

        // The answers are swapped partway through, so the same screen must show its empty-state
        // text after a new search.
        Ui.answers("guide-empty");
        ((android.widget.EditText) guide.findViewById(R.id.intelligentguide_search_et)).setText("咳嗽");
        host.run(500);
        Ui.tap(guide, "偏咳嗽");
        host.run(700);
        assertTrue(AppHost.describe(guide), AppHost.describe(guide).contains("暂无相关医院和医生"));
    }
}
