/*
 * Subclass of JPush's JCommonService with no members of its own.
 */
package com.norrifen.caldanix.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {}
