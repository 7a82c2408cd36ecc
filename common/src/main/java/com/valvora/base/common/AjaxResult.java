/*
 * Generic reply envelope. AjaxResultUtil.parseResult returns result when code is "200" and
 * otherwise throws with message.
 */
package com.valvora.base.common;

/**
 * 服务返回的结果：状态码、信息与数据，可由JSON绑定
 */
public class AjaxResult<T> {

    /**
     * Text such as "200", in the form of ResultCodeEnum's codes.
     */
    private String code;

    private String message;

    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
