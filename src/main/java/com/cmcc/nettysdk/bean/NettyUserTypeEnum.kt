/*
 * Maps the two user kinds to Int codes sent as userType.
 */
package com.cmcc.nettysdk.bean

/*
 * 用户类型： 1手机 2电视盒子
 * */
 enum class NettyUserTypeEnum(type: Int) {
    TYPE_CELLPHONE(1),
    TYPE_TV_BOX(2);

    var mType = type
    fun getType(): Int {
        return mType
    }

}
