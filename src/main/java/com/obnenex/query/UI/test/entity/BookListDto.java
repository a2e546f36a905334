/*
 * One book entry from a list response, with its id, name, author and type exposed read-only
 * through getters.
 */
package com.obnenex.query.UI.test.entity;

/**
 * 小说
 */
public class BookListDto {
    private int id;
    private String name;
    private String author;
    private String type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }
}
