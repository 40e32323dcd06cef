/*
 * Returns one of three fixed fallback replies, picked at random.
 */
package com.nordenia.voiceandroid.util;

public class Utils {
    public static String getNotDistinguish(){
        String notDistinguishStr;
        // A value in [0,100) mod 3 falls in [0,3), and truncation gives 0, 1 or 2. For example,
        // 58.7 gives 1.7, which becomes 1.
        double aDouble = (Math.random() * 100) % 3;
        int i = (int) aDouble;
        if(i==0){
            notDistinguishStr="还在学习中，要不试试我的其他功能吧";
        }else if(i==1){
            notDistinguishStr="还不知道如何回答你，对我说点我会的吧";
        }else  {
            notDistinguishStr="你可难倒我了，换点我擅长的吧";
        }
        return notDistinguishStr;
    }
}
