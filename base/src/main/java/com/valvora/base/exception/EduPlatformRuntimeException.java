/*
 * Unchecked exception that carries only a message and no cause.
 */
package com.valvora.base.exception;

/**
 * 业务异常：其信息原样返回给调用方
 */
public class EduPlatformRuntimeException extends RuntimeException {

    public EduPlatformRuntimeException(String message) {
        super(message);
    }
}
