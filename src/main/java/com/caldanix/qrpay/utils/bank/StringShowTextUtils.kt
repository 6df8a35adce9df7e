/*
 * Checks a possibly null card-number string and takes its first four characters and a trailing
 * part. The substrings are computed but the function returns Unit, so callers receive nothing from
 * it.
 */
package com.caldanix.qrpay.utils.bank

import android.text.TextUtils

object StringShowTextUtils {

    /**
     * 截取 bankId 的卡头4位和尾4位
     */
    fun bankId(bankIdStr:String?){
        if (!TextUtils.isEmpty(bankIdStr)&&!TextUtils.isEmpty(bankIdStr)) {
            val length = bankIdStr!!.length
            if (length > 4) {
                if (length >= 8) {
                    bankIdStr.substring(0, 4)
                    bankIdStr.substring(length - 4, length)
                } else {
                    bankIdStr.substring(0, 4)
                    // For lengths 5 to 7, length - (length - 4) equals 4. For example, length 6
                    // gives the characters at indexes 4 and 5.
                    bankIdStr.substring(length - (length - 4), length)

                }
            }
        }

    }


}
