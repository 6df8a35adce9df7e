/*
 * Maps numeric bank codes to BankEntity values that pair a Chinese bank name with a drawable icon,
 * and builds the list of banks offered for selection. Both methods construct new entities on every
 * call, so callers can keep or change them freely. The lookup knows twelve codes while the list
 * holds eleven: code 402 can be looked up but is not in the list.
 */
package com.caldanix.qrpay.utils.bank

import com.caldanix.qrpay.R
import com.caldanix.qrpay.entity.BankEntity

class BankEntityUtils {

    /**
     * Used both as a when branch and in the list, so the value 103 is written in one place.
     * Because it is an instance property, reading it needs a BankEntityUtils instance.
     */
    val ABC_CODE = 103

    fun codeToEntity(bankCode: Int): BankEntity?
    {
        var bankEntity:BankEntity?=null;
        // Branches are tested in order. Any code not listed, such as 0 or a negative number,
        // leaves bankEntity null, so callers must handle a null result.
        when (bankCode) {
            102 -> {
                bankEntity = BankEntity("中国工商银行", 102, R.drawable.icbc)
            }

            ABC_CODE -> {
                bankEntity = BankEntity("中国农业银行", ABC_CODE, R.drawable.abc)

            }
            104 -> {
                bankEntity = BankEntity("中国银行", 104, R.drawable.boc)

            }
            105 -> {
                bankEntity = BankEntity("中国建设银行", 105, R.drawable.ccb)

            }
            308 -> {
                bankEntity = BankEntity("招商银行", 308, R.drawable.cmb)

            }
            301 -> {
                bankEntity = BankEntity("交通银行", 301, R.drawable.bcm)

            }
            402 -> {
                bankEntity = BankEntity("农村信用合作社联社", 402, R.drawable.ncxys)

            }
            403 -> {
                bankEntity = BankEntity("中国邮政储蓄银行", 403, R.drawable.psbc)

            }
            313 -> {
                bankEntity = BankEntity("日照银行", 313, R.drawable.bank_rizhao)

            }

            320 -> {
                bankEntity = BankEntity("茌平沪农商村镇银行", 320, R.drawable.cphnsczyh)

            }

            491->{
                bankEntity= BankEntity("桂林银行",491,R.drawable.glbank)

            }
            492->{
                bankEntity= BankEntity("广西北部湾银行",492,R.drawable.gxbbwbank)

            }

            else -> {
            }
        }
        return bankEntity
    }

    /**
     * 获取银行卡数组
     */
    fun  getBankArray() :  ArrayList<BankEntity>{
        // This order is the display order and differs from the branch order in codeToEntity,
        // starting with 103, 104, 102. A fresh list is built on each call.
        var arrayList=ArrayList<BankEntity>()
        arrayList.add(BankEntity("中国农业银行",ABC_CODE,R.drawable.abc))

        arrayList.add(BankEntity("中国银行",104,R.drawable.boc))

        arrayList.add(BankEntity("中国工商银行", 102, R.drawable.icbc))

        arrayList.add( BankEntity("中国建设银行", 105, R.drawable.ccb))

        arrayList.add(BankEntity("招商银行", 308, R.drawable.cmb))

        arrayList.add(BankEntity("交通银行", 301, R.drawable.bcm))

        arrayList.add(BankEntity("中国邮政储蓄银行", 403, R.drawable.psbc))

        arrayList.add(BankEntity("日照银行", 313, R.drawable.bank_rizhao))

        arrayList.add(BankEntity("茌平沪农商村镇银行", 320, R.drawable.cphnsczyh))
        arrayList.add (BankEntity("桂林银行",491,R.drawable.glbank))
        arrayList.add(BankEntity("广西北部湾银行",492,R.drawable.gxbbwbank))
        return arrayList;
    }
}
