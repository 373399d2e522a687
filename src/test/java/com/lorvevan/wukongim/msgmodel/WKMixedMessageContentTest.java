/*
 * Checks three forms of the mixed-media message content: the JSON it carries, its Parcel form, and
 * the fixed text shown and searched for it. trip() builds a titled message with one image item.
 * The tests compare its encoding, decode hand-written JSON that includes malformed parts, and
 * round-trip the message through a Parcel. displayWidth is set but absent from the JSON, so only
 * the Parcel test shows that it is kept.
 */
package com.lorvevan.wukongim.msgmodel;

import android.os.Parcel;

import com.lorvevan.wukongim.WKIMApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WKMixedMessageContentTest {

    private static WKMixedMessageContent trip() {
        WKMixedMessageContent.MediaItem item = new WKMixedMessageContent.MediaItem();
        item.mediaType = "image";
        item.url = "http://x/1.jpg";
        item.width = 800;
        item.height = 600;
        item.size = 12345;
        item.displayWidth = 200;
        List<WKMixedMessageContent.MediaItem> items = new ArrayList<>();
        items.add(item);
        WKMixedMessageContent msg = new WKMixedMessageContent();
        msg.setTitle("Trip");
        msg.setMedias(items);
        return msg;
    }

    @Test
    public void encodesTitleAndItems() {
        // Android's org.json writes each / as \/, and duration appears as 0 even though trip()
        // never sets it.
        assertEquals("{\"content\":{\"title\":\"Trip\",\"items\":[{\"mediaType\":\"image\",\"url\":\"http:\\/\\/x\\/1.jpg\","
                + "\"width\":800,\"height\":600,\"duration\":0,\"size\":12345}]}}", trip().encodeMsg().toString());
        WKMixedMessageContent empty = new WKMixedMessageContent();
        empty.content = null;
        // With content nulled, encoding gives an empty object instead of throwing.
        assertEquals("{}", empty.encodeMsg().toString());
    }

    @Test
    public void decodesObjectsAndSkipsTheRest() throws Exception {
        WKMixedMessageContent msg = new WKMixedMessageContent();
        // The 5 in items is not an object and is dropped, which leaves one item.
        msg.decodeMsg(new JSONObject("{\"content\":{\"title\":\"T\",\"items\":[{\"url\":\"u\"},5]}}"));
        assertEquals("T", msg.content.title);
        assertEquals(1, msg.content.items.size());
        assertEquals("u", msg.content.items.get(0).url);
        // JSON without a content key leaves the earlier decoded title in place.
        msg.decodeMsg(new JSONObject("{}"));
        assertEquals("T", msg.content.title);
        msg.decodeMsg(new JSONObject("{\"content\":\"x\"}"));
        // A content value that is not an object replaces the earlier content with one whose title
        // is null.
        assertNull(msg.content.title);
    }

    @Test
    public void survivesAParcel() {
        Parcel parcel = Parcel.obtain();
        trip().writeToParcel(parcel, 0);
        // Rewinds to the start; without it, createFromParcel would read from where writing ended.
        parcel.setDataPosition(0);
        WKMixedMessageContent copy = WKMixedMessageContent.CREATOR.createFromParcel(parcel);
        assertEquals(17, copy.type);
        assertEquals("Trip", copy.content.title);
        assertEquals(200, copy.content.items.get(0).displayWidth);
        assertEquals("http://x/1.jpg", copy.content.items.get(0).url);
    }

    @Test
    public void displayAndSearchText() {
        // The display label is the same with no context set as with the application context.
        WKIMApplication.getInstance().setContext(null);
        assertEquals("[媒体]", new WKMixedMessageContent().getDisplayContent());
        WKIMApplication.getInstance().setContext(RuntimeEnvironment.getApplication());
        assertEquals("[媒体]", new WKMixedMessageContent().getSearchableWord());
    }
}
