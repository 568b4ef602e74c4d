/*
 * Checks AffixStripper end to end on small corpora of word/TAG lines. readCorpora reads a corpus
 * folder, and findAffixes writes a word count file plus, for each requested word class and period,
 * an affix file into the WordList folder. The year in each corpus file name decides its period, so
 * text-1750 lands in period 1 and other-1850 in period 2. The expected contents show how each word
 * is split into root, affix and inflection columns.
 */
package alsato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import garlavia.FilesInOut;

class AffixStripperTest {

    @TempDir
    Path dir;

    /** Two corpus files, of the periods 1700-1769 and 1840-1914, one word/TAG a line. */
    static File corpus(Path dir) throws Exception {
        File corpus = Files.createDirectories(dir.resolve("corpus")).toFile();
        // The last line has no closing newline, yet happy/ADJ is still counted. The/D has a tag
        // outside noun, verb and adjective and is left out, so period 1 counts 3 nouns, 1 verb and
        // 1 adjective, 5 in all.
        FilesInOut.writeFile(corpus + "/text-1750.pos",
                "The/D\nkindness/N\nhouses/N\nwalked/VBD\ngoodnes/N\nhappy/ADJ", false);
        FilesInOut.writeFile(corpus + "/other-1850.pos", "unkind/ADJ\nhouses/N\nplaying/VBG\n", false);
        return corpus;
    }

    /** readCorpora, then findAffixes, as morextractGUI calls them; gives the WordList folder. */
    private File extract(File corpus, String... pos) throws Exception {
        File affixData = dir.resolve("AffixData").toFile();
        // The WordList folder is made beforehand, since the output files are written into it.
        new File(affixData, "WordList").mkdirs();
        AffixStripper stripper = new AffixStripper(new ArrayList<>(List.of(pos)), affixData.toString());
        stripper.findAffixes(stripper.readCorpora(corpus + File.separator));
        return new File(affixData, "WordList");
    }

    @Test
    void extractionWritesTheWordCountsAndTheAffixesOfEachPeriod() throws Exception {
        File wordList = extract(corpus(dir), "N");

        assertEquals("time period 1:\tnouns: 3\tverbs: 1\tadjectives: 1\ttotal: 5\n"
                + "time period 2:\tnouns: 1\tverbs: 1\tadjectives: 1\ttotal: 3\n\n\n"
                + "time period\t1\tnoun types\t3\tverb Types\t1\tadjectives\t1\ttotal\t5\n"
                + "time period\t2\tnoun types\t1\tverb Types\t1\tadjectives\t1\ttotal\t3\n",
                FilesInOut.readFile(wordList + "/wordcount", false));
        assertEquals("kind/root\tness\t/N\t1/suf\n"
                + "h/root\tous\tes\t/N\t1/suf\t1/infl\t\n"
                + "good/root\tnes\t/N\t1/suf\n",
                FilesInOut.readFile(wordList + "/affixesNperiod_1", false));
        assertEquals("h/root\tous\tes\t/N\t1/suf\t1/infl\t\n",
                FilesInOut.readFile(wordList + "/affixesNperiod_2", false));
    }

    @Test
    void anInflectionIsHeldBackForTheWordItIsPartOfOnly() throws Exception {
        File corpus = Files.createDirectories(dir.resolve("held")).toFile();
        FilesInOut.writeFile(corpus + "/text-1750.pos", "goodnes/N\nhouses/N\n", false);

        assertEquals("good/root\tnes\t/N\t1/suf\nh/root\tous\tes\t/N\t1/suf\t1/infl\t\n",
                FilesInOut.readFile(extract(corpus, "N") + "/affixesNperiod_1", false));
    }

    @Test
    void twoClassesAreExtractedTogetherAndAWordKeepsItsPrefixAndSuffix() throws Exception {
        File corpus = Files.createDirectories(dir.resolve("two")).toFile();
        FilesInOut.writeFile(corpus + "/text-1750.pos", "unkindness/N\nplaying/VBG\nhappy/ADJ\n", false);

        // With N and V requested, the verb playing lands in the same affixesN file as the noun,
        // while happy/ADJ is left out.
        assertEquals("un\tkind/root\tness\t/N\t1/pref\t1/suf\npl/root\ta\ty\ting\t/VBG\t2/suf\t1/infl\t\n",
                FilesInOut.readFile(extract(corpus, "N", "V") + "/affixesNperiod_1", false));
    }
}
