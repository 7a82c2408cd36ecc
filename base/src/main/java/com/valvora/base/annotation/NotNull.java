package com.valvora.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 *  验证参数不为空
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Inherited
@Documented
public @interface NotNull {
    /**
     * 如果是String类型则将""也认为是空,以及null,如果设置该属性为false则""也认为有数据
     */
    boolean value() default true;

    /**
     * 错误提示中参数的名称
     */
    String title() default "";
}
