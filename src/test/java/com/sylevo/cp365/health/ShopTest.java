/*
 * Walks the medicine shop under Robolectric, with answers from the shop folder: an instruments
 * list through cart to order, and a disease-tab medicine list with adding to the cart and keyword
 * search. start logs in and marks the request log, so every Screen.sent index counts from the
 * test's own first request. Screens are driven by tapping shown text, and checked through the cart
 * badge, toasts, shown text and recorded request parameters. The @After step resets answers and
 * logs out.
 */
package com.sylevo.cp365.health;

import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.host.Session;
import com.sylevo.cp365.ui.activity.MGMTHDeseaseListActivity;
import com.sylevo.cp365.ui.activity.MGMedicineListActivity;
import com.sylevo.cp365.ui.activity.MGSearchMedicineActivity;
import com.sylevo.cp365.ui.activity.Medical_InstrumentsActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.ShoppingCartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The medicine shop: the lists, the cart badge, the cart with its address and total, the order, the search. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
        CaiboApp.getInstance().doLogout();
    }

    private static AppHost start() throws Exception {
        Backend.get().useData(new File("src/test/resources/answers/shop"));
        AppHost host = new AppHost();
        host.start(5000);
        Session.logIn(host);
        Screen.mark();
        return host;
    }

    @Test
    public void instrumentsToCartToOrder() throws Exception {
        AppHost host = start();
        // Code 013 opens the instruments list.
        Screen.openHomeService(host, "013", 1500);
        assertEquals(Medical_InstrumentsActivity.class, host.current().getClass());
        String shown = Screen.shown(host);
        assertTrue(shown, shown.contains("药品20甲") && shown.contains("¥30.00"));
        // With the cart empty, tapping the cart only toasts, and the list stays open for the next
        // tap.
        Screen.tap(host, "购物车", 300);
        assertEquals("您的购物车暂无商品", ShadowToast.getTextOfLatestToast());

        // Adding m201 sends its id and sets the badge to 1.
        Screen.tap(host, "加入购物车", 1000);
        assertEquals("m201", Screen.sent("addShoppingCart").get(0).get("medicine_Id"));
        assertEquals("1", ((TextView) host.current().findViewById(R.id.tv_medicine_count)).getText().toString());
        Screen.tap(host, "购物车", 2000);
        assertEquals(ShoppingCartActivity.class, host.current().getClass());
        shown = Screen.shown(host);
        assertTrue(shown, shown.contains("药品101甲  ¥12.50") && shown.contains("李明  13800000000\n海淀区中关村大街2号")
                && shown.contains("合计：¥224.00"));
        // The total is requested for both cart items, ids joined by a comma with m1011 first.
        assertEquals("m1011,m201", Screen.sent("countMedicineTotalPrice").get(0).get("medicine_Ids"));

        // Tapping the first + sends m1011 with a quantity of 3.
        Screen.tap(host, "+", 1000);
        Map<String, String> edit = Screen.sent("editShoppingCart").get(0);
        assertEquals("m1011", edit.get("medicine_Ids"));
        assertEquals("3", edit.get("medicine_nums"));
        Screen.tap(host, "提交订单", 1500);
        // The order carries the consignee, the total as a two-decimal string, and medicineInfo as
        // JSON holding m201 with quantity 1.
        Map<String, String> order = Screen.sent("submitMedicineOrder").get(0);
        assertEquals("李明", order.get("consignee_name"));
        assertEquals("224.00", order.get("price"));
        assertTrue(order.get("medicineInfo"), order.get("medicineInfo").contains("\"medicineId\":\"m201\",\"medicineNum\":\"1\""));
        assertEquals(OrderPaymentActivity.class, host.current().getClass());
    }

    @Test
    public void diseaseTabsAddToCartAndSearch() throws Exception {
        AppHost host = start();
        HomePageListData.PageItem item = new HomePageListData.PageItem();
        item.setCode("011");
        item.setRole_code("008");
        item.setService_code("011");
        // The item names code and service 011 with role 008, as a disease-list tile would pass it.
        host.current().startActivity(new Intent(host.current(), MGMTHDeseaseListActivity.class).putExtra("item", item));
        host.run(1500);
        Screen.tap(host, "糖尿病", 2000);
        assertEquals(MGMedicineListActivity.class, host.current().getClass());
        String shown = Screen.shown(host);
        assertTrue(shown, shown.contains("高血压") && shown.contains("药品102乙"));
        Screen.tap(host, "加入购物车", 1000);
        assertEquals("m1021", Screen.sent("addShoppingCart").get(0).get("medicine_Id"));
        assertEquals("1", ((TextView) host.current().findViewById(R.id.tv_medicine_count)).getText().toString());

        // Search is reached through the options menu.
        shadowOf(host.current()).clickMenuItem(R.id.menu_search);
        host.run(500);
        assertEquals(MGSearchMedicineActivity.class, host.current().getClass());
        Screen.tap(host, "搜索", 300);
        // An empty keyword produces only a prompt toast.
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        ((TextView) host.current().findViewById(R.id.et_search_keyword)).setText("阿司匹林");
        Screen.tap(host, "搜索", 1000);
        assertEquals("阿司匹林", Screen.sent("searchMedicineByKeyWord").get(0).get("keyWord"));
        Screen.tap(host, "加入购物车", 1000);
        // Index 1, because the add from the disease list is index 0 since the mark.
        assertEquals("m301", Screen.sent("addShoppingCart").get(1).get("medicine_Id"));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // a banner naming no disease hands the list without a selected one: the first tab shows
        MGMedicineListActivity shown0 = (MGMedicineListActivity) host.back(300);
        host.back(300);
        // The items are taken from the medicine list's own intent and reopened with a null
        // selectedItem.
        ArrayList<ServiceItemData.ServiceItem> items = shown0.getIntent().getParcelableArrayListExtra("items");
        host.current().startActivity(new Intent(host.current(), MGMedicineListActivity.class).putExtra("selectedItem", (Parcelable) null)
                .putParcelableArrayListExtra("items", items));
        host.run(1000);
        assertEquals(MGMedicineListActivity.class, host.current().getClass());
        // With no selected item, tab 0 is selected.
        assertEquals(0, ((TabLayout) host.current().findViewById(R.id.tab_for_desease)).getSelectedTabPosition());
    }
}
