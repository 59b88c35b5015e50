/*
 * Tests the idiom parser against data served through the IdiomServiceRule class rule. Idiom lists
 * come one page at a time for each category, an empty page marks the end, and looking up an
 * unknown idiom gives null for both its basic and its detail data.
 */
package app.remote.core.module.dictionary.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vr9.cv62.tvl.dictionaries.IdiomServiceRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordJsonParserTest {
    @ClassRule
    public static final IdiomServiceRule SERVICE = new IdiomServiceRule();

    @Test
    public void pagesEndWithAnEmptyPage() {
        WordJsonParser parser = new WordJsonParser();
        List<String> first = parser.parseIdioms("春天", "1");
        assertTrue(first.contains("春暖花开"));
        // A category that fits on page 1 gives an empty list for page 2, which is how callers can
        // tell the list has ended.
        assertTrue(parser.parseIdioms("春天", "2").isEmpty());
        // The category "动物" fills more than one page.
        List<String> one = parser.parseIdioms("动物", "1");
        List<String> two = parser.parseIdioms("动物", "2");
        assertFalse(two.isEmpty());
        // The first entry of page 2 does not appear on page 1, so the pages do not repeat results.
        assertFalse(one.contains(two.get(0)));
    }

    @Test
    public void unknownIdiomGivesNull() {
        WordJsonParser parser = new WordJsonParser();
        assertNull(parser.parseBasicData("没有这个成语"));
        assertNull(parser.parseDetailData("没有这个成语"));
        // A known idiom still returns data, which shows the nulls above come from the unknown name
        // itself.
        assertEquals("[shǒu zhū dài tù]", parser.parseBasicData("守株待兔").getPinyin());
    }
}
