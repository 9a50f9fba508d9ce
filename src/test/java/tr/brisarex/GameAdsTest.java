package tr.brisarex;

import static com.zeus.sdk.TestSupport.launch;
import static com.zeus.sdk.TestSupport.logged;
import static com.zeus.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {

    private TRActivity game;

    @Before
    public void start() throws Exception {
        game = launch(TRActivity.class).get();
    }

    private View adView(String text) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void availabilityAnswers() throws Exception {
        assertTrue(MyPlatform.HasVideo("revive"));
        assertTrue(MyPlatform.HasRewardAd("revive"));
        assertFalse(MyPlatform.HasInterstitial("revive"));
        assertTrue(MyPlatform.HasNative("menu"));
        assertTrue(MyADPlatform.GetAdsState());
        TRActivity.GetAdState();
        assertTrue(logged("Unity", "FrameworkInit.onAdMod(1)"));
        assertTrue(waitFor(MyPlatform::showAdTip));
    }

    @Test
    public void rewardVideosAndInterstitials() {
        MyPlatform.ShowVideo("revive", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Unity", "Sdk.onFinishWatchVideo()"));
        assertTrue(logged("MyADPlatform", "adType=VIDEO,adCallbackType=ON_REWARD,eventType=revive"));

        MyPlatform.ShowInterstitial("level_end", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("MyADPlatform", "adType=INTERSTITIAL,adCallbackType=CLOSE_AD,eventType=level_end"));
        assertFalse(logged("MyADPlatform", "adType=INTERSTITIAL,adCallbackType=ON_REWARD"));

        MyPlatform.ShowVideo("coins", false);
        MyPlatform.ShowRewardAd("gems");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("MyADPlatform", "adType=VIDEO,adCallbackType=ON_REWARD,eventType=coins"));
        assertTrue(logged("MyADPlatform", "adType=VIDEO,adCallbackType=ON_REWARD,eventType=gems"));
    }

    @Test
    public void nativeAdAtAPlaceThenHidden() {
        MyPlatform.ShowNative("menu", 5, 6, 200, 100);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) adView("ad mintegral_native").getLayoutParams();
        assertEquals(5, place.leftMargin);
        assertEquals(100, place.height);
        MyPlatform.HideNative();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, adView("ad mintegral_native"));
    }

    @Test
    public void bannerAtTheTop() {
        MyADPlatform.ShowBannerAtTop(0, "home");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) adView("ad mintegral_banner").getLayoutParams()).gravity);
        assertTrue(logged("MyADPlatform", "adType=BANNER,adCallbackType=SHOW_AD,eventType=home"));
    }

    @Test
    public void customNativeAdScreen() throws Exception {
        MyPlatform.StartCustomNativeAd();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(MyCustomNativeAd.class.getName(), intent.getComponent().getClassName());
        final MyCustomNativeAd ad = Robolectric.buildActivity(MyCustomNativeAd.class, intent).setup().get();
        assertEquals("Ad mintegral_native", ((TextView) ad.findViewById(R.id.tv_native_ad_title)).getText().toString());
        assertEquals("An ad of unit mintegral_native", ((TextView) ad.findViewById(R.id.tv_native_ad_desc)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_container).getVisibility());
        assertTrue(logged("MTGAdNetwork", "impression mintegral_native"));

        ad.findViewById(R.id.btn_clickFullScreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("MTGAdNetwork", "click mintegral_native"));
        assertTrue(logged("MyADPlatform", "adType=NATIVE,adCallbackType=CLICK_AD,eventType=splash"));
        assertFalse(ad.isFinishing());
        ad.findViewById(R.id.btn_native_close).performClick();
        assertTrue(ad.isFinishing());
        assertTrue(waitFor(() -> ((ImageView) ad.findViewById(R.id.iv_native_ad_icon)).getDrawable() != null
                && ((ImageView) ad.findViewById(R.id.iv_native_ad_logo)).getDrawable() != null));

        long opened = System.currentTimeMillis();
        MyCustomNativeAd again = Robolectric.buildActivity(MyCustomNativeAd.class, intent).setup().get();
        while (!again.isFinishing() && System.currentTimeMillis() - opened < 10000L) {
            Thread.sleep(50);
        }
        assertTrue(again.isFinishing());
        assertTrue(System.currentTimeMillis() - opened >= 5000L);
    }
}
