package com.norrifen.caldanix.bean;

/**
 * Carries all request parameters as one JSON string in obj, shaped as in the note below.
 */
public class CalculateBean {
    public String obj;//String类型传参  多传参
        /*req参数结构 类型为String
                {"type":"1",  //type : 0 考核 ; 1 签收  2 回单
                 "isMaxSum":"0"   0 按总单价算 ; 1 按最高单价考核
                 "qs":"20",  //签收 费用
                 "kh":"2",  //考核 百分比
                 "kh_qs":"2",  //考核功能中 签收分配百分比
                 "kh_hd":"2"  //考核功能中 回单分配百分比
                   }*/
}
