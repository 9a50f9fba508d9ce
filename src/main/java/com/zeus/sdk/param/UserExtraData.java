package com.zeus.sdk.param;

/**
 * 游戏提交给渠道的角色数据
 */
public class UserExtraData {
}
