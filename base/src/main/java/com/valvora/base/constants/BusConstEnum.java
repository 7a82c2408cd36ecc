package com.valvora.base.constants;

/**
 * 业务使用到的常量
 */
public class BusConstEnum {

    /**
     * 是
     */
    public static final Integer YES = 1;

    /**
     * 否
     */
    public static final Integer NO = 0;

    /**
     * 男
     */
    public static final Integer BOY = 1;

    /**
     * 女
     */
    public static final Integer GIRL = 0;

}
