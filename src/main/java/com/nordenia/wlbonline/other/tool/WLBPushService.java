/*
 * Empty subclass of JPush's JCommonService; all of its behaviour comes from the parent class.
 */
package com.nordenia.wlbonline.other.tool;

import cn.jpush.android.service.JCommonService;

public class WLBPushService extends JCommonService
{
}
