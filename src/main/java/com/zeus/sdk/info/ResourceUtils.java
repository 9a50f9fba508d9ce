/*
 * Resolves an Android resource ID from a dotted name.
 */
package com.zeus.sdk.info;

import android.content.Context;

public class ResourceUtils {
    public static int getResourceId(Context context, String name) {
        if (null != name) {
            // "R.drawable.icon" looks up "icon" of type "drawable"; fewer than three parts gives
            // 0.
            String[] result = name.split("\\.", 3);
            return result.length == 3 ? context.getResources()
                    .getIdentifier(result[2], result[1], context.getPackageName()) : 0;
        }
        return 0;

    }
}
