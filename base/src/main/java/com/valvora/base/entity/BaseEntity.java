/*
 * Holds the id and the creation and modification times shared by all entities, plus sort and
 * paging inputs that the shared service fills in and reads when it builds a query.
 */
package com.valvora.base.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Transient;

/**
 * Base of every entity: the id and the two timestamps are columns; the sort and paging settings
 * are query settings only and never reach a statement.
 */
public class BaseEntity {

    @Id
    private Long id;

    /**
     * Set on save: the controller tests find it non-null after a single or a batch insert.
     */
    private Date createTime;

    /**
     * Set on update: the update tests find it non-null afterwards.
     */
    private Date modifyTime;

    /**
     * Column to sort by; an unknown name makes the request answer Const.errorMsg.
     */
    @Transient
    private String orderBy;

    /**
     * Sort direction: false gives descending order.
     */
    @Transient
    private Boolean isAsc;

    /**
     * A row offset, not a page number: setDefaltPageParam(3, 20, e) stores (3 - 1) * 20 = 40.
     */
    @Transient
    private Integer start;

    @Transient
    private Integer limit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Boolean getIsAsc() {
        return isAsc;
    }

    public void setIsAsc(Boolean isAsc) {
        this.isAsc = isAsc;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
