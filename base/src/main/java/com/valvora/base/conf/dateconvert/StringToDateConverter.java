/*
 * Lets Spring bind request-parameter text to Date by reusing DateJsonDeserializer.parse, so
 * parameters and JSON bodies accept the same date text.
 */
package com.valvora.base.conf.dateconvert;

import com.valvora.base.common.DateJsonDeserializer;

import java.util.Date;

import org.springframework.core.convert.converter.Converter;

/**
 * String转Date：请求参数与JSON使用相同的格式
 */
public class StringToDateConverter implements Converter<String, Date> {

    @Override
    public Date convert(String source) {
        return DateJsonDeserializer.parse(source);
    }
}
