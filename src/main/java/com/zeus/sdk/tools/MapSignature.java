package com.zeus.sdk.tools;

import java.util.Map;
import java.util.TreeMap;

/**
 * 签名原串：按key排序的 k=v&k=v，空值不参与签名
 */
public class MapSignature {

    public static String buildSortedStr(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
