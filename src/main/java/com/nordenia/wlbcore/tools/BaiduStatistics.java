package com.nordenia.wlbcore.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 百度统计注解类
 *
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME) // 注解相关一些信息  RetentionPolicy.RUNTIME：显示到运行时，如果Retention 不给值，默认他的值是 SOURCE 编译期就没了
public @interface BaiduStatistics {
    /*模块名称*/
    String value();
}
