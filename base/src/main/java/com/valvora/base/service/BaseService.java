package com.valvora.base.service;

import com.valvora.base.entity.BaseEntity;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;

import java.util.List;

/**
 * Generic CRUD contract for entities extending BaseEntity. Single-row update and delete report the
 * outcome through AjaxResult, while the batch variants return nothing. The clazz parameter names
 * the entity table for example-based queries.
 */
public interface BaseService<T extends BaseEntity> {
    /**
     * 功能描述: 保存
     */
    Long save(T entity);

    /**
     * 功能描述: 批量保存
     */
    void saveBatch(List<T> entitis);

    /**
     * 功能描述: 根据ID查询
     */
    T queryById(Long id);

    /**
     * 功能描述: 根据ID列表查询
     */
    List<T> queryByIds(List<Long> ids, Class<T> clazz);

    /**
     * 功能描述: 分页列表查询
     */
    List<T> queryList(Integer page, Integer size, T entity);

    /**
     * 功能描述: 查询前几条记录
     */
    List<T> queryList(Integer num, T entity);

    /**
     * 功能描述: 分页查询
     */
    PageResult<T> queryPage(Integer page, Integer size, T entity);

    /**
     * 功能描述: 根据条件查询总记录数
     */
    int queryTotalCount(T entity);

    /**
     * 功能描述: 根据ID更新
     */
    AjaxResult update(T entity);

    /**
     * 功能描述: 根据ID列表批量更新
     */
    void updateBatch(List<T> entities);

    /**
     * 功能描述: 根据ID删除
     */
    AjaxResult delById(Long id, Class<T> clazz);

    /**
     * 功能描述: 根据ID列表批量删除
     */
    AjaxResult delByIds(Long[] ids, Class<T> clazz);
}
