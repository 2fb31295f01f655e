package com.huawei.cloud.tvsdk.netty;

import com.cmcc.nettysdk.bean.NettyUserTypeEnum;

/**
 * @Description 协议中 UserType
 */
public class NettyUserType {
    /**
     * 协议中的 uniqueCodeUserType（用户类型）配置
     */
    public static final NettyUserTypeEnum TYPE_ENUM = NettyUserTypeEnum.TYPE_CELLPHONE;
}
