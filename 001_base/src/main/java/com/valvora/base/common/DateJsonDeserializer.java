package com.valvora.base.common;

import com.valvora.base.exception.DataConvertException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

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
        Date date = null;
        try {
            // Null or empty text yields a null Date rather than an error.
            if (jsonParser != null && jsonParser.getText() != null
                && !"".equals(jsonParser.getText())) {
                // Text containing a colon is parsed as yyyy-MM-dd HH:mm:ss, anything else as
                // yyyy-MM-dd.
                if (jsonParser.getText().indexOf(":") > -1) {
                    date = format.parse(jsonParser.getText());
                } else {
                    date = shortformat.parse(jsonParser.getText());
                }
            }
        } catch (Exception e) {
            // Parse failures reach the caller as DataConvertException.
            throw new DataConvertException(e);
        }

        return date;
    }
}
