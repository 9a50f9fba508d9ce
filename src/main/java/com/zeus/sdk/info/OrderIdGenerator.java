/*
 * Builds order ID strings from the current time, a channel code, a level ID and random digits.
 */
package com.zeus.sdk.info;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class OrderIdGenerator {

    private static final SimpleDateFormat DATE_FORMAT
            = new SimpleDateFormat("yyyyMMddHHmmss");

    public static String generateOrderId(int channelCode, int levelId) {

        StringBuilder orderId = new StringBuilder();
        // Layout: 'C', local time as 14 digits, the channel padded to 4 digits, the level padded
        // to 5, then 4 random digits. For example, channel 12 gives "0012" and level 345 gives
        // "00345", 28 characters in all.
        orderId.append('C');
        orderId.append(DATE_FORMAT.format(new Date()));
        orderId.append(String.format("%04d", channelCode));
        orderId.append(String.format("%05d", levelId));

        Random random = new Random();
        for (int i = 0; i < 4; i++) {
            orderId.append(random.nextInt(10));
        }

        return orderId.toString();
    }

}
