/*
 * Runtime-retained method marker naming, through type, which server-pushed notification the method
 * handles, so reflection can find it.
 */
package com.cmcc.nettysdk.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NettySdkNotifyMethod {
    /**
     * 服务器主动通知的消息
     */
    NettySdkRespNotifyType type();

}
