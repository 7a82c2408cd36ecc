package com.valvora.base.constants;

/**
 * 错误代码
 */
public class ErrorCode {

    /**
     * 删除缓存的最大数据记录
     */
    public static final Integer MAX_LIMIT_DEL = 300;

}
