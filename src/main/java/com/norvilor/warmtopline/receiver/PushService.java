/*
 * Extends the JPush JCommonService without overriding or adding anything.
 */
package com.norvilor.warmtopline.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
