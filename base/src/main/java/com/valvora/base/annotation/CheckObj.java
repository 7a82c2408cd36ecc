/*
 * Marks a method parameter as a required object whose own annotated fields the validation aspect
 * also checks; title names it in error messages.
 */
package com.valvora.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 *  校验对象类型的入参及其字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@Inherited
@Documented
public @interface CheckObj {
    String title() default "";
}
