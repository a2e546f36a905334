/*
 * Checks how JsonData.getSampleData turns a book list and a number into sections: first one header
 * section whose title carries the number, then one non-header section per book, in list order and
 * holding the same book objects. In these cases the header's more flag is set for 3 and clear for
 * 2.
 */
package com.obnenex.query.Constant;

import com.obnenex.query.UI.test.entity.BookListDto;
import com.obnenex.query.UI.test.entity.MySection;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class JsonDataTest {

    @Test
    public void headerThenOneSectionPerBook() {
        BookListDto a = new BookListDto();
        BookListDto b = new BookListDto();
        // Two books with 3 give three sections: the header at index 0, then a and b at 1 and 2,
        // compared by identity rather than equality.
        List<MySection> odd = JsonData.getSampleData(Arrays.asList(a, b), 3);
        assertEquals(3, odd.size());
        assertTrue(odd.get(0).isHeader());
        assertEquals("分组3", odd.get(0).getHeader());
        assertTrue(odd.get(0).isMore());
        assertFalse(odd.get(1).isHeader());
        assertSame(a, odd.get(1).getBook());
        assertSame(b, odd.get(2).getBook());

        // An empty book list still yields the header alone.
        List<MySection> even = JsonData.getSampleData(Collections.<BookListDto>emptyList(), 2);
        assertEquals(1, even.size());
        assertEquals("分组2", even.get(0).getHeader());
        assertFalse(even.get(0).isMore());
    }
}
