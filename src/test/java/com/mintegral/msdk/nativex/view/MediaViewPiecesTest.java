package com.mintegral.msdk.nativex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.mintegral.msdk.base.entity.CampaignEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaViewPiecesTest {

    private Activity activity;
    private MTGMediaView view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new MTGMediaView(activity);
        activity.setContentView(view);
    }

    private List<String> steps() {
        List<String> steps = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MTGMediaView")) {
            steps.add(item.msg);
        }
        return steps;
    }

    private static Message message(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    @Test
    public void handlerRefreshesAndReportsShownViews() {
        view.G.handleMessage(message(1, null));
        view.G.handleMessage(message(3, new View(activity)));
        view.G.handleMessage(message(3, view));
        assertEquals("[refresh progress, report impression]", steps().toString());
    }

    @Test
    public void bigImageIsFilledAndItsClickGoesToTheMarket() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new MTGMediaViewClosure10(view).onSuccessLoad(bitmap, "http://img");
        assertEquals(40, view.imageWidth);
        assertEquals(30, view.imageHeight);
        assertSame(bitmap, ((BitmapDrawable) view.imageView.getDrawable()).getBitmap());
        view.imageView.performClick();
        assertTrue(steps().contains("click, go to the market"));

        view.displayMode = MTGMediaView.DisplayMode.VIDEO;
        view.imageWidth = 0;
        new MTGMediaViewClosure10(view).onSuccessLoad(bitmap, "http://img");
        assertEquals(0, view.imageWidth);
        new MTGMediaViewClosure10(view).onFailedLoad("http://img", "404");
        assertEquals("load image fail in mtgmediaview", ShadowLog.getLogsForTag("MTGMediaView").get(ShadowLog.getLogsForTag("MTGMediaView").size() - 1).msg);
    }

    @Test
    public void installClickAndSmallPieces() {
        new MTGMediaViewClosure4(view).onClick(view);
        new MTGMediaViewClosure2(view).onClick(view);
        new MTGMediaViewClosure5(view).run();
        assertEquals("[点击安装 click, click, go to the market, show full screen ui, init ui]", steps().toString());
    }

    @Test
    public void clickGoesFullScreenOnlyWhenItMay() {
        MTGMediaViewClosure9 click = new MTGMediaViewClosure9(view);
        click.onClick(view);
        assertEquals("[click in small screen, click, go to the market, 不允许全屏 跳gp]", steps().toString());
        ShadowLog.clear();
        view.d_3 = true;
        view.o.playing = true;
        view.o.halfLoading = true;
        click.onClick(view);
        assertEquals("[click in small screen, is loading or no playing return;]", steps().toString());
        view.o.halfLoading = false;
        click.onClick(view);
        assertTrue(view.h_3);
        ShadowLog.clear();
        click.onClick(view);
        assertEquals("[fullScreenShowUI, show full screen ui]", steps().toString());
    }

    @Test
    public void progressTimerRestoresADetachedFullScreen() {
        view.x = new FrameLayout(activity);
        view.h_3 = true;
        view.o.fullScreen = true;
        new MTGMediaViewClosure13(view).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.h_3);
        assertFalse(view.o.curIsFullScreen());
        assertEquals("[exit full screen, handler mPlayerView.setExitFullScreen();, refresh progress]", steps().toString());
    }

    @Test
    public void playerClickShowsTheEndCardByVideoType() {
        String[] tracking = {"http://track/1", ""};
        view.h_3 = true;
        view.W = true;
        view.i_2 = true;
        view.H = new CampaignEx(3, "unit_9", "http://click", new CampaignEx.NativeVideoTracking(tracking));
        new MTGMediaViewClosure14(view, view.o).a();
        assertSame(view.y, view.t.getParent());
        assertTrue(view.t.landscape);
        assertEquals(1, ShadowLog.getLogsForTag("MTGClick").size());
        assertEquals("report unit_9 http://track/1 tracking", ShadowLog.getLogsForTag("MTGClick").get(0).msg);

        view.H = new CampaignEx(4, "unit_9", "http://click", null);
        new MTGMediaViewClosure14(view, view.o).a();
        assertEquals("report unit_9 http://click?nv_t2=4 notice", ShadowLog.getLogsForTag("MTGClick").get(1).msg);
        assertEquals("http://click", shadowOf(view.t).getLastLoadedUrl());

        view.H = new CampaignEx(1, "unit_9", "http://click", null);
        new MTGMediaViewClosure14(view, view.o).a();
        assertTrue(view.o.curIsFullScreen());
        assertEquals(2, ShadowLog.getLogsForTag("MTGClick").size());
    }
}
