/*
 * One entry in a grouped book list, either a header or a book depending on which constructor is
 * used.
 */
package com.obnenex.query.UI.test.entity;

/**
 * 分组列表的一项：分组头（标题与 isMore 标志）或一本书
 */
public class MySection {
    private boolean isHeader;
    private String header;
    private boolean isMore;
    private BookListDto book;

    public MySection(boolean isHeader, String header, boolean isMore) {
        this.isHeader = isHeader;
        this.header = header;
        this.isMore = isMore;
    }

    /**
     * Book entries leave isHeader and isMore false and header null.
     */
    public MySection(BookListDto book) {
        this.book = book;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getHeader() {
        return header;
    }

    public boolean isMore() {
        return isMore;
    }

    public BookListDto getBook() {
        return book;
    }
}
