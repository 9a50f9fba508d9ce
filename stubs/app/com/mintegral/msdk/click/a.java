package com.mintegral.msdk.click;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.i;

/**
 * Stand-in for the Mintegral SDK's click and tracking reporter: a report is written to the log under "MTGClick".
 */
public class a {

    public static void a(Context context, CampaignEx campaign, String unitId, String url, boolean notice, boolean tracking) {
        i.b("MTGClick", "report " + unitId + " " + url + (notice ? " notice" : "") + (tracking ? " tracking" : ""));
    }
}
