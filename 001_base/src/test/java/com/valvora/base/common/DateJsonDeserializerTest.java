package com.valvora.base.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.valvora.base.exception.DataConvertException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateJsonDeserializerTest {

    private Date read(String json) throws IOException {
        JsonParser parser = new JsonFactory().createParser(json);
        parser.nextToken();
        return new DateJsonDeserializer().deserialize(parser, null);
    }

    @Test
    void textWithColonIsDateTimeOtherTextIsDate() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(f.parse("2010-05-01 08:30:15"), read("\"2010-05-01 08:30:15\""));
        assertEquals(f.parse("2010-05-01 00:00:00"), read("\"2010-05-01\""));
    }

    @Test
    void emptyTextIsNullAndBadTextThrows() throws Exception {
        assertNull(read("\"\""));
        assertThrows(DataConvertException.class, () -> read("\"01/05/2010\""));
    }
}
