/*
 * Unchecked wrapper for a failed data conversion that keeps the original exception as its cause.
 */
package com.valvora.base.exception;

/**
 * 数据转换异常
 */
public class DataConvertException extends RuntimeException {

    public DataConvertException(Throwable cause) {
        super(cause);
    }
}
