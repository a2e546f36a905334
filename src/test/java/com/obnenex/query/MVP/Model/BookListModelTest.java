/*
 * Runs BookListModel against the test server set up by AppTest and checks what reaches the
 * listener. A known type gives a page of ten books, all of that type, and a type the server does
 * not know gives an ApiException whose message ends with the server's 404 code.
 */
package com.obnenex.query.MVP.Model;

import com.obnenex.query.AppTest;
import com.obnenex.query.Data.Retrofit.ApiException;
import com.obnenex.query.UI.test.entity.BookListDto;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class BookListModelTest extends AppTest {

    @Test
    public void loadsAPageOfBooksOfTheType() {
        List<BookListDto> page = load("玄幻", 0);
        assertEquals(10, page.size());
        assertEquals("星河剑主", page.get(0).getName());
        for (BookListDto book : page) {
            assertEquals("玄幻", book.getType());
        }
        assertEquals("都市", BookListModelTest.<List<BookListDto>>load("都市", 0).get(0).getType());
    }

    @Test
    public void unknownTypeFailsWithTheServerCode() {
        ApiException e = load("科幻", 0);
        assertEquals("与服务端链接错误404", e.getMessage());
    }

    /**
     * loaded returns whatever the listener received, data or Throwable, so the caller's expected
     * type decides the cast; a wrong expectation fails with ClassCastException at the assignment.
     */
    private static <T> T load(String type, int page) {
        return loaded(listener -> new BookListModel().LoadData(type, page, listener));
    }
}
