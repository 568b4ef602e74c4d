/*
 * Tests the Galdalor query window against a database filled once before all tests: five words and
 * the compound sunlight, all in corpus M1 for 1150 to 1250. The window is started through main,
 * found by its frame title and kept in a static field shared by every test. Because of this, each
 * test sets the combo boxes it relies on, and the BeforeEach step unticks the frequent query and
 * direct query boxes. Each test clicks Query and compares the whole results text, which starts
 * with a fixed heading and a summary of the settings.
 */
package galdalor;

import static garlavia.TestSupport.choose;
import static garlavia.TestSupport.click;
import static garlavia.TestSupport.clickLater;
import static garlavia.TestSupport.dialog;
import static garlavia.TestSupport.field;
import static garlavia.TestSupport.find;
import static garlavia.TestSupport.finish;
import static garlavia.TestSupport.onEdt;
import static garlavia.TestSupport.press;
import static garlavia.TestSupport.record;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import garlavia.CompoundData;
import garlavia.Occurrence;
import garlavia.TestSupport;

class SearchToolTestAppTest {

    static final String HEADING = "Query carried out on the following specifications\n";

    static SearchToolTestView view;

    /** Words and a compound recorded for M1 as Garlavia records them, then Galdalor started as its main does. */
    @BeforeAll
    static void start() throws Exception {
        TestSupport.resetDatabase();
        // kindness gets two occurrences and the other four words one each, so the token total per
        // corpus is 6 and there are 5 word types.
        record("kindness", "N", "kind", "", "ness", "", "M1", "1150", "1250", 2);
        record("careful", "ADJ", "care", "", "ful", "", "M1", "1150", "1250", 1);
        record("unkind", "ADJ", "kind", "un", "", "", "M1", "1150", "1250", 1);
        record("sun", "N", "sun", "", "", "", "M1", "1150", "1250", 1);
        record("light", "N", "light", "", "", "", "M1", "1150", "1250", 1);
        CompoundData sunlight = new CompoundData();
        // The compound has room for five parts; the unused slots hold empty classes and null
        // words.
        sunlight.setCompoundData(new String[] {"N", "N", "", "", ""}, new String[] {"sun", "light", null, null, null},
                "N", "endocentric", "M1", "1150", "1250", 1, "sunlight", "N+N");
        new Occurrence(sunlight).insertCompoundOccurrence();

        SearchToolTestApp.main(new String[0]);
        // Polls every 50 ms for at most 200 rounds, about ten seconds, until a showing frame has
        // the title; view stays null if it never appears.
        for (int i = 0; view == null && i < 200; i++) {
            Thread.sleep(50);
            for (Frame f : Frame.getFrames()) {
                if (f.isShowing() && "Morphilo: Galdalor".equals(f.getTitle())) {
                    view = (SearchToolTestView) SearchToolTestApp.getApplication().getMainView();
                }
            }
        }
    }

    @BeforeEach
    void settings() throws Exception {
        for (String box : new String[] {"frequentQueriesCheckBox", "directQueryYesCheckBox"}) {
            JCheckBox checkBox = field(view, box);
            // A click toggles the box, so it is clicked only while ticked, which leaves both boxes
            // unticked.
            if (checkBox.isSelected()) {
                click(checkBox);
            }
        }
    }

    private void choice(String comboBox, Object item) throws Exception {
        JComboBox<?> box = field(view, comboBox);
        onEdt(() -> box.setSelectedItem(item));
    }

    private String results() throws Exception {
        return ((JTextArea) field(view, "resultsTextArea")).getText();
    }

    private void query() throws Exception {
        click(field(view, "queryButton"));
    }

    @Test
    void aQueryByTheSettings() throws Exception {
        choice("mainSettingsComboBox", "deriv. suffixes");
        choice("typesTokensComboBox", "tokens");
        choice("concreteComboBox", "morpheme");
        choice("corpusComboBox", "all");
        query();

        // These are suffix morpheme tokens: ful once, from careful, and ness twice, from the two
        // kindness occurrences.
        assertEquals(HEADING + "Morphemic derivational suffix tokens selected\nall Corpus/ora selected\n"
                + "SuffixMorpheme\tsum(occurrences.Occurrence)\tCorpusName\tYearBegin\tYearEnd\t\n"
                + "ful\t1\tM1\t1150\t1250\t\nness\t2\tM1\t1150\t1250\t\n", results());
    }

    @Test
    void aFrequentQuery() throws Exception {
        click(field(view, "frequentQueriesCheckBox"));
        JComboBox<?> frequent = field(view, "frequentQueriesComboBox");
        // Index 2 of the frequent queries list is the words-per-corpus query, whose single row
        // sums every occurrence to 6.
        onEdt(() -> frequent.setSelectedIndex(2));
        query();

        assertEquals(HEADING + "Number of word per corpus\n\n"
                + "sum(occurrences.Occurrence)\tCorpusName\tYearBegin\tYearEnd\t\n6\tM1\t1150\t1250\t\n", results());
    }

    @Test
    void aTypedStatementRunsWhateverTheSettingsHold() throws Exception {
        choice("mainSettingsComboBox", "compounds");
        choice("corpusComboBox", "all");
        click(field(view, "directQueryYesCheckBox"));
        String sql = "SELECT compound, pos FROM compound";
        JTextArea sqlTextArea = field(view, "sqlTextArea");
        onEdt(() -> sqlTextArea.setText(sql));
        query();

        // The typed statement runs in place of the compounds settings, and it follows the heading
        // with no line break before the column row.
        assertEquals(HEADING + sql + "compound\tpos\t\nsunlight\tN+N\t\n", results());
    }

    @Test
    void theResultsAreSavedToAFile(@TempDir Path dir) throws Exception {
        choice("mainSettingsComboBox", "words");
        choice("typesTokensComboBox", "types");
        choice("corpusComboBox", "M1");
        query();
        assertTrue(results().endsWith("count(word.Word)\tCorpusName\tYearBegin\tYearEnd\t\n5\tM1\t1150\t1250\t\n"),
                results());

        File saved = dir.resolve("results.txt").toFile();
        // Save opens a file chooser that blocks the click, so the click runs later while choose
        // picks the target.
        FutureTask<Void> save = clickLater(field(view, "saveButton"));
        choose(saved);
        finish(save);
        // readFile ends every line with a newline, as the results text already does, so the two
        // must match exactly.
        assertEquals(results(), garlavia.FilesInOut.readFile(saved.toString(), false));
    }

    @Test
    void newAsksToSaveAndResetsTheSettings() throws Exception {
        resetByNew("No");
    }

    /** Yes, then Cancel in the file dialog: nothing is saved and the window is reset all the same. */
    @Test
    void newResetsWhenTheSaveIsCancelled() throws Exception {
        resetByNew("Yes", "Cancel");
    }

    /**
     * Each answer presses a button in a dialog titled Save. No skips saving, while Yes leads to a
     * file dialog where Cancel is pressed. In both cases the results are cleared, and the combo
     * boxes and the SQL text go back to their starting values.
     */
    private void resetByNew(String... answers) throws Exception {
        choice("typesTokensComboBox", "types");
        choice("mainSettingsComboBox", "inflections");
        query();
        FutureTask<Void> reset = clickLater(field(view, "newButton"));
        for (String answer : answers) {
            press("Save", answer);
        }
        finish(reset);

        assertEquals("", results());
        assertEquals("tokens", ((JComboBox<?>) field(view, "typesTokensComboBox")).getSelectedItem());
        assertEquals("deriv. suffixes", ((JComboBox<?>) field(view, "mainSettingsComboBox")).getSelectedItem());
        assertEquals("Enter SQL statement here", ((JTextArea) field(view, "sqlTextArea")).getText());
    }

    @Test
    void helpAboutShowsTheProgramAndCloses() throws Exception {
        JMenuItem about = null;
        for (int i = 0; i < view.getMenuBar().getMenuCount(); i++) {
            for (int j = 0; j < view.getMenuBar().getMenu(i).getItemCount(); j++) {
                if ("About...".equals(view.getMenuBar().getMenu(i).getItem(j).getText())) {
                    about = view.getMenuBar().getMenu(i).getItem(j);
                }
            }
        }
        FutureTask<Void> show = clickLater(about);
        // The About dialog is titled with the application title, here Morphilo: Galdalor.
        var box = dialog("Morphilo: Galdalor");
        StringBuilder labels = new StringBuilder();
        for (JLabel label : find(box, JLabel.class)) {
            labels.append(label.getText()).append("\n");
        }
        assertTrue(labels.toString().contains("Version 1.0"), labels.toString());
        // Close disposes the dialog, which lets the modal show return and the About click finish.
        press("Morphilo: Galdalor", "Close");
        finish(show);
    }
}
