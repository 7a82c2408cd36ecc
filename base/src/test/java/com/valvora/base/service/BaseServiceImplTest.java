/*
 * Checks BaseServiceImpl's paging defaults without a database. It covers the page and size
 * fallbacks, the cap on size and how a page becomes a row offset.
 */
package com.valvora.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvora.base.dao.BaseDAO;
import com.valvora.base.entity.BaseEntity;

import org.junit.jupiter.api.Test;

class BaseServiceImplTest {

    /**
     * A null DAO is enough because the paging methods under test never reach the database.
     */
    private final BaseServiceImpl<BaseEntity> service = new BaseServiceImpl<BaseEntity>() {
        @Override
        public BaseDAO<BaseEntity> getBaseDAO() {
            return null;
        }
    };

    @Test
    void pageParamSkipsEarlierPages() {
        BaseEntity entity = new BaseEntity();
        // Page 3 of size 20 starts after the first two pages: (3 - 1) * 20 = 40.
        service.setDefaltPageParam(3, 20, entity);
        assertEquals(40, entity.getStart());
        assertEquals(20, entity.getLimit());
        // A null page and size fall back to 1 and 20, so start is (1 - 1) * 20 = 0.
        service.setDefaltPageParam(null, null, entity);
        assertEquals(0, entity.getStart());
        assertEquals(20, entity.getLimit());
    }

    @Test
    void missingOrNegativePageAndSizeFallBackAndSizeIsCapped() {
        assertEquals(1, service.setAndGetDefaultPage(null));
        assertEquals(1, service.setAndGetDefaultPage(-2));
        // Page 0 counts as missing, as negative pages do.
        assertEquals(1, service.setAndGetDefaultPage(0));
        assertEquals(20, service.setAndGetDefaultSize(null));
        assertEquals(20, service.setAndGetDefaultSize(-1));
        // Sizes over 100 are cut to 100, which bounds the rows one query returns.
        assertEquals(100, service.setAndGetDefaultSize(101));
    }
}
