/*
 * Length bounds for a parameter or field, checked against the trimmed string form of its value.
 */
package com.valvora.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 *  验证参数的长度
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Inherited
@Documented
public @interface Length {
    int min()
    default 0;

    // With this default of 1, a trimmed value longer than one character fails unless max is set.
    int max()
    default 1;

    String title()
    default "";

    boolean notNull()
    default true;
}
