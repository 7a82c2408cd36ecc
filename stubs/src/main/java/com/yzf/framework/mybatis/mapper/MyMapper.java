// Stand-in for the outside com.yzf library's MyMapper, which no registry serves.
package com.yzf.framework.mybatis.mapper;

import tk.mybatis.mapper.common.Mapper;

/**
 * The common mapper that every DAO extends: tk.mybatis's single-table CRUD, Example and RowBounds
 * methods.
 */
public interface MyMapper<T> extends Mapper<T> {
}
