/*
 * Checks the arguments of any method annotated with @Validate before it runs, throwing
 * EduPlatformRuntimeException on the first failed rule. validate hands each parameter annotation
 * to doValidate, which dispatches by type to the null, length, regex or object checks. The object
 * check reads the object's declared fields through their getters and feeds each field annotation
 * back into doValidate. Messages put the annotation title first and the parameter or field name
 * second.
 */
package com.valvora.base.aspect;

import com.valvora.base.annotation.CheckObj;
import com.valvora.base.annotation.Length;
import com.valvora.base.annotation.Match;
import com.valvora.base.annotation.NotNull;
import com.valvora.base.annotation.Validate;
import com.valvora.base.exception.EduPlatformRuntimeException;

import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.regex.Pattern;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.stereotype.Component;

/**
 * 验证切面
 */
@Aspect
@Component
public class ValidateAspect {

    private static final Logger log = LoggerFactory.getLogger(ValidateAspect.class);

    /**
     * 参数[%s][%s]不能为空！
     */
    private static final String msg = "参数[%s][%s]不能为空！";

    @Around(value = "@annotation(validate)")
    public Object validate(ProceedingJoinPoint proceedingJoinPoint, Validate validate) throws Throwable {
        // 获取方法参数声明列表
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();

        // 获取方法参数详情
        Method method = signature.getMethod();

        // 获取方法声明的参数列表
        Parameter[] params = method.getParameters();

        // 获取方法参数值列表
        Object[] values = proceedingJoinPoint.getArgs();

        // 使用Spring提供的方法
        DefaultParameterNameDiscoverer parameterNameDiscoverer = new DefaultParameterNameDiscoverer();
        // Names come from the compiled method, and index i lines them up with params and values.
        String[] parameterNames = parameterNameDiscoverer.getParameterNames(method);

        // 遍历参数
        for (int i = 0; i < values.length; i++) {
            // 获取参数上的注解
            Annotation[] annotations = params[i].getAnnotations();

            // 遍历注解
            for (Annotation annotation : annotations) {
                // Annotations are checked in the order reflection returns them, and the first
                // failure throws, leaving later rules unchecked.
                doValidate(parameterNames[i], values[i], annotation);
            }
        }
        return proceedingJoinPoint.proceed();
    }

    /**
     * Annotations of any other type fall through every branch and are ignored.
     */
    private void doValidate(String name, Object value, Annotation annotation) throws Exception {
        if (annotation instanceof NotNull) {
            NotNull notNull = (NotNull) annotation;
            validateNotNull(name, value, notNull.title(), notNull.value());
        } else if (annotation instanceof Length) {
            Length length = (Length) annotation;
            validateLength(name, value, length.min(), length.max(), length);
        } else if (annotation instanceof CheckObj) {
            CheckObj checkObj = (CheckObj) annotation;
            validateVO(name, value, checkObj);
        } else if (annotation instanceof Match) {
            Match match = (Match) annotation;
            validatePattern(name, value, match);
        }
    }

    /**
     * 校验是否为NULL，如果是字符串类型再验证是否为""
     * 
     * @param name 请求上指定的参数名
     * @param value 请求值
     * @param title 错误提示中参数的替名
     * @param isEmpty 如果参数是string类型，是否将""也视为空
     */
    private void validateNotNull(String name, Object value, String title, boolean isEmpty) {
        boolean isNull = false;

        // 针对isEmpty属性的处理
        if (isEmpty && value instanceof String) { // 如果是String类型判断是否为NULL或者"";
            // Reached only for a non-null String when isEmpty is set, so the empty string counts
            // as missing; "" fails, while " " passes since nothing is trimmed here.
            isNull = value == null || "".equals(String.valueOf(value));
        } else {
            if (value == null) {
                isNull = true;
            }
        }

        if (isNull) {
            throw new EduPlatformRuntimeException(String.format(msg, title, name));
        }
    }

    /**
     * 校验长度，去除首尾空白后比较
     * 
     * @param name
     * @param value
     * @param min
     * @param max
     * @param length
     */
    private void validateLength(String name, Object value, int min, int max, Length length) {

        if (length.notNull()) {// 强制不能为空
            // Passes false, so an empty string passes here and is left to the length bounds.
            validateNotNull(name, value, length.title(), false);
        }

        // With notNull false, a null value skips the bounds entirely.
        if (value != null) {
            String valStr = String.valueOf(value).trim();
            // E.g. "  abc " trims to "abc", length 3; with the defaults min 0 and max 1 it fails.
            if (valStr.length() < min || valStr.length() > max) {
                throw new EduPlatformRuntimeException(
                    String.format("参数[%s][%s]的长度不允许大于%d或者小于%d", length.title(), name, max, min));
            }
        }

    }

    /**
     * 用于验证对象入参，对象的属性也要进行校验
     * 
     * @param name
     * @param vo
     * @param checkObj
     * @throws Exception
     */
    private void validateVO(String name, Object vo, CheckObj checkObj) throws Exception {
        // 是否必传的校验
        validateNotNull(name, vo, checkObj.title(), false);

        // 字段验证
        Class<?> clazz = vo.getClass();
        // Only fields declared on the object's own class are inspected, not inherited ones.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            Annotation[] annotations = field.getAnnotations();
            for (Annotation annotation : annotations) {
                // The getter is invoked again for each annotation on the same field.
                Object value = getFieldVal(clazz, vo, field);
                doValidate(field.getName(), value, annotation);
            }
        }
    }

    /**
     * 正则匹配
     * 
     * @param name
     * @param value
     * @param match
     */
    private void validatePattern(String name, Object value, Match match) {
        // An empty regex disables the whole check, including the null check.
        if (match.value() == null || "".equals(match.value())) {
            return;
        }
        validateNotNull(name, value, match.title(), false);
        // Non-null values that are not Strings pass without being matched.
        if (value instanceof String) {
            String valStr = String.valueOf(value);
            // Pattern.matches needs the entire string to match, so regex "\\d+" rejects "12a".
            if (!Pattern.matches(match.value(), valStr)) {
                throw new EduPlatformRuntimeException(
                    String.format("参数[%s][%s]不匹配正则[%s]", match.title(), name, match.value()));
            }
        }
    }

    /**
     * 字段取值
     * 
     * @param clazz
     * @param instance
     * @param field
     * @return
     * @throws Exception
     */
    private Object getFieldVal(Class<?> clazz, Object instance, Field field) throws Exception {
        // The JavaBeans constructor looks up the field's getter and setter by naming convention
        // and throws IntrospectionException if either is missing, which propagates out of
        // validate.
        PropertyDescriptor pd = new PropertyDescriptor(field.getName(), clazz);
        Method method = pd.getReadMethod();
        return method.invoke(instance);
    }

}
