/*
 * Exercises scanning an order code from the home tab and the Discovery tab under Robolectric with
 * named answer sets. The scan test types a code into the first EditText found in the capture
 * screen and confirms it. It then checks the order screen's text, the scan request's user id and
 * the detail screen that the order opens. The Discovery test reads the news list and scrolls to
 * trigger a second page request. It then opens an article, a psychology test and that test's share
 * dialog, and checks that two entries send a logged-out user to login.
 */
package com.sylevo.cp365.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.zxing.activity.CaptureActivity;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MGPsychologyTestListActivity;
import com.sylevo.cp365.ui.activity.MGPsychologyTestWebViewActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzScanOrderActivity;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scanning an order code from the home tab, and the Discovery tab's news, tests and entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ScanAndDiscoveryTest {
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
    public void scannedOrderCodeShowsTheOrderWhoseButtonOpensItsDetail() throws Exception {
        Ui.answers("scan");
        AppHost host = new AppHost();
        host.start(2500);
        Activity main = Session.logIn(host);
        main.findViewById(R.id.search_iv).performClick();
        Activity scanner = host.run(500);
        assertEquals(CaptureActivity.class, scanner.getClass());
        // The code field is found by type, by walking the capture screen's content view, because
        // no id for it is used here.
        find(scanner.findViewById(android.R.id.content)).setText("SO20240301");
        Ui.tap(scanner, "确定");
        Activity order = host.run(800);
        assertEquals(TzScanOrderActivity.class, order.getClass());
        String shown = AppHost.describe(order);
        // Exact substrings, including the three spaces before the count.
        assertTrue(shown, shown.contains("预约服务单") && shown.contains("静脉采血   2次") && shown.contains("服务中")
                && shown.contains("预约号: SO20240301") && shown.contains("第2次服务") && shown.contains("2024-03-08 10:00"));
        // The scan request must carry the logged-in user's id.
        assertEquals("10086", Backend.last("scanFinishOrder").params.get("user_id"));
        Ui.tap(order, "查看详情");
        Activity detail = host.run(800);
        assertEquals(NurseOrderDetailActivity.class, detail.getClass());
        assertEquals("SO20240301", detail.getIntent().getStringExtra("orderid"));
    }

    /**
     * Depth-first search in child order that returns the first EditText, the view itself included.
     * It returns null when there is none, for example for a leaf that is not an EditText.
     */
    private static EditText find(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void discoveryNewsPagesOpenAndTestsShareAndEntriesAskForLogIn() throws Exception {
        Ui.answers("discovery");
        AppHost host = new AppHost();
        Activity main = host.start(2500);
        main.findViewById(R.id.maintab_rbtn_todoor).performClick();
        host.run(700);
        String shown = AppHost.describe(main);
        assertTrue(shown, shown.contains("头条1-01") && shown.contains("101阅读"));
        ((RecyclerView) main.findViewById(R.id.discovery_list)).scrollBy(0, 100000);
        host.run(700);
        assertEquals("2", Backend.last("getyidianNewsPage").params.get("pageNo"));
        ((RecyclerView) main.findViewById(R.id.discovery_list)).scrollToPosition(0);
        host.run(300);

        Ui.tap(main, "头条1-01");
        Activity article = host.run(700);
        assertEquals(WebviewCanNotGoBackActivity.class, article.getClass());
        // The article URL must be built from the item's doc id and url fields.
        assertEquals("http://news.example/read?yidian_docid=d1-01&yidian_url=u1", article.getIntent().getStringExtra("h5_url"));
        host.back(300);

        Ui.tap(main, "心理测试");
        Activity tests = host.run(800);
        assertEquals(MGPsychologyTestListActivity.class, tests.getClass());
        Ui.tap(tests, "性格测试");
        host.run(500);
        Ui.tap(tests, "焦虑自评-c2");
        Activity test = host.run(700);
        assertEquals(MGPsychologyTestWebViewActivity.class, test.getClass());
        assertEquals("http://test.example/c2.html", test.getIntent().getStringExtra("url"));
        test.findViewById(R.id.share).performClick();
        // In the test environment, sharing to a friend must end in the not-installed toast.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Two backs: out of the test page, then out of the test list, back to main.
        host.back(300);
        host.back(300);

        // Both entries need a session, so each opens login while logged out; the back in between
        // returns to main.
        Ui.tap(main, "健康档案");
        assertEquals(MGNewLoginActivity.class, host.run(500).getClass());
        host.back(300);
        Ui.tap(main, "扫描");
        assertEquals(MGNewLoginActivity.class, host.run(500).getClass());
    }
}
