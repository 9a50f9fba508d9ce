/*
 * Decodes standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) into bytes, using a
 * 128-entry lookup table that the static initializer builds once. decode first compacts out
 * spaces, CR, LF and tabs through stripWhitespace, then requires a multiple of four characters. It
 * decodes every group except the last in a loop, and handles the final group on its own so that
 * one or two '=' pads can end it. Malformed input yields null instead of an exception.
 */
package com.zeus.sdk.info;

/**
 * Base64工具类
 */
public final class Base64Util {
    /**
     * Base64解码表,将Base64的代码解码为索引表
     **/
    private static final byte[] decodeTable;
    /**
     * Base64编码表,将索引编码为对应的BASE64表的ASCII字符（字母和数字及+,/）
     **/
    private static final char[] encodeTable;

    static {

        // Covers only 7-bit characters; isBase64Char checks ch < 128 before indexing, so larger
        // chars never reach this array.
        decodeTable = new byte[128];
        for (int i = 0; i < 128; i++) {
            // After the byte cast this is stored as -1, the marker isBase64Char tests for; '='
            // keeps it, so padding never counts as a data character.
            decodeTable[i] = (byte) 0xff;
        }
        // Maps 'A'..'Z' to 0..25, e.g. 'T' becomes 19.
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Inverse of decodeTable: for every alphabet character c, encodeTable[decodeTable[c]] ==
        // c.
        encodeTable = new char[64];
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 移除字符数组中的空白符
     *
     * @param data 待处理的字符数组
     * @return 返回处理后的字符数组长度
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        //记录写入位置
        int pos = 0;

        //记录数组长度,避免重复计算
        int length = data.length;

        // Compacts in place by shifting kept chars to the front; slots past the returned count
        // keep stale chars, so callers must read only the first pos entries.
        for (int i = 0; i < length; i++) {

            //如果字符不是空白字符
            if (!isWhitespace(data[i])) {

                //写入位置后移一位
                data[pos++] = data[i];
            }
        }

        return pos;
    }

    /**
     * 判断字符是否空白字符
     * 空白字符为空格,回车,换行,水平制表符
     *
     * @param ch 待测试的字符
     * @return 返回测试结果
     */
    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    /**
     * 解码
     *
     * @param encoded 已编码的字符串
     * @return 返回解码后的byte数组
     */
    public static byte[] decode(String encoded) {

        // An empty or all-whitespace string passes the length check and reaches the empty-array
        // return below.
        if (encoded == null) {
            return null;
        }

        //把待解码数据转为char数组
        char[] base64Data = encoded.toCharArray();

        //移除空白符后获得真正的字符数Encoded
        int len = stripWhitespace(base64Data);

        // 如果字符数不是4的倍数,返回null
        if (len % 4 != 0) {
            // For example "TWF" fails here, while "TW Fu" counts as 4 once its space is stripped.
            return null;
        }

        //四个字符一组的组数
        int numberQuadruple = len / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        //解码后的byte字节数组
        byte[] decodedData = new byte[numberQuadruple * 3];
        // Sized for three bytes per group; padded endings copy into a shorter array instead.
        int encodedIndex = 0; // 记录解码字符数组(待解码)索引
        int dataIndex = 0;    // 记录已解码字符数组(已解码)索引

        // 前(numberQuadruple - 1)个四分组的处理，这些分组肯定不会在结尾出现 = 或 ==
        for (int i = 0; i < numberQuadruple - 1; i++) {
            // 下面的四个字符是所有字符解码后的编码数组的索引（0~63）
            char ch0, ch1, ch2, ch3;
            // An invalid char ends the group early with null; this also rejects '=' in any
            // non-final group.
            if (!isBase64Char(ch0 = base64Data[encodedIndex++])
                    || !isBase64Char(ch1 = base64Data[encodedIndex++])
                    || !isBase64Char(ch2 = base64Data[encodedIndex++])
                    || !isBase64Char(ch3 = base64Data[encodedIndex++])) {
                return null;
            }

            // Worked example: "TWFu" gives 19, 22, 5, 46, so the bytes are 19<<2|22>>4 = 77,
            // (22&15)<<4|5>>2 = 97, and 5<<6|46 = 366, which the byte cast cuts to 110, spelling
            // "Man".
            int b0 = decodeTable[ch0];
            int b1 = decodeTable[ch1];
            int b2 = decodeTable[ch2];
            int b3 = decodeTable[ch3];

            // 从解码编码数组的索引中把原始的byte数据解析出来
            decodedData[dataIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
            decodedData[dataIndex++] = (byte) (((b1 & 0xf) << 4) | (b2 >> 2 & 0xf));
            decodedData[dataIndex++] = (byte) (b2 << 6 | b3);
        }

        // 最后一个四分组的处理（最后一个四分组可能以=或==结尾）
        char ch0 = base64Data[encodedIndex++];          // 第一个字符必须是base64的字符
        char ch1 = base64Data[encodedIndex++];
        // This also rejects a final group whose first or second char is '='.
        if (!isBase64Char(ch0) || !isBase64Char(ch1))  // 第二个字符也必须是base64字符
        {
            return null;
        }

        int b0 = decodeTable[ch0];
        int b1 = decodeTable[ch1];
        char ch2 = base64Data[encodedIndex++];   // 第三个字符可能是=，或一个base64编码字符
        char ch3 = base64Data[encodedIndex++];   // 第四个字符可能是=，或一个base64编码字符

        if (isBase64Char(ch2) && isBase64Char(ch3)) // 如果第三和第四都是base64的一部分(没有=的情况)
        {
            int b2 = decodeTable[ch2];
            int b3 = decodeTable[ch3];
            decodedData[dataIndex++] = (byte) (((b0 << 2) | (b1 >> 4)));
            decodedData[dataIndex++] = (byte) ((((b1 & 0xf) << 4) | (b2 >> 2 & 0xf)));
            decodedData[dataIndex++] = (byte) (b3 | (b2 << 6));
            return decodedData;
        }

        if (isPadding(ch2) && isPadding(ch3)) //如果两个末尾是==的情况
        {
            // With "==", only the top two bits of b1 carry data, so nonzero low bits are rejected;
            // "TQ==" has Q = 16, 16 & 15 = 0, and decodes to the single byte 77.
            if ((b1 & 0xf) != 0) // 不符合Base64规范
            {
                return null;
            }

            // 结果长度为前面各组的字节数加1
            byte[] bytes = new byte[(numberQuadruple - 1) * 3 + 1];
            System.arraycopy(decodedData, 0, bytes, 0, (numberQuadruple - 1) * 3);
            // dataIndex equals (numberQuadruple - 1) * 3 here, the first slot after the copied
            // bytes.
            bytes[dataIndex] = (byte) (b0 << 2 | (b1 >> 4));
            return bytes;
        }

        //如果只有最后一个字符是=
        if (!isPadding(ch2) && isPadding(ch3)) {
            int b2 = decodeTable[ch2];
            // With a single '=', the low two bits of b2 are surplus and must be zero.
            if ((b2 & 3) != 0) {
                return null;
            }

            byte[] bytes = new byte[(numberQuadruple - 1) * 3 + 2];
            System.arraycopy(decodedData, 0, bytes, 0, (numberQuadruple - 1) * 3);
            bytes[dataIndex] = (byte) (b0 << 2 | b1 >> 4);
            bytes[dataIndex + 1] = (byte) (b2 >> 2 & 0xf | (b1 & 0xf) << 4);
            return bytes;
        }

        // Reached when the third char is '=' but the fourth is not, or when the fourth is neither
        // a Base64 char nor '='.
        return null;
    }

    /**
     * 判断是否是=号
     *
     * @param ch 要测试的字符
     * @return 返回测试结果
     */
    private static boolean isPadding(char ch) {
        return ch == '=';
    }

    /**
     * 判断是否是有效的base64编码
     *
     * @param ch 待测试的字符
     * @return 是否是有效base64编码
     */
    private static boolean isBase64Char(char ch) {
        // The byte -1 widens to int -1 in this comparison, matching the 0xff fill.
        return ch < 128 && decodeTable[ch] != -1;
    }
}
