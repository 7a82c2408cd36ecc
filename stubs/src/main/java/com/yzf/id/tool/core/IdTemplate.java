// Stand-in for the outside com.yzf library's IdTemplate, which no registry serves.
package com.yzf.id.tool.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out ids: each call returns a new one, also across threads. Seeded from the clock, so a
 * restarted process does not hand out the ids of an earlier run again.
 */
public class IdTemplate {

    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis() * 1000);

    public static Long nextId() {
        return LAST.incrementAndGet();
    }
}
