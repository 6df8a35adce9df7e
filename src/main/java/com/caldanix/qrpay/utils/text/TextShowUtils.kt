/*
 * Formats a card number for display by splitting it into four-character groups separated by two
 * spaces.
 */
package com.caldanix.qrpay.utils.text

object TextShowUtils {

    /**
     * 银行卡号逐四位加空格
     */
    fun showBankNum(str:String):String{

        var resultString=str;


        // Strings of four characters or fewer, including the empty string, are returned unchanged.
        if(str.length>4){
            /**
             * 原始银行卡号
             */
            val strBuilder= StringBuilder(str)
            val resultStringBuilder=StringBuilder()
            /**
             * 循环数量
             */
            var loopCount:Int
            // loopCount is the number of groups, rounded up: length 10 gives (10 - 2) / 4 + 1 = 3,
            // and length 8 gives 2.
            if(strBuilder.length%4==0){
                loopCount=strBuilder.length/4;

            }else{
                loopCount=(strBuilder.length-strBuilder.length%4)/4+1
            }

            for(i in 1 .. loopCount){
                var builderEnd=i*4
                // The last group is clamped to the end of the string, so 1234567890 becomes 1234
                // 5678  90.
                if(builderEnd>strBuilder.length){
                    builderEnd=strBuilder.length

                }

                if(resultStringBuilder.isEmpty()){
                    // Only the first group reaches this branch. There (i-1)*i is 0, the same start
                    // that (i-1)*4 gives.
                    resultStringBuilder.append(strBuilder.substring((i-1)*i,builderEnd))
                }else{
                    resultStringBuilder.append("  ").append(strBuilder.substring((i-1)*4,builderEnd))
                }

                if(i==loopCount){
                    break;
                }
            }

            resultString=resultStringBuilder.toString()

        }
        return resultString

    }


}
