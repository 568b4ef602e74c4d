/*
 * Checks that Occurrence, fed through TestSupport.record, stores words, affixes, corpora and
 * occurrence counts in the test database, and that DB falls back to neutral values when it cannot
 * reach a server. Every test starts from a freshly rebuilt schema and reads results back as
 * tab-joined rows.
 */
package garlavia;

import static garlavia.TestSupport.record;
import static garlavia.TestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OccurrenceTest {

    /**
     * Runs before each test, so IDs and counts below start from the shipped schema alone.
     */
    @BeforeEach
    void database() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    void recordingAWordTwiceForAPeriodAddsUpItsCount() throws Exception {
        assertTrue(record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 2));
        // Same word, POS, root and period as above, so the counts add up on one occurrences row, 2
        // + 3 = 5, with no second word or corpus row.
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
        // Forty recordings in one run; each result is asserted with its word as the message, so a
        // failure names the first word that broke.
        for (int i = 0; i < 40; i++) {
            assertTrue(record("word" + i, "N", "word" + i, "", "", "", "M1", "1150", "1250", 1), "word" + i);
        }
        assertEquals(List.of("40"), rows("SELECT count(*) FROM occurrences"));
    }

    @Test
    void aCorpusNameWithAQuoteIsStoredAsItIs() throws Exception {
        // The apostrophe must come back unchanged from corpora.CorpusName.
        assertTrue(record("kindness", "N", "kind", "", "ness", "", "Lampeter's", "1640", "1740", 1));

        assertEquals(List.of("Lampeter's\t1640\t1"), rows("SELECT co.CorpusName, co.YearBegin, o.Occurrence"
                + " FROM occurrences o JOIN corpora co ON o.CorporaID=co.ID"));
    }

    @Test
    void aWordRecordedAgainForAPeriodCountsOnItsRowOfThatPeriod() throws Exception {
        record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 1);
        // Period M2 gets its own word row, so the expected rows are word 2 with M1 counted 1 + 1 =
        // 2 and word 3 with M2 counted 1.
        record("kindness", "N", "kind", "", "ness", "", "M2", "1250", "1350", 1);
        record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 1);

        assertEquals(List.of("2\tM1\t2", "3\tM2\t1"), rows("SELECT o.WordID, co.CorpusName, o.Occurrence"
                + " FROM occurrences o JOIN corpora co ON o.CorporaID=co.ID ORDER BY o.WordID"));
    }

    @Test
    void anAffixWhoseMorphemeIsCancelledIsNotFiledUnderTheEmptyMorpheme() throws Exception {
        // Recording runs on its own thread because it shows modal Input dialogs that block until
        // answered; this thread cancels two of them, and the 120-second wait turns a hang into a
        // failure and rethrows any exception from the recording.
        FutureTask<Boolean> recording = new FutureTask<>(
                () -> record("zzkindqq", "N", "kind", "zz", "qq", "", "M1", "1150", "1250", 1));
        new Thread(recording).start();
        TestSupport.press("Input", "Cancel");
        TestSupport.press("Input", "Cancel");
        recording.get(120, TimeUnit.SECONDS);

        // A cancelled morpheme leaves the affix's morpheme ID at 0 instead of pointing at a row
        // for an empty morpheme.
        assertEquals(List.of("0"), rows("SELECT SuffixMorphemeID FROM suffix WHERE Suffix='qq'"));
        assertEquals(List.of("0"), rows("SELECT PrefixMorphemeID FROM prefix WHERE Prefix='zz'"));
    }

    @Test
    void anUnreachableDatabaseGivesNoResultsInsteadOfACrash() {
        // No database is expected at this URL, so each call below must return false, 0, 0 or an
        // empty string instead of throwing.
        DB db = new DB("jdbc:mysql://localhost:1/morphilo", "secret", "morphilo");

        assertFalse(db.getEntry("SELECT ID FROM word"));
        assertEquals(0, db.getID("SELECT ID FROM word"));
        assertEquals(0, db.setEntryInsert("INSERT INTO head (head) VALUES (?)", "N"));
        assertEquals("", db.getSelectContent("SELECT ID FROM word"));
    }
}
