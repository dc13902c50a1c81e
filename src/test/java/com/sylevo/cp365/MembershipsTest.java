/*
 * Follows one path through memberships. It goes from the Me header's member row to the rights
 * screen and back, then through the coupons screen to my cards, then to the catalogue. It ends by
 * opening the first card's detail and buying it, which opens the payment screen. On the way it
 * checks shown texts and the parameters of allVipCardList and orderVipCard.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.home.Ui;
import com.sylevo.cp365.host.AppHost;
import com.sylevo.cp365.host.Backend;
import com.sylevo.cp365.ui.activity.MyClubCardActivity;
import com.sylevo.cp365.ui.activity.MyVipCardDetailActivity;
import com.sylevo.cp365.ui.activity.MyVipCenterListActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.VipMemberRightsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Memberships: my cards, the catalogue, buying one, my rights. */
@RunWith(RobolectricTestRunner.class)
public class MembershipsTest {
    @After
    public void dropAnswers() throws Exception {
        Backend.get().useData(null);
    }

    @Test
    public void myCardsCatalogueBuyAndRights() throws Exception {
        BackendServer backend = Backend.get();
        backend.useData(new File("src/test/resources/answers/me"));
        AppHost host = new AppHost();
        Activity main = MeTabTest.openMeTab(host);
        main.findViewById(R.id.ll_vip_member).performClick();
        Activity rights = host.run(1000);
        assertEquals(VipMemberRightsActivity.class, rights.getClass());
        assertTrue(AppHost.describe(rights), AppHost.describe(rights).contains("有效期至2027-12-31"));
        // back must return main so the next tap lands on the Me tab again.
        assertEquals(main, host.back(500));
        main.findViewById(R.id.mycoupons_rl).performClick();
        // my_vip_tv is on the screen that the coupons row opens, not on main.
        host.run(800).findViewById(R.id.my_vip_tv).performClick();
        Activity cards = host.run(1000);
        assertEquals(MyClubCardActivity.class, cards.getClass());
        assertTrue(AppHost.describe(cards), AppHost.describe(cards).contains("家庭金卡"));

        cards.findViewById(R.id.go_to_vip_center_tv).performClick();
        Activity catalogue = host.run(1000);
        assertEquals(MyVipCenterListActivity.class, catalogue.getClass());
        // The catalogue reached from my cards asks for the full list with an empty vip_card_id.
        assertEquals("", Backend.last("allVipCardList").params.get("vip_card_id"));
        assertTrue(AppHost.describe(catalogue), AppHost.describe(catalogue).contains("个人银卡"));

        ((RecyclerView) catalogue.findViewById(R.id.include_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = host.run(1000);
        assertEquals(MyVipCardDetailActivity.class, detail.getClass());
        Ui.tap(detail, "立即购买");
        assertEquals(OrderPaymentActivity.class, host.run(1000).getClass());
        BackendServer.Record order = Backend.last("orderVipCard");
        assertEquals("c2", order.params.get("vip_card_id"));
        // Buying from the catalogue sends is_upgrade as "0".
        assertEquals("0", order.params.get("is_upgrade"));

    }
}
