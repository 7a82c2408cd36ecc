// Stand-in for the outside com.yzf library's PageResult, which no registry serves.
package com.yzf.accounting.common.base;

import java.util.List;

/**
 * One page of rows, with the total count and the page and size asked for.
 */
public class PageResult<T> {

    private List<T> data;

    private Long total;

    private Integer page;

    private Integer size;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
