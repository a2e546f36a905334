/*
 * Loads the video list twice through fresh VideoListModel instances and uses the server's request
 * count to show that the second answer comes without a new call to video/getVideoList, yet with
 * the same five items.
 */
package com.obnenex.query.MVP.Model;

import com.obnenex.query.AppTest;
import com.obnenex.query.UI.test.entity.VideoListDto;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoListModelTest extends AppTest {

    @Test
    public void loadsTheVideoListThenAnswersFromTheCache() {
        List<VideoListDto> first = load();
        assertEquals(5, first.size());
        assertEquals("征信报告怎么看", first.get(0).getTitle());
        // Read after the first load; the second load must leave this count unchanged, so the cache
        // outlives a single model instance.
        int requests = server.requestCount("video/getVideoList");
        assertTrue(requests > 0);

        List<VideoListDto> second = load();
        assertEquals(requests, server.requestCount("video/getVideoList"));
        assertEquals(5, second.size());
        assertEquals("征信报告怎么看", second.get(0).getTitle());
    }

    private static List<VideoListDto> load() {
        return loaded(listener -> new VideoListModel().LoadData(listener));
    }
}
