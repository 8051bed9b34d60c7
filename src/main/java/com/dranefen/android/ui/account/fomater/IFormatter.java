package com.dranefen.android.ui.account.fomater;

/**
 * 格式化字符串的方法定义
 */
public interface IFormatter {

    /**
     * 格式化
     * @param source 需要格式化到字符串
     * @return
     */
    String format(String source);

}
