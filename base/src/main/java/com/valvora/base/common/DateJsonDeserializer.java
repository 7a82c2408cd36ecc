/*
 * Turns date text into java.util.Date for Jackson and other callers: text containing a colon is
 * parsed as date plus time, anything else as date only, and null or empty text yields null. Any
 * parse failure is rethrown as DataConvertException.
 */
package com.valvora.base.common;

import com.valvora.base.exception.DataConvertException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * set时间类型数据的转换
 */
public class DateJsonDeserializer extends JsonDeserializer<Date> {

    public final static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat shortformat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        try {
            // A null parser is treated like empty text and yields null.
            return parse(jsonParser != null ? jsonParser.getText() : null);
        } catch (IOException e) {
            throw new DataConvertException(e);
        }
    }

    /**
     * Also used by StringToDateConverter, so request parameters follow the same rules.
     * Synchronized because the shared SimpleDateFormat instances are not thread-safe.
     */
    public static synchronized Date parse(String text) {
        Date date = null;
        try {
            if (text != null && !"".equals(text)) {
                // A colon selects the yyyy-MM-dd HH:mm:ss pattern; text without one must fit
                // yyyy-MM-dd.
                if (text.indexOf(":") > -1) {
                    date = format.parse(text);
                } else {
                    date = shortformat.parse(text);
                }
            }
        } catch (Exception e) {
            throw new DataConvertException(e);
        }

        return date;
    }
}
