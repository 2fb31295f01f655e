package com.cmcc.nettysdk.bean

/**
 * Data of a feedback notice: access 1 agreed, 9 already open, anything else refused.
 */
data class FeedbackResp(var access: Int?)
