/*
 * Checks DateJsonDeserializer. Text with a time part becomes a date-time and date-only text
 * becomes midnight. Empty text gives null, other formats throw DataConvertException, and the
 * static parse gives correct dates when many threads call it at once.
 */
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class DateJsonDeserializerTest {

    /**
     * Drives the deserializer as Jackson would. The parser is moved onto the string token first,
     * and null is passed for the context.
     */
    private Date read(String json) throws IOException {
        JsonParser parser = new JsonFactory().createParser(json);
        parser.nextToken();
        return new DateJsonDeserializer().deserialize(parser, null);
    }

    @Test
    void textWithColonIsDateTimeOtherTextIsDate() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(f.parse("2010-05-01 08:30:15"), read("\"2010-05-01 08:30:15\""));
        // Date-only text reads as midnight of that day in the default time zone.
        assertEquals(f.parse("2010-05-01 00:00:00"), read("\"2010-05-01\""));
    }

    @Test
    void emptyTextIsNullAndBadTextThrows() throws Exception {
        assertNull(read("\"\""));
        // Day-first slashed text fits neither form, so it is refused.
        assertThrows(DataConvertException.class, () -> read("\"01/05/2010\""));
    }

    @Test
    void concurrentRequestsParseTheSameDate() throws Exception {
        Date expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2011-07-15 10:20:30");
        // 8 threads make 2000 calls each, so any state parse keeps between calls is used at the
        // same moment.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            Future<?>[] runs = new Future<?>[8];
            for (int t = 0; t < runs.length; t++) {
                runs[t] = pool.submit(() -> {
                    for (int i = 0; i < 2000; i++) {
                        assertEquals(expected, DateJsonDeserializer.parse("2011-07-15 10:20:30"));
                    }
                });
            }
            for (Future<?> run : runs) {
                // get rethrows a worker's assertion failure inside an ExecutionException, so the
                // test fails and does not pass silently.
                run.get();
            }
        } finally {
            // Shutting down in finally lets the pool's threads end even when an assertion fails.
            pool.shutdown();
        }
    }
}
