/*
 * Mutable holder that groups Internal and External token data, a token string, and an iceSignaling
 * value of any type.
 */
package com.cmcc.nettysdk.bean

import com.elvevan.telribex.api.response.CreateTokenBean.External
import com.elvevan.telribex.api.response.CreateTokenBean.Internal

class Sdk(
        var internal: Internal,
        var external: External,
        var token: String,
        var iceSignaling: Any
) {

}
