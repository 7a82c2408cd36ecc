/*
 * Converts exceptions escaping controllers into AjaxResult failures: EduPlatformRuntimeException
 * messages, such as validation errors, go back to the caller, while anything else is logged with
 * its stack trace and answered with the generic Const.errorMsg.
 */
package com.valvora.base.conf;

import com.valvora.base.constants.Const;
import com.valvora.base.exception.EduPlatformRuntimeException;
import com.yzf.accounting.common.base.AjaxResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/*
 *  接收http异常
 */
@RestControllerAdvice
public class DefaultExceptionHandlerAdvice {

    private static final Logger log = LoggerFactory.getLogger(DefaultExceptionHandlerAdvice.class);

    /**
     * Spring picks the closest matching handler, so this wins over the Exception handler; it logs
     * only the message at warn level.
     */
    @ExceptionHandler(value = {EduPlatformRuntimeException.class})
    public AjaxResult eduPlatformRuntimeExceptionHandler(EduPlatformRuntimeException e) {
        log.warn("教育云平台业务报错：{}", e.getMessage());
        return new AjaxResult().fail(e.getMessage());
    }

    @ExceptionHandler(value = {Exception.class})
    public AjaxResult exceptionHandler(Exception e) {
        log.error("系统出现错误：", e);
        return new AjaxResult().fail(Const.errorMsg);
    }

    @ExceptionHandler(value = {Throwable.class})
    public AjaxResult throwableHandler(Throwable e) {
        log.error("系统出现错误：", e);
        return new AjaxResult().fail(Const.errorMsg);
    }
}
