package garlavia;

import static garlavia.TestSupport.record;
import static garlavia.TestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OccurrenceTest {

    @BeforeEach
    void database() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    void recordingAWordTwiceForAPeriodAddsUpItsCount() throws Exception {
        assertTrue(record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 2));
        assertTrue(record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 3));

        assertEquals(List.of("kind"), rows("SELECT root FROM word WHERE Word='kindness' AND POS='N'"));
        assertEquals(List.of("M1\t1150\t1250"), rows("SELECT CorpusName, YearBegin, YearEnd FROM corpora"));
        assertEquals(List.of("5"), rows("SELECT Occurrence FROM occurrences"));
        assertEquals(List.of("ness\tness"), rows("SELECT suffix.Suffix, suffixmorpheme.SuffixMorpheme"
                + " FROM word JOIN (suffixposition, suffix, suffixmorpheme) ON (word.SuffixPositionID=suffixposition.ID"
                + " AND suffixposition.Suffix1ID=suffix.ID AND suffix.SuffixMorphemeID=suffixmorpheme.ID)"
                + " WHERE word.Word='kindness'"));
    }

    @Test
    void manyWordsInOneRunDoNotUseUpTheConnections() throws Exception {
        for (int i = 0; i < 40; i++) {
            assertTrue(record("word" + i, "N", "word" + i, "", "", "", "M1", "1150", "1250", 1), "word" + i);
        }
        assertEquals(List.of("40"), rows("SELECT count(*) FROM occurrences"));
    }
}
