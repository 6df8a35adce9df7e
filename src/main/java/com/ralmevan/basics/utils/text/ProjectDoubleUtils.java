/*
 * Formats doubles as text using the default locale's separator: getMoneyFormat always prints two
 * decimals, so 3.5 gives "3.50", while doubleToString drops trailing zeros, so 2.0 gives "2".
 */
package com.ralmevan.basics.utils.text;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * @Description 作用描述：转换double
 */
public class ProjectDoubleUtils {

    //保留两位小数
    public static String getMoneyFormat(double dou) {
        NumberFormat formatter = new DecimalFormat("#0.00");
        String str = formatter.format(dou);
        return str;
    }


    //保留double原本小数位数
    public static String doubleToString(double num){
        DecimalFormat decimalFormat=new DecimalFormat("#.###################################");
        String p = decimalFormat.format(num);
        return p;
    }

}
