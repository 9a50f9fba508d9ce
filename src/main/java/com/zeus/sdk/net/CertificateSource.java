/*
 * Supplies a zero-byte certificate stream, which makes RequestManager fall back to the default TLS
 * trust.
 */
package com.zeus.sdk.net;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 接口证书字符资源
 */

public class CertificateSource {

    /**
     * 未绑定证书
     *
     * @return 证书流
     */
    public static InputStream emptyStream() {
        return new ByteArrayInputStream("".getBytes());
    }
}
