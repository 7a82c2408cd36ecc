package com.valvora.base.constants;

/**
 * 常量定义
 */
public class Const {

    /**
     * 删除缓存的最大数据记录
     */
    public static final Integer MAX_LIMIT_DEL = ErrorCode.MAX_LIMIT_DEL;

    /**
     * 单笔保存数据的最大数量
     */
    public static final Integer MAX_LIMIT_SAVE = ErrorCode.MAX_LIMIT_DEL;

    /**
     * 查询的最大数据记录
     */
    public static final Integer MAX_LIMIT_QUERY = 100;

    /**
     * 缺省的查询数据量
     */
    public static final Integer DEFAULT_SIZE = 20;

    /**
     * CODE_LEN编号长度最大值
     */
    public static final Integer CODE_LEN = 8;

    /**
     * 矮油，系统开小差了！
     */
    public static final String errorMsg = "矮油，系统开小差了！";

}
