/*
 * Works out paging values from a page number, a page size and a total row count. recalculate
 * derives the page count, the row offset, the end index and the first, last, next and previous
 * pages and their flags. The three-argument constructor and each setter recompute these values.
 * The other two constructors do not, so the derived values stay zero until a setter runs.
 */
package com.evsatix.player.base.database;

public class Pager {

    private long page; //当前第几页
    private long pageSize; //每页显示的记录数
    private long total; //总记录数

    private long offset; //数据开始位置
    private long endIndex; //数据结束位置
    private long firstPage; //第一页
    private long lastPage; //最后一页
    private long nextPage; //下一页
    private long previousPage; //上一页
    private long pageCount; //总页数

    private boolean hasNext; //是否有下一页
    private boolean hasPrevious; //是否有上一页
    private boolean hasPages; //是否有页数
    private boolean hasLastPage; //是否有最后一页

    /**
     * Stores the inputs with total 0 and skips recalculate, so offset and the flags keep their
     * defaults.
     */
    public Pager(long currentPage,long pageSize) {
        this.page = currentPage;
        this.pageSize = pageSize;
        this.total = 0;
    }

    public Pager() {
        this.page = 1;
        this.pageSize = 50;
        this.total = 0;
    }

    public Pager(long currentPage, long pageSize, long total) {
        this.page = currentPage;
        this.pageSize = pageSize;
        this.total = total;
        recalculate();
    }

    private void recalculate() {
        // Ceiling division: a total of 101 with pageSize 50 gives 3 pages, and a total of 0 gives
        // 0.
        pageCount = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
        // Clamps page into 1..pageCount: page 5 of 3 becomes 3, and with pageCount 0 the page ends
        // up as 1.
        page = page <= pageCount ? page : pageCount;
        page = page > 0 ? page : 1;
        // Zero-based row offset: page 3 with size 50 gives 100.
        offset = (page - 1) * pageSize;
        // Exclusive end capped at total: offset 100, size 50 and total 101 give 101.
        endIndex = (offset + pageSize) > total ? total : offset + pageSize;

        if (pageCount > 0) {
            hasPages = true;
            firstPage = 1;
        } else {
            hasPages = false;
            firstPage = 0;
        }

        if (page > 1) {
            hasPrevious = true;
            previousPage = page - 1;
        } else {
            hasPrevious = false;
            // On the first page previousPage equals page instead of 0.
            previousPage = page;
        }

        if (pageCount > 0 && page < pageCount) {
            hasNext = true;
            nextPage = page + 1;
        } else {
            hasNext = false;
            // On the last page, or when there are no pages, nextPage stays equal to page.
            nextPage = page;
        }

        if (pageCount > 0) {
            hasLastPage = true;
            lastPage = pageCount;
        } else {
            hasLastPage = false;
            lastPage = pageCount;
        }
    }

    public long getOffset() {
        return offset;
    }

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
        recalculate();
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
        recalculate();
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
        recalculate();
    }

    public long getEndIndex() {
        return endIndex;
    }

    public long getFirstPage() {
        return firstPage;
    }

    public long getLastPage() {
        return lastPage;
    }

    public long getNextPage() {
        return nextPage;
    }

    public long getPreviousPage() {
        return previousPage;
    }

    public long getPageCount() {
        return pageCount;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean hasPrevious() {
        return hasPrevious;
    }

    public boolean hasPages() {
        return hasPages;
    }

    public boolean hasLastPage() {
        return hasLastPage;
    }
}
