package tr.brisarex;

import static com.zeus.sdk.TestSupport.launch;
import static com.zeus.sdk.TestSupport.logged;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import yunsdk.YunSdkServer;

@RunWith(RobolectricTestRunner.class)
public class GameShopTest {

    private YunSdkServer server;

    @Before
    public void start() throws Exception {
        launch(TRActivity.class);
        server = YunSdkServer.start();
    }

    @Test
    public void purchaseIsOrderedThenUnpaidUnlessReportedPaid() throws Exception {
        final int orders = server.received("/yunsdk/client/order/unifyOrder").size();
        MyPlatform.PurchaseItem("{\"iapID\":\"iap_3\",\"iapPrice\":6,\"iapProductId\":\"cake_pack\","
                + "\"iapName\":\"Cake pack\",\"iapInfor\":\"100 cakes\"}");
        assertTrue(waitFor(() -> ShadowToast.showedToast("支付失败")));
        List<YunSdkServer.Received> received = server.received("/yunsdk/client/order/unifyOrder");
        assertEquals(orders + 1, received.size());
        JSONObject order = JSON.parseObject(received.get(orders).body);
        assertEquals("cake_pack", order.getString("productID"));
        assertEquals("600", order.getString("money"));
        assertEquals("7", order.getString("channelID"));
        assertTrue(logged("MyADPlatform", "adType=INTERSTITIAL,adCallbackType=SHOW_AD,eventType=pay"));
        assertTrue(logged("com.zeus.sdk.plugin.fallback.DefaultAnalytics", "onEvent:ad_show_ad,{adType=INTERSTITIAL, eventType=pay}"));

        AresSDK.getInstance().onResult(10, "{\"productId\":\"cake_pack\"}");
        assertTrue(logged("Unity", "Sdk.onPurchaseItemComplete(0,cake_pack)"));
        assertTrue(ShadowToast.showedToast("支付成功"));

        MyPlatform.checkPay();
        assertTrue(logged("MyPlatform", "code=11, msg=no paid order."));
        MyPlatform.ShowCannotPay();
        assertEquals("计费暂不可用", ShadowToast.getTextOfLatestToast());

        MyPlatform.PurchaseItem(null);
        assertEquals(orders + 1, server.received("/yunsdk/client/order/unifyOrder").size());
        assertEquals("计费暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redemptionCodes() throws Exception {
        server.addRedemptionCode("CAKE1", "gold_100");
        server.addRedemptionCode("OPEN3", "open_level_3");
        MyPlatform.useRedemoTionCode("CAKE1");
        assertTrue(waitFor(() -> logged("Unity", "Sdk.onPurchaseItemComplete(0,gold_100)")));
        assertTrue(ShadowToast.showedToast("兑换成功"));
        MyPlatform.useRedemoTionCode("OPEN3");
        assertTrue(waitFor(() -> logged("Unity", "Sdk.onOpenLevel(open_level_3)")));
        assertTrue(ShadowToast.showedToast("兑换成功-解锁关卡"));
        MyPlatform.useRedemoTionCode("NOPE9");
        assertTrue(waitFor(() -> ShadowToast.showedToast("兑换失败:兑换码无效")));
        assertFalse(logged("Unity", "NOPE9"));
    }
}
