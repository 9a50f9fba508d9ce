package com.zeus.sdk.plugin.fallback;

import com.zeus.sdk.AresUserAdapter;

/**
 * 没有配置渠道用户插件时使用，不支持任何方法
 */
public class DefaultUser extends AresUserAdapter {
}
