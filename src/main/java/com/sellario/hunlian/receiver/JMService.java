/*
 * Empty subclass of the push SDK's JCommonService; it adds no behavior of its own.
 */
package com.sellario.hunlian.receiver;

import cn.jpush.android.service.JCommonService;

public class JMService extends JCommonService {
    // 必须要继承一个Service
}
