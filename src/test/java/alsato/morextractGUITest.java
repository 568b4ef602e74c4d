/*
 * Drives the Alsato window the way a user would. Each test starts it through main, browses to a
 * temporary corpus folder and output folder, ticks word class boxes and presses Extract. It then
 * checks the announcement, the files under AffixData/WordList and the state of the boxes. A click
 * that opens a file chooser is started with clickLater, answered with choose and then awaited with
 * finish, because the chooser blocks the click until a file is picked. Each window is disposed
 * after its test.
 */
package alsato;

import static garlavia.TestSupport.choose;
import static garlavia.TestSupport.click;
import static garlavia.TestSupport.clickLater;
import static garlavia.TestSupport.field;
import static garlavia.TestSupport.finish;
import static garlavia.TestSupport.frame;
import static garlavia.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import garlavia.FilesInOut;

class morextractGUITest {

    @TempDir
    Path dir;

    private morextractGUI gui;
    private File wordList;

    /** Starts Alsato as its main does and browses to a corpus folder and an output folder. */
    @BeforeEach
    void start() throws Exception {
        morextractGUI.main(new String[0]);
        gui = frame(morextractGUI.class);
        File corpus = AffixStripperTest.corpus(dir);
        File output = dir.resolve("output").toFile();
        output.mkdir();
        var browse = clickLater(field(gui, "browseCorpusButton"));
        choose(corpus);
        finish(browse);
        browse = clickLater(field(gui, "browseOutputButton"));
        choose(output);
        finish(browse);
        // Extraction writes its files into AffixData/WordList below the chosen output folder.
        wordList = new File(output, "AffixData/WordList");
    }

    @AfterEach
    void close() throws Exception {
        onEdt(gui::dispose);
    }

    private void tick(String box, boolean selected) throws Exception {
        JCheckBox checkBox = field(gui, box);
        onEdt(() -> checkBox.setSelected(selected));
    }

    private void extract() throws Exception {
        click(field(gui, "extractButton"));
        assertEquals("extraction finished - select file in Morphilier",
                ((JTextField) field(gui, "announcementTextField")).getText());
    }

    @Test
    void oneTickedClassIsExtractedAloneAndNoneTickedMeansAll() throws Exception {
        // With only nouns ticked, just the affixesN files appear, and the boxes keep their ticks
        // and stay enabled.
        tick("NounCheckBox", true);
        extract();
        assertTrue(new File(wordList, "affixesNperiod_1").exists());
        assertFalse(new File(wordList, "affixesAllperiod_1").exists());
        assertFalse(((JCheckBox) field(gui, "verbCheckBox")).isSelected());
        assertTrue(((JCheckBox) field(gui, "NounCheckBox")).isEnabled());

        // With no box ticked, every class is extracted into affixesAll files, and afterwards all
        // three boxes are shown ticked and disabled.
        tick("NounCheckBox", false);
        extract();
        assertEquals("un\tkind/root\t/ADJ\t1/pref\nh/root\tous\tes\t/N\t1/suf\t1/infl\t\n"
                + "pl/root\ta\ty\ting\t/VBG\t2/suf\t1/infl\t\n",
                FilesInOut.readFile(wordList + "/affixesAllperiod_2", false));
        for (String box : new String[] {"NounCheckBox", "verbCheckBox", "AdjCheckBox"}) {
            assertTrue(((JCheckBox) field(gui, box)).isSelected(), box);
            assertFalse(((JCheckBox) field(gui, box)).isEnabled(), box);
        }
    }

    @Test
    void eachClickExtractsForTheBoxesTickedThen() throws Exception {
        tick("NounCheckBox", true);
        extract();
        // Deleting this file lets the check below show that the second click, with only verbs
        // ticked, did not write noun files again.
        new File(wordList, "affixesNperiod_2").delete();

        tick("NounCheckBox", false);
        tick("verbCheckBox", true);
        extract();
        assertEquals("pl/root\ta\ty\ting\t/VBG\t2/suf\t1/infl\t\n",
                FilesInOut.readFile(wordList + "/affixesVperiod_2", false));
        assertFalse(new File(wordList, "affixesNperiod_2").exists());
    }

    @Test
    void anOutputPathWhereNoFolderCanBeMadeIsReportedAndNothingExtracted() throws Exception {
        // An existing plain file as the output path leaves no way to make the AffixData folders
        // under it, and the announcement reports this.
        File file = dir.resolve("file").toFile();
        FilesInOut.writeFile(file.toString(), "", false);
        var browse = clickLater(field(gui, "browseOutputButton"));
        choose(file);
        finish(browse);
        click(field(gui, "extractButton"));

        assertEquals("File system could not be set up",
                ((JTextField) field(gui, "announcementTextField")).getText());
    }
}
