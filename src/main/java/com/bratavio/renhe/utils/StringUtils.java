/*
 * Formats strings for display by adding space after every four characters, or by masking every
 * character except the trailing ones with asterisks.
 */
package com.bratavio.renhe.utils;

public class StringUtils {
    public static String getStringAddSpace(String str){

        // Adds three spaces after each full group of four; for example, "12345678" becomes "1234
        // 5678   " and "123456" becomes "1234   56".
        return str.replaceAll("(.{4})","$1   ");
    }

/**
 * Masks every character except the last unitCount; for example, "abcdef" with unitCount 2 gives
 * "****ef", and a unitCount of at least the length leaves the string unchanged.
 */
public static  String hideData(String data,int beginIndex,int unitCount){

        int length =data.length();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if(i < length - unitCount){
                stringBuffer.append("*");
            }else {
                stringBuffer.append(data.charAt(i));
            }
        }
        return stringBuffer.toString();
}

}
