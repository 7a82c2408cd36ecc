/*
 * Unwraps AjaxResult responses: a non-null result whose code matches the success code yields its
 * payload, and any other result becomes a RuntimeException.
 */
package com.valvora.base.common;

import com.valvora.base.enums.ResultCodeEnum;

public class AjaxResultUtil {
    public static boolean isSuccess(String code) {
        return ResultCodeEnum.SUCCESS.getCode().equals(code);
    }

    public static <T> T parseResult(AjaxResult<T> result) {
        if (isNotEmpty(result)) {
            if (isSuccess(result.getCode())) {
                return result.getResult();
            } else {
                // The result's own message becomes the exception text.
                throw new RuntimeException(result.getMessage());
            }
        } else {
            // A null result falls back to the unknown-error message.
            throw new RuntimeException(ResultCodeEnum.ERROR_UNKNOW.getMessage());
        }
    }

    public static <T> boolean isEmpty(AjaxResult<T> result) {
        return result == null;
    }

    public static <T> boolean isNotEmpty(AjaxResult<T> result) {
        return !isEmpty(result);
    }
}
