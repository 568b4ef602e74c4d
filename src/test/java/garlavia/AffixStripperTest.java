/*
 * Runs AffixStripper directly on a single corpus file, using the temporary folder both as corpus
 * folder and as output folder, so the affix files land in its WordList subfolder. The first case
 * checks that houses gets an inflection column while goodnes beside it does not. The second checks
 * that, with N and V requested, the noun with a prefix and suffix and the verb playing share the
 * affixesN file.
 */
package garlavia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AffixStripperTest {

    @Test
    void anInflectionIsHeldBackForTheWordItIsPartOfOnly(@TempDir Path dir) {
        FilesInOut.writeFile(dir + "/text-1750.pos", "goodnes/N\nhouses/N\n", false);
        new File(dir.toFile(), "WordList").mkdir();
        AffixStripper stripper = new AffixStripper(new ArrayList<>(List.of("N")), dir.toString());
        stripper.findAffixes(stripper.readCorpora(dir + File.separator));

        assertEquals("good/root\tnes\t/N\t1/suf\nh/root\tous\tes\t/N\t1/suf\t1/infl\t\n",
                FilesInOut.readFile(dir + "/WordList/affixesNperiod_1", false));
    }

    @Test
    void twoClassesAreExtractedTogetherAndAWordKeepsItsPrefixAndSuffix(@TempDir Path dir) {
        FilesInOut.writeFile(dir + "/text-1750.pos", "unkindness/N\nplaying/VBG\nhappy/ADJ\n", false);
        new File(dir.toFile(), "WordList").mkdir();
        AffixStripper stripper = new AffixStripper(new ArrayList<>(List.of("N", "V")), dir.toString());
        stripper.findAffixes(stripper.readCorpora(dir + File.separator));

        assertEquals("un\tkind/root\tness\t/N\t1/pref\t1/suf\npl/root\ta\ty\ting\t/VBG\t2/suf\t1/infl\t\n",
                FilesInOut.readFile(dir + "/WordList/affixesNperiod_1", false));
    }
}
