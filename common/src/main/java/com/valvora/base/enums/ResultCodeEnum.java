/*
 * Pairs each result code with a default message. The codes are strings, so replies carry "200" and
 * not a number.
 */
package com.valvora.base.enums;

/**
 * 返回结果的状态码
 */
public enum ResultCodeEnum {

    SUCCESS("200", "成功"),

    ERROR_UNKNOW("500", "未知错误");

    private String code;

    private String message;

    private ResultCodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
