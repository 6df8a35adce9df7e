package com.norrifen.caldanix.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义JpushReceiver
 */
public class JpushReceiver extends JPushMessageReceiver {}
