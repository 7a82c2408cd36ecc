/*
 * Implements the generic CRUD service on top of a DAO that each subclass supplies through
 * getBaseDAO(), which every method calls for database access. Writes stamp timestamps before
 * reaching the DAO: save and saveBatch fill in IDs and creation times, while update and
 * updateBatch set modification times. Batch save, update and delete split oversized inputs into
 * consecutive chunks sized by Const limits, so each DAO call handles a bounded list. Queries build
 * tk.mybatis Example criteria from the entity's non-null properties and page with RowBounds after
 * normalising page and size through the protected helpers; queryPage combines such a page with a
 * total count.
 */
package com.valvora.base.service;

import com.valvora.base.constants.Const;
import com.valvora.base.dao.BaseDAO;
import com.valvora.base.entity.BaseEntity;
import com.valvora.base.exception.EduPlatformRuntimeException;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;
import com.yzf.id.tool.core.IdTemplate;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

public abstract class BaseServiceImpl<T extends BaseEntity> implements BaseService<T> {
    private static final Logger log = LoggerFactory.getLogger(BaseServiceImpl.class);

    /**
     * Subclasses return the DAO for their entity type; every method here reaches the database only
     * through it.
     */
    public abstract BaseDAO<T> getBaseDAO();

    @Override
    @Transactional
    public Long save(T entity) {
        Long id = null;
        // A caller-supplied ID is kept, and only a null ID triggers generation, so the returned
        // value always equals the inserted row's ID.
        if (entity.getId() == null) {
            id = IdTemplate.nextId();
            entity.setId(id);
        } else {
            id = entity.getId();
        }
        // Creation time is overwritten unconditionally here, unlike saveBatch, which keeps an
        // existing value.
        entity.setCreateTime(new Date());
        getBaseDAO().insert(entity);
        return id;
    }

    @Override
    public void saveBatch(List<T> entitis) {
        // Null or empty lists do nothing and make no DAO call.
        if (entitis != null && entitis.size() > 0) {
            // IDs and creation times are filled before chunking, so every chunk sent to the DAO is
            // already complete.
            entitis.stream().forEach(e -> {
                if (e.getId() == null) {
                    e.setId(IdTemplate.nextId());
                }
                if (e.getCreateTime() == null) {
                    e.setCreateTime(new Date());
                }
            });
            Integer max = Const.MAX_LIMIT_SAVE;
            // 批量保存
            if (entitis.size() > max) {
                // 向上取整计算批次数
                int limit = (entitis.size() + max - 1) / max;
                // Batch i covers elements i*max up to i*max+max-1; for example, with 1,050
                // entities and a max of 500 the ceiling division gives 3 batches of 500, 500 and
                // 50.
                Stream.iterate(0, n -> n + 1).limit(limit).forEach(i -> {
                    getBaseDAO().saveBatch(entitis.stream().skip(i * max).limit(max).collect(Collectors.toList()));
                });
            } else {
                // At or below the limit the whole list goes to the DAO in one call.
                getBaseDAO().saveBatch(entitis);
            }
        }
    }

    @Override
    public void updateBatch(List<T> entitis) {
        if (entitis != null && entitis.size() > 0) {
            entitis.stream().forEach(e -> {
                // Only missing modification times are filled, so callers can set their own;
                // update, by contrast, always overwrites it.
                if (e.getModifyTime() == null) {
                    e.setModifyTime(new Date());
                }
            });
            Integer max = Const.MAX_LIMIT_SAVE;
            // 批量更新
            if (entitis.size() > max) {
                // 向上取整计算批次数
                int limit = (entitis.size() + max - 1) / max;
                // Chunks the list the same way as saveBatch, with each chunk sent as a separate
                // DAO updateBatch call.
                Stream.iterate(0, n -> n + 1).limit(limit).forEach(i -> {
                    getBaseDAO().updateBatch(entitis.stream().skip(i * max).limit(max).collect(Collectors.toList()));
                });
            } else {
                getBaseDAO().updateBatch(entitis);
            }
        }
    }

    @Override
    public T queryById(Long id) {
        return getBaseDAO().selectByPrimaryKey(id);
    }

    @Override
    public List<T> queryByIds(List<Long> ids, Class<T> clazz) {
        // A null or empty ID list returns null rather than an empty list, so callers must check
        // for null.
        if (ids != null && ids.size() > 0) {
            // Lists longer than MAX_LIMIT_QUERY are rejected with a runtime exception instead of
            // being chunked, unlike the batch write methods.
            if (ids.size() > Const.MAX_LIMIT_QUERY) {
                throw new EduPlatformRuntimeException(String.format("单次查询数据不能超过%s条，请分页查询！", Const.MAX_LIMIT_QUERY));
            }
            Example e = new Example(clazz);
            // Matches rows whose id is in the list through a single IN clause, so duplicate IDs
            // still return each row once.
            e.and().andIn("id", ids);
            return getBaseDAO().selectByExample(e);
        }
        return null;
    }

    @Override
    public List<T> queryList(Integer page, Integer size, T entity) {
        // Page and size are normalised first: a null or non-positive page becomes 1, and size is
        // clamped to MAX_LIMIT_QUERY.
        page = setAndGetDefaultPage(page);
        size = setAndGetDefaultSize(size);

        // The offset is (page - 1) * size; for example, page 3 with size 20 skips 40 rows and
        // returns up to 20.
        RowBounds rowBounds = new RowBounds((page - 1) * size, size);
        Example example = new Example(entity.getClass());

        // Filters on equality with every non-null property of the entity, so an entity whose
        // fields are all null matches every row.
        example.createCriteria().andEqualTo(entity);

        // A non-empty orderBy sorts by that property, descending only when isAsc is explicitly
        // false, so a null isAsc sorts ascending; without orderBy the newest createTime comes
        // first.
        if (entity.getOrderBy() != null && !"".equals(entity.getOrderBy())) {
            if (entity.getIsAsc() != null && !entity.getIsAsc()) {
                example.orderBy(entity.getOrderBy()).desc();
            } else {
                example.orderBy(entity.getOrderBy()).asc();
            }

        } else {
            example.orderBy("createTime").desc();
        }

        return getBaseDAO().selectByExampleAndRowBounds(example, rowBounds);
    }

    @Override
    public List<T> queryList(Integer size, T entity) {
        // Takes the first size rows by delegating to page 1.
        return queryList(1, size, entity);
    }

    @Override
    public PageResult<T> queryPage(Integer page, Integer size, T entity) {
        // The total comes from selectCount on the same entity while the rows come from queryList;
        // page and size are echoed back exactly as passed, before normalisation.
        int totalCount = queryTotalCount(entity);
        List<T> list = queryList(page, size, entity);
        PageResult<T> pageResult = new PageResult<>();
        pageResult.setData(list);
        pageResult.setTotal((long) totalCount);
        pageResult.setPage(page);
        pageResult.setSize(size);
        return pageResult;
    }

    @Override
    public int queryTotalCount(T entity) {
        return getBaseDAO().selectCount(entity);
    }

    @Override
    @Transactional
    public AjaxResult update(T entity) {
        Example example = new Example(entity.getClass());
        // Matches only on id; updateByExampleSelective writes only the entity's non-null fields,
        // so null fields leave their columns unchanged.
        example.createCriteria().andEqualTo("id", entity.getId());
        // modifyTime is always set here, so it is among the non-null fields written.
        entity.setModifyTime(new Date());
        int num = getBaseDAO().updateByExampleSelective(entity, example);

        // Zero affected rows, such as for an unknown id, yields a failed AjaxResult instead of an
        // exception.
        if (num > 0) {
            return new AjaxResult().success();
        }
        log.warn("【{}】-【更新失败】-【ID={}】", entity.getClass().getCanonicalName(), entity.getId());
        return new AjaxResult().fail("更新失败");
    }

    @Override
    @Transactional
    public AjaxResult delById(Long id, Class<T> clazz) {
        Example example = new Example(clazz);
        // Deletes by id equality; zero affected rows is logged and reported as a failure result.
        example.createCriteria().andEqualTo("id", id);
        int num = getBaseDAO().deleteByExample(example);
        if (num > 0) {
            return new AjaxResult().success();
        }
        log.warn("【{}】-【根据id删除失败】-【ID={}】", clazz.getCanonicalName(), id);
        return new AjaxResult().fail("删除失败");
    }

    @Override
    public AjaxResult delByIds(Long[] ids, Class<T> clazz) {
        // Null and zero IDs are dropped first; for example, {5, null, 0, 7} becomes {5, 7}.
        ids = Arrays.stream(ids).filter(id -> id != null && id != 0).collect(Collectors.toList()).toArray(new Long[0]);
        // If nothing remains, the call fails without touching the database.
        if (ids.length == 0) {
            log.warn("【{}】-【根据ids批量删除失败】-【参数不正确：IDS={}】", clazz.getCanonicalName(), ids);
            return new AjaxResult().fail("删除失败");
        }
        Integer max = Const.MAX_LIMIT_DEL;
        // 批量删除
        if (ids.length > max) {
            // 向上取整计算批次数
            int limit = (ids.length + max - 1) / max;
            // The lambda needs an effectively final reference because ids was reassigned above.
            final Long[] finalIds = ids;
            // Each batch passes at most MAX_LIMIT_DEL IDs; the DAO's return counts are ignored,
            // and success is reported once every batch has run.
            Stream.iterate(0, n -> n + 1).limit(limit).forEach(i -> {
                getBaseDAO().delByIds(
                        Arrays.stream(finalIds)
                                .skip(i * max)
                                .limit(max)
                                .collect(Collectors.toList()).toArray(new Long[0])
                );
            });
        } else {
            getBaseDAO().delByIds(ids);
        }
        return new AjaxResult().success();
    }

    /**
     * 功能描述: 设置默认的分页起始位置和限制记录数
     */
    protected void setDefaltPageParam(Integer page, Integer size, T entity) {
        // Stores the same offset and limit that queryList uses for RowBounds on the entity's start
        // and limit fields; page 2 with size 10 gives start 10 and limit 10.
        int newPage = setAndGetDefaultPage(page);
        int newSize = setAndGetDefaultSize(size);

        entity.setStart((newPage - 1) * newSize);
        entity.setLimit(newSize);
    }

    /**
     * 功能描述: 设置并获取默认的分页大小
     */
    protected Integer setAndGetDefaultSize(Integer size) {
        // Null or negative sizes take DEFAULT_SIZE, and anything above MAX_LIMIT_QUERY is capped;
        // zero passes through unchanged.
        if (size == null || size < 0) {
            size = Const.DEFAULT_SIZE;
        }
        if (size > Const.MAX_LIMIT_QUERY) {
            size = Const.MAX_LIMIT_QUERY;
        }
        return size;
    }

    /**
     * 功能描述: 设置并获取默认的分页页数
     */
    protected Integer setAndGetDefaultPage(Integer page) {
        // Null, zero or negative pages become 1.
        if (page == null || page < 1) {
            page = 1;
        }
        return page;
    }
}
