/*
 * Builds a section list: one header for the index, then one entry per book.
 */
package com.obnenex.query.Constant;

import com.obnenex.query.UI.test.entity.BookListDto;
import com.obnenex.query.UI.test.entity.MySection;

import java.util.ArrayList;
import java.util.List;

public class JsonData {
    public static List<MySection> getSampleData(List<BookListDto> mDatas,int index) {
        List<MySection> list = new ArrayList<>();
        // Even indexes pass false as the header's third flag and odd ones pass true, so index 3
        // gives true.
        if (index%2==0){
            list.add(new MySection(true, "分组"+index,false));
        }else {
            list.add(new MySection(true, "分组"+index,true));
        }
        for (BookListDto item:mDatas) {
            list.add(new MySection(item));
        }
        return list;
    }
}
