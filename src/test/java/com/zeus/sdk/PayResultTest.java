package com.zeus.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.config.UserStorage;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    private final List<String> game = new ArrayList<String>();
    private final List<String> pay = new ArrayList<String>();

    @Before
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkConfig.init(RuntimeEnvironment.getApplication());
        AresSDK.getInstance().init(activity, new AresInitListener() {
            @Override public void onInitResult(int code, String msg) { game.add("init" + code); }
            @Override public void onLoginResult(int code, AresToken token) { game.add("login" + code); }
            @Override public void onSwitchAccount(AresToken token) { game.add("switch"); }
            @Override public void onPayResult(int code, String msg) { game.add("pay" + code); }
            @Override public void onLogout() { game.add("logout"); }
        });
        AresPlatform.getInstance().setPayListener(new AresPayListener() {
            @Override public void onResult(int code, String msg) { pay.add("pay" + code); }
        });
    }

    @Test
    public void resultCodesAreRouted() {
        AresSDK sdk = AresSDK.getInstance();
        for (int code : new int[] {1, 2, 5, 11, 33, 34, 101}) {
            sdk.onResult(code, "msg");
        }
        assertEquals("[init1, init2, login5, pay11, pay33, pay34]", game.toString());
        assertEquals("[pay11, pay33, pay34]", pay.toString());
    }

    @Test
    public void paidResultMarksThePaymentAndRecordsTheAmount() {
        PayParams params = new PayParams();
        params.setPrice(6);
        SdkConfig.setPayParams(params);
        int before = SdkConfig.getPayAmount();
        AresSDK.getInstance().onResult(10, "{\"productId\":\"p1\"}");
        assertEquals("[pay10]", game.toString());
        assertEquals("[pay10]", pay.toString());
        assertTrue(UserStorage.hasPaid(RuntimeEnvironment.getApplication()));
        assertEquals(before + 600, SdkConfig.getPayAmount());
    }

}
