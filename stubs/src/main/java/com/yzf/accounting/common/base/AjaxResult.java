// Stand-in for the outside com.yzf library's AjaxResult, which no registry serves.
package com.yzf.accounting.common.base;

/**
 * A service's reply: a code and a message, written as JSON. The codes are those of
 * com.valvora.base.enums.ResultCodeEnum, so AjaxResultUtil reads the reply right.
 */
public class AjaxResult {

    private String code;

    private String message;

    public AjaxResult success() {
        code = "200";
        message = "成功";
        return this;
    }

    public AjaxResult fail(String message) {
        code = "500";
        this.message = message;
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
