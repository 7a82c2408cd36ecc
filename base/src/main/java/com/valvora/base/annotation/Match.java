/*
 * Requires a parameter or field to match a regular expression as a whole; title names it in error
 * messages.
 */
package com.valvora.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 *  匹配正则输入参数列表校验输入参数
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Inherited
public @interface Match {
    /**
     * 要匹配的正则表达式
     */
    String value() default "";

    String title() default "";
}
