/*
 * Tests the Garlavia window, which walks through a word list file entry by entry and records each
 * accepted entry in the database. Each test resets the database, writes a list named
 * affixesNperiod_1 in the format the affix extraction produces, and opens the window through main.
 * It then sets the list path and corpus M1 and clicks Start. After pressing Ok, Skip or the
 * compound controls, it checks the shown fields, the database rows, the remaining list and the
 * skiplist. Dialogs are answered through answer and press while the click that raised them is
 * still running.
 */
package garlavia;

import static garlavia.TestSupport.answer;
import static garlavia.TestSupport.click;
import static garlavia.TestSupport.clickLater;
import static garlavia.TestSupport.field;
import static garlavia.TestSupport.finish;
import static garlavia.TestSupport.onEdt;
import static garlavia.TestSupport.press;
import static garlavia.TestSupport.record;
import static garlavia.TestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GUITest {

    /**
     * An entry lists prefix, root marked /root, suffix and inflection separated by tabs, then the
     * word class and the number of prefixes, suffixes and inflections. A compound instead joins
     * its parts with + before the classes.
     */
    static final String UNKINDNESSES = "un\tkind/root\tness\tes\t/N\t1/pref\t1/suf\t1/infl";
    static final String KINDNESS = "kind/root\tness\t/N\t1/suf";
    static final String CAREFUL = "care/root\tful\t/ADJ\t1/suf";
    static final String SUNLIGHT = "sun+light/N+N";

    @TempDir
    Path dir;

    private GUI gui;
    private File list;

    @BeforeEach
    void database() throws Exception {
        TestSupport.resetDatabase();
    }

    @AfterEach
    void close() throws Exception {
        if (gui != null) {
            onEdt(gui::dispose);
        }
    }

    private void open() throws Exception {
        GUI.main(new String[0]);
        gui = TestSupport.frame(GUI.class);
    }

    /** Starts Garlavia on a word list for the corpus preset M1; the click is left running. */
    private FutureTask<Void> startLater(String... entries) throws Exception {
        // The list gets the name of an affix file for nouns in period 1.
        list = dir.resolve("affixesNperiod_1").toFile();
        FilesInOut.writeFile(list.toString(), String.join("\n", entries) + "\n", false);
        open();
        JComboBox<?> corpus = field(gui, "corpusComboBox");
        JTextField wordList = field(gui, "wordListTextField");
        onEdt(() -> {
            wordList.setText(list.toString());
            corpus.setSelectedItem("M1");
        });
        // The Start click can raise dialogs, so it is left running for the caller to answer them
        // before finishing it.
        return clickLater(field(gui, "startManualButton"));
    }

    private void start(String... entries) throws Exception {
        finish(startLater(entries));
    }

    private String text(String name) throws Exception {
        return ((JTextField) field(gui, name)).getText();
    }

    private void select(String... radioButtons) throws Exception {
        for (String name : radioButtons) {
            JRadioButton button = field(gui, name);
            onEdt(() -> button.setSelected(true));
        }
    }

    private void ok() throws Exception {
        click(field(gui, "okButton"));
    }

    /** Marks the shown compound's parts as nouns, the compound as endocentric with a noun head, and presses its Ok. */
    private void compound(int parts) throws Exception {
        // The radio buttons are numbered from 1, one set per part of the compound.
        for (int i = 1; i <= parts; i++) {
            select("compound" + i + "NounRadioButton");
        }
        select("endocentricRadioButton", "headNounRadioButton");
        click(field(gui, "compoundOkButton"));
    }

    private String listFile() {
        return FilesInOut.readFile(list.toString(), false);
    }

    /**
     * Gives each compound with its first, second and fifth part, its type and its head.
     */
    private static final String COMPOUNDS = "SELECT c.compound, c.pos, w1.Word, w2.Word, w5.Word, t.type, h.head"
            + " FROM compound c JOIN word w1 ON c.Word1ID=w1.ID JOIN word w2 ON c.Word2ID=w2.ID"
            + " JOIN word w5 ON c.Word5ID=w5.ID JOIN types t ON c.typeID=t.ID JOIN head h ON c.headID=h.ID";

    @Test
    void startAndOkRecordADerivedWordOnceWithTheCountOfItsEntries() throws Exception {
        start(UNKINDNESSES, UNKINDNESSES, CAREFUL);
        assertEquals("unkindnesses", text("wordTextField"));
        assertEquals("un", text("prefix1CorrectTextField"));
        assertEquals("kind", text("rootCorrectTextField"));

        // Ok asks for the inflection morpheme in an Input dialog, and PL is given for es.
        FutureTask<Void> ok = clickLater(field(gui, "okButton"));
        answer("Input", "PL");
        finish(ok);

        // Two identical entries make one word row with occurrence count 2, and the list keeps only
        // the entries not yet handled.
        assertEquals(List.of("unkindnesses\tN\tkind\tness\tness\tun\tun\tes\tPL\t2\tM1"), rows(
                "SELECT w.Word, w.POS, w.root, s.Suffix, sm.SuffixMorpheme, p.Prefix, pm.PrefixMorpheme,"
                + " i.Inflection, im.inflection, o.Occurrence, co.CorpusName FROM word w"
                + " JOIN suffixposition sp ON w.SuffixPositionID=sp.ID JOIN suffix s ON sp.Suffix1ID=s.ID"
                + " JOIN suffixmorpheme sm ON s.SuffixMorphemeID=sm.ID"
                + " JOIN prefixposition pp ON w.PrefixPositionID=pp.ID JOIN prefix p ON pp.Prefix1ID=p.ID"
                + " JOIN prefixmorpheme pm ON p.PrefixMorphemeID=pm.ID"
                + " JOIN inflection i ON w.InflectionID=i.ID JOIN inflmorpheme im ON i.inflMorphemeID=im.ID"
                + " JOIN occurrences o ON o.WordID=w.ID JOIN corpora co ON o.CorporaID=co.ID"));
        assertEquals("careful", text("wordTextField"));
        assertEquals(CAREFUL + "\n", listFile());
    }

    @Test
    void aCompoundIsRecordedWithItsPartsTypeAndHead() throws Exception {
        start(SUNLIGHT, CAREFUL);
        assertEquals("sun", text("compound1TextField"));
        // Here two Ok presses are needed after the compound step before the next entry, careful,
        // is shown.
        compound(2);
        ok();
        ok();

        assertEquals(List.of("sunlight\tN+N\tsun\tlight\t\tendocentric\tN"), rows(COMPOUNDS));
        assertEquals(List.of("1\tM1"), rows("SELECT oc.Occurrence, co.CorpusName FROM occurrenceCompound oc"
                + " JOIN corpora co ON oc.CorpusID=co.ID"));
        assertEquals("careful", text("wordTextField"));
        assertEquals(CAREFUL + "\n", listFile());
    }

    @Test
    void skipWritesTheEntryToTheSkiplistAndShortensTheList() throws Exception {
        start(KINDNESS, KINDNESS, CAREFUL);
        click(field(gui, "skipEntryButton"));

        // The skiplist sits next to the list and is named after the corpus. Both copies of the
        // skipped entry go into it and leave the list.
        File skiplist = new File(dir.toFile(), "M1_skiplist");
        assertEquals(KINDNESS + "\n" + KINDNESS + "\n", FilesInOut.readFile(skiplist.toString(), false));
        assertEquals(CAREFUL + "\n", listFile());
        assertEquals("careful", text("wordTextField"));

        // Skipping the last entry empties the list and raises two File empty messages, and nothing
        // reaches the occurrences table.
        FutureTask<Void> skip = clickLater(field(gui, "skipEntryButton"));
        press("File empty", "OK");
        press("File empty", "OK");
        finish(skip);
        assertEquals(KINDNESS + "\n" + KINDNESS + "\n" + CAREFUL + "\n", FilesInOut.readFile(skiplist.toString(), false));
        assertEquals("", listFile());
        assertEquals(List.of(), rows("SELECT * FROM occurrences"));
    }

    @Test
    void entriesAlreadyStoredForThePeriodOnlyRaiseTheirCountAndLeaveTheList() throws Exception {
        // Entries already stored for M1 and that period are counted up at Start without being
        // shown, and are dropped from the list.
        record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 1);
        record("careful", "ADJ", "care", "", "ful", "", "M1", "1150", "1250", 1);
        start(KINDNESS, CAREFUL, UNKINDNESSES);

        assertEquals("unkindnesses", text("wordTextField"));
        assertEquals(UNKINDNESSES + "\n", listFile());
        assertEquals(List.of("careful\t2", "kindness\t2"), rows("SELECT w.Word, o.Occurrence FROM word w"
                + " JOIN occurrences o ON o.WordID=w.ID ORDER BY w.Word"));
    }

    @Test
    void aStoredWordWithAQuoteIsFoundAtStart() throws Exception {
        // The apostrophe in the stored word must not stop Start from finding it, so its count
        // rises to 2 and careful is shown.
        record("heav'nly", "ADJ", "heav'n", "", "ly", "", "M1", "1150", "1250", 1);
        start("heav'n/root\tly\t/ADJ\t1/suf", CAREFUL);

        assertEquals("careful", text("wordTextField"));
        assertEquals(List.of("2"), rows("SELECT Occurrence FROM occurrences"));
    }

    @Test
    void browsingToAFolderTakesTheListInIt() throws Exception {
        // Choosing the folder fills the path field with the list file inside it.
        list = dir.resolve("affixesNperiod_1").toFile();
        FilesInOut.writeFile(list.toString(), CAREFUL + "\n", false);
        open();
        FutureTask<Void> browse = clickLater(field(gui, "browseWordlistButton"));
        TestSupport.choose(dir.toFile());
        finish(browse);

        assertEquals(list.toString(), text("wordListTextField"));
    }

    @Test
    void anEmptyPathAsksForTheListAndStartsOnTheChosenOne() throws Exception {
        list = dir.resolve("affixesNperiod_1").toFile();
        FilesInOut.writeFile(list.toString(), CAREFUL + "\n", false);
        open();
        JComboBox<?> corpus = field(gui, "corpusComboBox");
        onEdt(() -> corpus.setSelectedItem("M1"));
        FutureTask<Void> start = clickLater(field(gui, "startManualButton"));
        // With no path given, Start reports an Error and then opens a chooser for the list.
        press("Error", "OK");
        TestSupport.choose(list);
        finish(start);

        assertEquals("careful", text("wordTextField"));
    }

    @Test
    void aFiveWordCompoundKeepsItsFifthPart() throws Exception {
        start("one+two+three+four+five/N+N+N+N+N", CAREFUL);
        compound(5);
        for (int i = 0; i < 5; i++) {
            ok();
        }
        // The result shows parts one, two and five, with the word being all five parts joined.
        assertEquals(List.of("onetwothreefourfive\tN+N+N+N+N\tone\ttwo\tfive\tendocentric\tN"), rows(COMPOUNDS));
    }

    @Test
    void aKnownFirstPartIsCountedAndTheCompoundStillJoinsItsParts() throws Exception {
        // sun is already stored, so one Ok suffices: the count for sun rises to 2, and light is
        // stored with count 1.
        record("sun", "N", "sun", "", "", "", "M1", "1150", "1250", 1);
        start(SUNLIGHT, CAREFUL);
        compound(2);
        ok();

        assertEquals(List.of("sunlight\tN+N\tsun\tlight\t\tendocentric\tN"), rows(COMPOUNDS));
        assertEquals(List.of("light\tlight\t1", "sun\tsun\t2"), rows("SELECT w.Word, w.root, o.Occurrence FROM word w"
                + " JOIN occurrences o ON o.WordID=w.ID ORDER BY w.Word"));
    }

    @Test
    void aStoredLastEntryEndsTheListAtStart() throws Exception {
        // When the only entry is already stored, Start counts it up, empties the list, reports
        // File empty and disables Ok.
        record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 1);
        FutureTask<Void> start = startLater(KINDNESS);
        press("File empty", "OK");
        finish(start);

        assertEquals("", listFile());
        assertEquals(List.of("2"), rows("SELECT Occurrence FROM occurrences"));
        assertFalse(((javax.swing.JButton) field(gui, "okButton")).isEnabled());
    }

    @Test
    void aCompoundAsLastEntryIsStoredAndEndsTheList() throws Exception {
        // A compound as the only entry is stored by its Ok presses, and the next Ok finds the list
        // empty.
        start(SUNLIGHT);
        compound(2);
        ok();
        FutureTask<Void> ok = clickLater(field(gui, "okButton"));
        press("File empty", "OK");
        finish(ok);

        assertEquals(List.of("sunlight\tN+N\tsun\tlight\t\tendocentric\tN"), rows(COMPOUNDS));
        assertEquals("", listFile());
    }

    @Test
    void theFirstStartAsksForTheAccessDataAndWritesDbentry() throws Exception {
        // The access data file dbentry lives in the working folder, and deleting it makes main ask
        // for the data first.
        new File("dbentry").delete();
        GUI.main(new String[0]);
        press("DB Access Data reguired", "input");
        // The answers are written to dbentry one per line, each followed by a newline.
        answer("Specify DB Access Data", TestSupport.DB_ENTRY);
        gui = TestSupport.frame(GUI.class);

        assertTrue(gui.isShowing());
        assertEquals(String.join("\n", TestSupport.DB_ENTRY) + "\n", FilesInOut.readFile("dbentry", false));
    }

    @Test
    void theFirstStartStillOpensWhenTheBrowseForAccessDataIsCancelled() throws Exception {
        new File("dbentry").delete();
        GUI.main(new String[0]);
        // Cancelling the browse still lets the window open.
        press("DB Access Data reguired", "browse");
        press("Save", "Cancel");
        gui = TestSupport.frame(GUI.class);

        assertTrue(gui.isShowing());
    }
}
