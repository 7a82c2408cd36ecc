/*
 * Extends MyMapper for BaseEntity subtypes with three bulk operations: delete by an array of IDs,
 * batch insert, and batch update.
 */
package com.valvora.base.dao;

import com.valvora.base.entity.BaseEntity;
import com.yzf.framework.mybatis.mapper.MyMapper;

import java.util.List;

public interface BaseDAO<T extends BaseEntity> extends MyMapper<T> {
   /**
    * 功能描述: 根据ID列表批量删除
    */
   int delByIds(Long[] ids);

   /**
    * 功能描述: 保存批处理
    */
   void saveBatch(List<T> entitys);

   /**
    * 功能描述: 更新批处理
    */
   void updateBatch(List<T> entitys);
}
