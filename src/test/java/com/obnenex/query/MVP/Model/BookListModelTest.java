package com.obnenex.query.MVP.Model;

import com.obnenex.query.AppTest;
import com.obnenex.query.Data.Retrofit.ApiException;
import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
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
        assertEquals("都市", this.<List<BookListDto>>load("都市", 0).get(0).getType());
    }

    @Test
    public void unknownTypeFailsWithTheServerCode() {
        ApiException e = load("科幻", 0);
        assertEquals("与服务端链接错误404", e.getMessage());
    }

    @SuppressWarnings("unchecked")
    private <T> T load(String type, int page) {
        Object[] out = new Object[1];
        new BookListModel().LoadData(type, page, new OnLoadDataListListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                out[0] = o;
            }

            @Override
            public void onFailure(Throwable e) {
                out[0] = e;
            }
        });
        waitFor(() -> out[0] != null);
        return (T) out[0];
    }
}
