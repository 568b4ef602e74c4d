/*
 * Reads part-of-speech-tagged corpus files, pools them into up to four periods and writes word and
 * type counts. It then strips inflections, derivational suffixes and prefixes from tagged words of
 * the chosen classes. readCorpora builds the period texts and the count file. findAffixes takes
 * that list, builds longest-first prefix and suffix arrays from PrefixEnum and SuffixEnum, and
 * runs findPrefSuf once per period, writing one affix file for each. A period is a
 * newline-separated list of word/TAG lines, and results are tab-separated lines. The pos and
 * outputName fields are shared by these steps and are set by the two-argument constructor.
 */
package garlavia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

/**
 * Contains an algorithm to identify affixes
 * and separate them.
 *
 */
public class AffixStripper {

    /**
     * Denotes word classes (N: nouns, V: verbs, A: adjectives, All: all of them).
     */
    private ArrayList<String> pos = new ArrayList<>();
    
    /**
     * The output path.
     */
    private String outputName = "";

    /**
     * Standard constructor.
     */
    public AffixStripper() {
    }

    /**
     * Constructor.
     *
     * @param pos the word class
     * @param outputName the name of the called output corpus
     */
    public AffixStripper(ArrayList<String> pos, String outputName) {
        // pos is kept by reference, not copied, so later changes to the caller's list change which
        // classes are handled.
        this.pos = pos;
        // Every output file name is appended straight to this value, so with outputName "out" and
        // a slash separator the count file is out/WordList/wordcount.
        this.outputName = outputName + File.separator + "WordList" + File.separator;
    }

    /**
     * Reads a set of corpora, sorts the text into periods, and returns these periods.
     *
     * @param corpusPath the path to the corpus files.
     * @return corpora per period
     */
    protected ArrayList<String> readCorpora(String corpusPath) {
        // Holds one string per non-empty period, in period order 1 to 4. The same list is
        // returned.
        ArrayList<String> corporaPerPeriod = new ArrayList<>();

        // Each period collects the full text of its files by concatenation, in the order
        // directory.list() gives them, which File does not promise to be sorted.
        String period_1 = "";
        String period_2 = "";
        String period_3 = "";
        String period_4 = "";

        // File.list() returns null when the path is not a readable directory, so the loop needs an
        // existing directory. corpusPath must also end with a separator, since file paths are
        // built as corpusPath + s.
        File directory = new File(corpusPath);
        String[] subCorpora = directory.list();
        for (String s : subCorpora) {
            int year = 0;
            // The year is taken from the four characters after the first hyphen: for
            // "text-1745.pos" it is "1745". Without a hyphen, indexOf gives -1, so the first four
            // characters are read. A name with fewer than four characters at that point throws
            // StringIndexOutOfBoundsException, which is not caught.
            int beginYear = s.indexOf("-") + 1;
            String y = s.substring(beginYear, beginYear + 4);
            // replace changes every x, so "172x" becomes "1720" and "17xx" becomes "1700".
            if (y.endsWith("x")) {
                y = y.replace("x", "0");
            }
            // A non-numeric year leaves 0, which falls in none of the year ranges below, so such a
            // file can be placed only by its name ending.
            try {
                year = Integer.parseInt(y);
            } catch (NumberFormatException nfe) {
                // year stays 0.
            }

            // Name endings are tested before years, so a file with a matching ending goes to that
            // period whatever its year. Only files matching no ending are placed by year, and
            // period 4 can be reached by ending alone.
            if (s.endsWith(".m1.pos") || s.endsWith(".mx1.pos")) {
                period_1 += FilesInOut.readFile(corpusPath + s, false);
            } else if (s.endsWith(".m2.pos") || s.endsWith(".m23.pos") || s.endsWith(".m24.pos")) {
                period_2 += FilesInOut.readFile(corpusPath + s, false);
            } else if (s.endsWith(".m3.pos") || s.endsWith(".m34.pos")) {
                period_3 += FilesInOut.readFile(corpusPath + s, false);
            } else if (s.endsWith(".m4.pos") || s.endsWith(".mx4.pos")) {
                period_4 += FilesInOut.readFile(corpusPath + s, false);
            } else if (s.endsWith("-e1-h.pos") || s.endsWith("-e1-p1.pos") || s.endsWith("-e1-p2.pos")) {
                period_1 += FilesInOut.readFile(corpusPath + s, false);
            } else if (s.endsWith("-e2-h.pos") || s.endsWith("-e2-p1.pos") || s.endsWith("-e2-p2.pos")) {
                period_2 += FilesInOut.readFile(corpusPath + s, false);
            } else if (s.endsWith("-e3-h.pos") || s.endsWith("-e3-p1.pos") || s.endsWith("-e3-p2.pos")) {
                period_3 += FilesInOut.readFile(corpusPath + s, false);
            } else if (year >= 1700 && year <= 1769) {
                period_1 += FilesInOut.readFile(corpusPath + s, false);
            } else if (year >= 1770 && year <= 1839) {
                period_2 += FilesInOut.readFile(corpusPath + s, false);
            } else if (year >= 1840 && year <= 1914) {
                period_3 += FilesInOut.readFile(corpusPath + s, false);
            } else if (s.endsWith(".*")) {
                continue;
            } else {
                // Such a file is reported on the console and its text is not read.
                System.out.println("file not applicable to chosen corpus sample");
            }
        }

        // Empty periods are left out, so list positions are not fixed period numbers: if only
        // periods 2 and 4 have text, the list has two entries, labelled below as time period 1 and
        // 2.
        if (!period_1.isEmpty()) {
            corporaPerPeriod.add(period_1);
        }

        if (!period_2.isEmpty()) {
            corporaPerPeriod.add(period_2);
        }

        if (!period_3.isEmpty()) {
            corporaPerPeriod.add(period_3);
        }

        if (!period_4.isEmpty()) {
            corporaPerPeriod.add(period_4);
        }
        
        // Both reports gain one line per non-empty period and are written together after the loop.
        String wordCounts = "";
        String wordTypes = "";
        int periods = 0;

        for (int i = 0; i < corporaPerPeriod.size(); i++) {
            // Each line of a period text is taken as one token, expected as word/TAG.
            String[] wordSet = arrangeData(corporaPerPeriod.get(i));
            periods += 1;
            int totalWords = 0;
            int verbs = 0;
            int nouns = 0;
            int adjectives = 0;
            // Types are distinct whole lines, word plus tag, compared case-sensitively, so
            // "House/NN" and "house/NN" count as two noun types.
            TreeSet totalTypes = new TreeSet();
            TreeSet nounTypes = new TreeSet();
            TreeSet verbTypes = new TreeSet();
            TreeSet adjecTypes = new TreeSet();
            
            for (String word : wordSet) {
                // The pattern looks for a slash followed by N, V or ADJ anywhere in the line, so
                // any tag starting with those letters counts. A line with none of them adds to no
                // counter or set.
                if (word.matches(".*/(N|V|ADJ).*")) {
                    totalWords += 1;
                }
                if (word.matches(".*/N.*")) {
                    nouns += 1;
                }
                if (word.matches(".*/V.*")) {
                    verbs += 1;
                }
                if (word.matches(".*/ADJ.*")) {
                    adjectives += 1;
                }
                
                if (word.matches(".*/(N|V|ADJ).*")) {
                    totalTypes.add(word);
                }
                if (word.matches(".*/N.*")) {
                    nounTypes.add(word);
                }
                if (word.matches(".*/V.*")) {
                    verbTypes.add(word);
                }
                if (word.matches(".*/ADJ.*")) {
                    adjecTypes.add(word);
                }
            }

            // Example: 5 nouns, 3 verbs and 2 adjectives in the first list entry give "time period
            // 1:" followed by tab-separated fields ending in "total: 10", when each line matched a
            // single class.
            wordCounts += "time period " + periods + ":" + "\t" + "nouns: " + nouns + "\t" + "verbs: " + verbs + "\t" + "adjectives: " + adjectives + "\t" + "total: " + totalWords + "\n";
            wordTypes += "time period" + "\t" + periods + "\t" + "noun types" + "\t" + nounTypes.size() + "\t" + "verb Types" + "\t" + verbTypes.size() + "\t" + "adjectives" + "\t" + adjecTypes.size() + "\t" + "total" + "\t" + totalTypes.size() + "\n";
        }

        // The file holds the count lines, two blank lines, then the type lines.
        FilesInOut.writeFile(outputName + "wordcount", wordCounts + "\n\n" + wordTypes, false);
        
        // The list has the shape findAffixes takes: one entry per non-empty period.
        return corporaPerPeriod;
    }

    /**
     * Finds prefixes and suffixes per period given in the corpora ArrayList.
     *
     * @param corpus the corpus text per period
     */
    protected void findAffixes(ArrayList<String> corpus) {

        // Both strings list the enum values separated by single spaces, in declaration order.
        // convertAffixes later sorts them longest-first.
        String suffixDerivAll = getAllSuffixes();
        String prefixDerivAll = getAllPrefixes();

        // findPrefSuf gets pos and all data as arguments and keeps no state, so this instance's
        // fields do not affect the result. The file name below uses this object's outputName.
        AffixStripper affixes = new AffixStripper(pos, outputName);

        int j = 0;

        System.out.println("Periods: " + corpus.size());

        for (int i = 0; i < corpus.size(); i++) {
            // j is the 1-based position in the list, so it matches the period labels in the count
            // file rather than fixed period numbers.
            j = i + 1;
            // The name uses only the first word class, e.g. outputName + "affixesNperiod_1" for
            // pos [N, V], and pos must not be empty. The affix arrays are rebuilt on each pass,
            // sorted longest-first so that longer affixes are tried before shorter endings they
            // contain.
            FilesInOut.writeFile(outputName + "affixes" + pos.get(0) + "period_" + j, affixes.findPrefSuf(convertAffixes(prefixDerivAll), convertAffixes(suffixDerivAll), pos, arrangeData(corpus.get(i))), false);
        }

    }

    /**
     * Identifies prefix and suffix combinations.
     *
     * @param prefixList prefixes available
     * @param suffixList suffixes available
     * @param pos word class
     * @param corpus word list
     * @return the word list with identified affixes
     */
    private String findPrefSuf(String[] prefixList, String[] suffixList, ArrayList<String> pos, String[] corpus) {
        // The counters and chains belong to one word and are reset at the start of each word.
        // affixesFound gathers every output line.
        int inflCounter = 0;
        int derivCounterSuffix = 0;
        int derivCounterPrefix = 0;
        String suffixChain = "";
        String inflChain = "";
        String affixesFound = "";
        // inflections is built from pos below and is reordered in place during the scan.
        // noInflections collects the inflections blocked for the current word.
        ArrayList<String> inflections = new ArrayList<>();
        ArrayList<String> suffixArrayList = new ArrayList<>();
        ArrayList<String> noInflections = new ArrayList<>();
        // The suffix and prefix lists keep the longest-first order of their arrays, and that order
        // decides which affix each stage loop tries first.
        suffixArrayList = stringToArrayList(suffixList);
        String prefixChain = "";
        String prefixesFound = "";
        ArrayList<String> prefixArrayList = new ArrayList<>();
        prefixArrayList = stringToArrayList(prefixList);
        Boolean isInfl = false;

        // wordClass is a regex tail that begins with the tag slash and is appended to every stage
        // pattern, so a word can match a stage only while it still carries its tag. Example: pos
        // [N, V] fails the three single-class tests, the All test and the two earlier pairs, and
        // reaches the N and V branch with "/(N|V).*".
        String wordClass = "";
        // A single class takes its own branch, two classes the branch of both, and all three the
        // branch of "All".
        if (pos.contains("N") && pos.size() == 1) {
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/N.*";
        } else if (pos.contains("V") && pos.size() == 1) {
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("es");
            inflections.add("s");
            wordClass = "/V.*";
        } else if (pos.contains("A") && pos.size() == 1) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            wordClass = "/ADJ.*";
        } else if (pos.contains("All") || pos.size() == 3) {
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("er");
            inflections.add("es");
            inflections.add("en");
            inflections.add("s");
            wordClass = "/(N|V|ADJ).*";
        } else if (pos.contains("A") && pos.contains("V")) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("es");
            inflections.add("s");
            wordClass = "/(ADJ|V).*";
        } else if (pos.contains("A") && pos.contains("N")) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/(N|ADJ).*";
        } else if (pos.contains("V") && pos.contains("N")) {
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("es");
            inflections.add("s");
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/(N|V).*";
        } else {
            inflections.add("");
        }

        // Each word passes through three stages, inflection, suffix and prefix, each working on
        // the string the last stage left. Counters, chains and the blocked list are reset first so
        // nothing carries over between words.
        for (String wordInCorpus : corpus) {
            String tag = "";
            derivCounterSuffix = 0;
            inflCounter = 0;
            suffixChain = "";
            inflChain = "";
            isInfl = false;
            derivCounterPrefix = 0;
            prefixChain = "";
            noInflections.clear();

            for (int i = 0; i < inflections.size(); i++) {
                int tagBegin;
                // The inflection must sit right before the tag, e.g. "walked/VVD" matches
                // ".*ed/V.*". Inflections and affixes are used as regex fragments, so they need to
                // be free of regex metacharacters to match literally.
                if (wordInCorpus.matches(".*" + inflections.get(i) + wordClass)) {
                    // The tag starts at the first slash, so a word holding a slash of its own is
                    // split there.
                    tagBegin = wordInCorpus.indexOf("/");
                    tag = wordInCorpus.substring(tagBegin);
                    // Here the tag keeps its leading "/". In the suffix and prefix stages it is
                    // stored without it, which is why tag is reset after this loop.
                    wordInCorpus = wordInCorpus.substring(0, tagBegin).toLowerCase();
                    for (int j = 0; j < suffixArrayList.size(); j++) {
                        // An inflection is blocked for this word when a longer listed suffix also
                        // ends it.
                        if (wordInCorpus.endsWith(suffixArrayList.get(j))) {
                            if (suffixArrayList.get(j).length() > inflections.get(i).length()) {
                                noInflections.add(inflections.get(i));
                            }
                        }
                    }
                    if (noInflections.isEmpty() || !noInflections.contains(inflections.get(i))) {

                        int wordlength;
                        // Example: "Walked/VVD" with "ed" becomes "walked", then "walk", with
                        // inflChain "ed\t" and inflCounter 1.
                        wordlength = wordInCorpus.length() - inflections.get(i).length();
                        wordInCorpus = wordInCorpus.substring(0, wordlength);
                        inflChain = inflChain + inflections.get(i) + "\t";
                        inflCounter = inflCounter + 1;
                        isInfl = true;
                        // After a cut, the list is reordered with StringLengthComparator and the
                        // index loop goes on at i + 1 of the new order. Further inflections can
                        // therefore be cut from the same word, each adding one to inflCounter.
                        Collections.sort(inflections, new StringLengthComparator());
                    }
                    // The tag is put back, whether the inflection was cut or blocked, so the next
                    // inflection regex and the suffix stage can still test the word class.
                    wordInCorpus = wordInCorpus + tag;
                }
            }

            tag = "";

            // Suffixes are tried longest-first. The first matching pattern strips the tag, saves
            // it without its slash, lowercases the word and cuts that suffix. With a non-empty
            // wordClass, the word then has no slash, so later patterns here cannot match, and the
            // while loop below does any further cutting.
            for (int x = 0; x < suffixArrayList.size(); x++) {
                int wordlength;
                int tagBegin;
                if (wordInCorpus.matches(".*" + suffixArrayList.get(x) + wordClass)) {
                    tagBegin = wordInCorpus.indexOf("/");
                    tag = wordInCorpus.substring(tagBegin + 1);
                    wordInCorpus = wordInCorpus.substring(0, tagBegin).toLowerCase();
                    wordlength = wordInCorpus.length() - suffixArrayList.get(x).length();
                    // A suffix as long as the remaining word is not cut, and the loop ends. The
                    // word has already lost its tag, so no later pattern matches it and, with no
                    // cut counted, it adds no output line.
                    if (suffixArrayList.get(x).length() >= wordInCorpus.length()) {
                        break;
                    } else {
                        wordInCorpus = wordInCorpus.substring(0, wordlength);
                        suffixChain = suffixChain + suffixArrayList.get(x) + "\t";
                        derivCounterSuffix = derivCounterSuffix + 1;
                        int numberSuffixes = 0;

                        // Strips any listed suffix that ends the root, going back to the longest
                        // after each cut. The strict length test keeps at least one letter.
                        // Example with a list holding "ness" and "ful": "hopefulness" loses "ness"
                        // above, then "ful" here, leaving "hope" and suffixChain "ness\tful\t".
                        while (numberSuffixes < suffixArrayList.size()) {
                            if (wordInCorpus.endsWith(suffixArrayList.get(numberSuffixes)) && suffixArrayList.get(numberSuffixes).length() < wordInCorpus.length()) {
                                wordlength = wordInCorpus.length() - suffixArrayList.get(numberSuffixes).length();
                                wordInCorpus = wordInCorpus.substring(0, wordlength);
                                suffixChain = suffixChain + suffixArrayList.get(numberSuffixes) + "\t";
                                derivCounterSuffix = derivCounterSuffix + 1;
                                numberSuffixes = 0;
                            } else {
                                numberSuffixes++;
                            }
                        }
                    }
                }
            }

            // The prefix pattern requires the tag, so a word that lost it to a suffix cut gets it
            // back for this stage, and loses it again after it.
            if (derivCounterSuffix > 0) {
                wordInCorpus = wordInCorpus + "/" + tag;
            }
            // matches anchors both ends, so a prefix must start the whole string. As in the suffix
            // stage, the first matching pattern removes the tag and cuts the prefix, and the while
            // loop removes further leading prefixes, going back to the longest each time.
            for (int i = 0; i < prefixArrayList.size(); i++) {
                int tagBegin;
                if (wordInCorpus.matches(prefixArrayList.get(i) + ".*" + wordClass)) {
                    tagBegin = wordInCorpus.indexOf("/");
                    tag = wordInCorpus.substring(tagBegin + 1);
                    wordInCorpus = wordInCorpus.substring(0, tagBegin).toLowerCase();
                    // A prefix covering the whole word is not cut, but the tag is already gone at
                    // this point.
                    if (prefixArrayList.get(i).length() >= wordInCorpus.length()) {
                        break;
                    } else {
                        wordInCorpus = wordInCorpus.substring(prefixArrayList.get(i).length(), wordInCorpus.length());
                        prefixChain = prefixChain + prefixArrayList.get(i) + "\t";
                        derivCounterPrefix = derivCounterPrefix + 1;
                        int numberPrefixes = 0;

                        while (numberPrefixes < prefixArrayList.size()) {
                            if (wordInCorpus.startsWith(prefixArrayList.get(numberPrefixes)) && prefixArrayList.get(numberPrefixes).length() < wordInCorpus.length()) {
                                wordInCorpus = wordInCorpus.substring(prefixArrayList.get(numberPrefixes).length(), wordInCorpus.length());
                                prefixChain = prefixChain + prefixArrayList.get(numberPrefixes) + "\t";
                                derivCounterPrefix = derivCounterPrefix + 1;
                                numberPrefixes = 0;
                            } else {
                                numberPrefixes++;
                            }
                        }
                    }
                }
            }
            // A word with suffix cuts but no prefix cut still has the tag restored above, so it is
            // removed here to print the root bare.
            if (derivCounterSuffix > 0 && wordInCorpus.contains("/")) {
                wordInCorpus = wordInCorpus.substring(0, wordInCorpus.indexOf("/"));
            }

            // A word still carrying a tag of the chosen classes had no derivational cut and is
            // skipped. Words of other classes pass this test but have zero counts and add nothing,
            // so inflection alone never yields a line.
            if (!wordInCorpus.matches(".*" + wordClass)) {
                if (derivCounterSuffix > 0 && derivCounterPrefix > 0) {
                    if (isInfl) {
                        // Layout: prefixes in stripping order, which is their written order; the
                        // root marked /root; suffixes reversed by reorderList into written order;
                        // inflections; the tag with a slash; then the counts.
                        affixesFound = affixesFound + prefixChain + wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + inflChain + "/" + tag + "\t" + derivCounterPrefix + "/pref" + "\t" + derivCounterSuffix + "/suf" + "\t" + inflCounter + "/infl" + "\t" + "\n";
                    } else {
                        // Example: prefixChain "un\t", root "hope", suffixChain "ness\tful\t" and
                        // tag "NN" give "un\thope/root\tful\tness\t/NN\t1/pref\t2/suf\n".
                        affixesFound = affixesFound + prefixChain + wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + "/" + tag + "\t" + derivCounterPrefix + "/pref" + "\t" + derivCounterSuffix + "/suf" + "\n";
                    }
                } else if (derivCounterSuffix > 0) {
                    // Without prefix cuts, the line starts at the root and has no /pref count.
                    if (isInfl) {
                        affixesFound = affixesFound + wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + inflChain + "/" + tag + "\t" + derivCounterSuffix + "/suf" + "\t" + inflCounter + "/infl" + "\t" + "\n";
                    } else {
                        affixesFound = affixesFound + wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + "/" + tag + "\t" + derivCounterSuffix + "/suf" + "\n";
                    }
                } else if (derivCounterPrefix > 0) {
                    // Without suffix cuts, the suffix field is left out and the inflections or tag
                    // follow the root directly.
                    if (isInfl) {
                        affixesFound = affixesFound + prefixChain + wordInCorpus + "/root" + "\t" + inflChain + "/" + tag + "\t" + derivCounterPrefix + "/pref" + "\t" + inflCounter + "/infl" + "\t" + "\n";
                    } else {
                        affixesFound = affixesFound + prefixChain + wordInCorpus + "/root" + "\t" + "/" + tag + "\t" + derivCounterPrefix + "/pref" + "\n";
                    }
                }

            }
        }
        // One line for each word with at least one derivational cut, or an empty string if there
        // is none.
        return affixesFound;
    }

    /**
     * Determines number of unique affixes in word lists.
     *
     * @param processAffixes the stripped list of words with affixes identified
     * @param affixList the affixes available
     * @return the number of types found (with affixes expressed as string).
     */
    private String getTypes(String processAffixes, String[] affixList) {
        // Counts the listed affixes that appear as a whole tab-separated field. Each list entry is
        // tested once, so an affix counts once however often it occurs. Example:
        // "ful\tness\tful\t" with list [ness, ful, ly] returns "2\nness\nful\n".
        int typeCounter = 0;
        String typeAffixes = "";

        for (String affix : affixList) {
            // The text is split again for every affix, and a field must equal the affix exactly,
            // so "un" does not count inside "unhope".
            if (stringToArrayList(processAffixes).contains(affix)) {
                typeCounter += 1;
                typeAffixes += affix + "\n";
            }
        }

        return typeCounter + "\n" + typeAffixes;
    }

    /**
     * Converts a string to an ArrayList (used tabs as separator).
     *
     * @param s the input string
     * @return the array list
     */
    protected ArrayList<String> stringToArrayList(String s) {
        // split drops trailing empty fields, so "a\tb\t" gives [a, b], while an empty string gives
        // a one-element list holding an empty string.
        String[] parts = s.split("\t");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            list.add(parts[i]);
        }
        return list;
    }

    /**
     * Converts a string array to an ArrayList.
     *
     * @param s the string array
     * @return the array list
     */
    protected ArrayList<String> stringToArrayList(String[] s) {
        ArrayList<String> list = new ArrayList<>();
        // Arrays.asList is a fixed-size view of the array. Copying it into a new ArrayList gives a
        // list that can grow and is separate from the array.
        list.addAll(Arrays.asList(s));

        return list;
    }

    /**
     * Splits a string consisting of a word list.
     *
     * @param s the word list
     * @return the arranged data
     */
    private String[] arrangeData(String s) {
        // Splitting on newline leaves any carriage return at the end of a line, and split drops
        // trailing empty lines.
        return s.split("\n");
    }

    /**
     * Sort affixes in affix list by length in descending order.
     *
     * @param s from processed word to affix array
     * @return the affix array
     */
    private String[] convertAffixes(String s) {
        // The strings from getAllPrefixes and getAllSuffixes end in a space, whose trailing empty
        // field split drops. For example, "a ab abc " becomes [abc, ab, a].
        return bubbleSort(s.split("\\s"));
    }

    /**
     * Reorders affix list in decending order (returns string).
     *
     * @param s the affix string
     * @return the affix string reordered
     */
    private String reorderList(String s) {
        // Reverses the tab-separated items and ends each with a tab: "ness\tful\t" becomes
        // "ful\tness\t". The test i + 1 > 0 is i >= 0, so the first item is included.
        String[] items = s.split("\t");
        s = "";
        for (int i = items.length - 1; i + 1 > 0; i--) {
            s = s + items[i] + "\t";
        }
        return s;
    }

    /**
     * Reorders affix list in decending order (takes and returns array).
     *
     * @param items the affix array
     * @return the affix array reordered
     */
    private String[] reorderList(String[] items) {
        String[] reordered = new String[items.length - 1];
        int j = 0;
        for (int i = items.length - 1; i > 0; i--) {
            reordered[j] = items[i];
            j++;
        }
        return reordered;
    }

    /**
     * Sorts string array in decending order (sorting algorithm Bubble sort).
     *
     * @param a the string array containing affixes
     * @return the string array sorted
     */
    private static String[] bubbleSort(String[] a) {
        // Sorts in place and returns the same array. Swapping only when the left item is strictly
        // shorter keeps equal-length items in their original order. Example: [a, abc, ab] becomes
        // [abc, ab, a].
        for (int i = a.length - 1; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                if (a[j].length() < a[j + 1].length()) {
                    String temp = a[j];
                    a[j] = a[j + 1];
                    a[j + 1] = temp;
                }
            }
        }
        return a;
    }

    /**
     * Gives number of prefixes defined in PrefixEnum.class.
     *
     * @return number of prefixes
     */
    private int getPrefixNumber() {
        // Counts the PrefixEnum values one by one, giving the same number as
        // PrefixEnum.values().length.
        int prefNum = 0;

        for (PrefixEnum s : PrefixEnum.values()) {
            prefNum++;
        }

        return prefNum;
    }

    /**
     * Gives number of suffixes.
     *
     * @return number of suffixes
     */
    private int getSuffixNumber() {
        // Counts the SuffixEnum values the same way.
        int sufNum = 0;

        for (SuffixEnum s : SuffixEnum.values()) {
            sufNum++;
        }

        return sufNum;
    }

    /**
     * Finds prefixes in word lists.
     *
     * @param word the word including prefixes
     * @return the prefix to the input word
     *
     */
    private String getPrefix(String word) {
        // Every value is tested, so when more than one prefix starts the word, the one declared
        // last in PrefixEnum is returned. With no match, the result is empty.
        String prefix = "";

        for (PrefixEnum s : PrefixEnum.values()) {
            if (word.startsWith(s.toString())) {
                prefix = s.toString();
            }
        }

        return prefix;
    }

    /**
     * Finds suffixes in word lists (matched against PrefixEnum.class at the word start).
     *
     * @param word the word including suffixes
     * @return the suffix to the input word
     */
    private String getSuffix(String word) {
        String suffix = "";

        for (PrefixEnum s : PrefixEnum.values()) {
            if (word.startsWith(s.toString())) {
                suffix = s.toString();
            }
        }

        return suffix;
    }

    /**
     * Returns all prefixes defined in PrefixEnum.class.
     *
     * @return the prefixes
     */
    private String getAllPrefixes() {
        // Each value is followed by one space, in declaration order, leaving a trailing space that
        // convertAffixes drops.
        String prefixChain = "";

        for (PrefixEnum s : PrefixEnum.values()) {
            prefixChain += s.toString() + " ";
        }

        return prefixChain;
    }

    /**
     * Returns all suffixes defined in SuffixEnum.class.
     *
     * @return the suffixes
     */
    private String getAllSuffixes() {
        // Same layout as getAllPrefixes, built from SuffixEnum.
        String suffixChain = "";

        for (SuffixEnum s : SuffixEnum.values()) {
            suffixChain += s.toString() + " ";
        }

        return suffixChain;
    }

    /**
     * Identifies suffixes of given words.
     *
     * @param suffixList list of all affixes defined
     * @param pos the word class
     * @param corpus the corpus with words
     * @return the input corpus with identified words
     */
    private String findSuffixes(String[] suffixList, ArrayList<String> pos, String[] corpus) {
        // Runs the inflection and suffix stages of findPrefSuf without the prefix stage and
        // without lowercasing. The inflections and wordClass come from the same choice of
        // branches.
        int inflCounter = 0;
        int derivCounter = 0;
        String suffixChain = "";
        String inflChain = "";
        String suffixesFound = "";
        String allSuffixes = "";
        ArrayList<String> inflections = new ArrayList<>();
        ArrayList<String> suffixArrayList = new ArrayList<>();
        ArrayList<String> noInflections = new ArrayList<>();
        suffixArrayList = stringToArrayList(suffixList);
        Boolean isInfl = false;

        String wordClass = "";
        if (pos.contains("N") && pos.size() == 1) {
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/N.*";
        } else if (pos.contains("V") && pos.size() == 1) {
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("es");
            inflections.add("s");
            wordClass = "/V.*";
        } else if (pos.contains("A") && pos.size() == 1) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            wordClass = "/ADJ.*";
        } else if (pos.contains("All") || pos.size() == 3) {
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("er");
            inflections.add("es");
            inflections.add("en");
            inflections.add("s");
            wordClass = "/(N|V|ADJ).*";
        } else if (pos.contains("A") && pos.contains("V")) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("es");
            inflections.add("s");
            wordClass = "/(ADJ|V).*";
        } else if (pos.contains("A") && pos.contains("N")) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/(N|ADJ).*";
        } else if (pos.contains("V") && pos.contains("N")) {
            inflections.add("inde");
            inflections.add("ende");
            inflections.add("and");
            inflections.add("ing");
            inflections.add("ies");
            inflections.add("eth");
            inflections.add("est");
            inflections.add("ed");
            inflections.add("en");
            inflections.add("es");
            inflections.add("s");
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/(N|V).*";
        } else {
            inflections.add("");
        }

        for (String wordInCorpus : corpus) {
            String tag = "";
            derivCounter = 0;
            inflCounter = 0;
            suffixChain = "";
            inflChain = "";
            isInfl = false;
            for (int i = 0; i < inflections.size(); i++) {
                int tagBegin;
                if (wordInCorpus.matches(".*" + inflections.get(i) + wordClass)) {
                    tagBegin = wordInCorpus.indexOf("/");
                    tag = wordInCorpus.substring(tagBegin);
                    wordInCorpus = wordInCorpus.substring(0, tagBegin);
                    for (int j = 0; j < suffixArrayList.size(); j++) {
                        if (wordInCorpus.endsWith(suffixArrayList.get(j))) {
                            if (suffixArrayList.get(j).length() > inflections.get(i).length()) {
                                noInflections.add(inflections.get(i));
                            }
                        }
                    }
                    if (noInflections.isEmpty() || !noInflections.contains(inflections.get(i))) {

                        int wordlength;
                        wordlength = wordInCorpus.length() - inflections.get(i).length();
                        wordInCorpus = wordInCorpus.substring(0, wordlength);
                        inflChain = inflChain + inflections.get(i) + "\t";
                        inflCounter = inflCounter + 1;
                        isInfl = true;
                        wordInCorpus = wordInCorpus + tag;
                        Collections.sort(inflections, new StringLengthComparator());
                    }
                }
            }

            tag = "";

            for (int x = 0; x < suffixArrayList.size(); x++) {
                int wordlength;
                int tagBegin;
                // As in findPrefSuf, the first matching suffix removes the tag, saved without its
                // slash, and the while loop cuts further suffixes, going back to the longest each
                // time.
                if (wordInCorpus.matches(".*" + suffixArrayList.get(x) + wordClass)) {
                    tagBegin = wordInCorpus.indexOf("/");
                    tag = wordInCorpus.substring(tagBegin + 1);
                    wordInCorpus = wordInCorpus.substring(0, tagBegin);
                    wordlength = wordInCorpus.length() - suffixArrayList.get(x).length();
                    if (suffixArrayList.get(x).length() >= wordInCorpus.length()) {
                        break;
                    } else {
                        wordInCorpus = wordInCorpus.substring(0, wordlength);
                        suffixChain = suffixChain + suffixArrayList.get(x) + "\t";
                        derivCounter = derivCounter + 1;
                        int numberSuffixes = 0;

                        while (numberSuffixes < suffixArrayList.size()) {
                            if (wordInCorpus.endsWith(suffixArrayList.get(numberSuffixes)) && suffixArrayList.get(numberSuffixes).length() < wordInCorpus.length()) {
                                wordlength = wordInCorpus.length() - suffixArrayList.get(numberSuffixes).length();
                                wordInCorpus = wordInCorpus.substring(0, wordlength);
                                suffixChain = suffixChain + suffixArrayList.get(numberSuffixes) + "\t";
                                derivCounter = derivCounter + 1;
                                numberSuffixes = 0;
                            } else {
                                numberSuffixes++;
                            }
                        }
                    }
                }
            }

            // Lines are written only for words that lost their tag and have at least one suffix
            // cut. Each line holds the root, the reversed suffixes, the inflections, the tag and
            // the counts, separated by tabs.
            if (!wordInCorpus.matches(".*" + wordClass)) {
                if (derivCounter > 0) {
                    if (isInfl) {
                        suffixesFound = suffixesFound + wordInCorpus + "\t" + reorderList(suffixChain) + "\t" + inflChain + tag + "\t" + derivCounter + "\t" + inflCounter + "\t" + "\n";
                        allSuffixes = allSuffixes + suffixChain;
                    } else {
                        suffixesFound = suffixesFound + wordInCorpus + "\t" + reorderList(suffixChain) + tag + "\t" + derivCounter + "\n";
                    }
                    allSuffixes = allSuffixes + suffixChain;
                }
            }
        }

        // The suffix type count and list from getTypes go to the console. The returned string
        // holds the per-word lines.
        System.out.println("suffix types: " + getTypes(allSuffixes, suffixList));
        return suffixesFound;
    }

    /**
     * Identifies prefixes of words and strips them in the word list.
     *
     * @param prefixList the prefixes available
     * @param pos allowed word classes to process
     * @param corpus the corpus with words
     * @return the word list with identified prefixes
     */
    private String findPrefixes(String[] prefixList, ArrayList<String> pos, String[] corpus) {
        int totalCounter = 0;
        int derivCounter = 0;
        int inflCounter = 0;
        String prefixChain = "";
        String prefixesFound = "";
        String prefixInfl = "y";
        ArrayList<String> prefixArrayList = new ArrayList<>();
        prefixArrayList = stringToArrayList(prefixList);

        // Later tests overwrite earlier ones, so a pair of classes wins over a single class. For
        // example, pos [N, V] gives "/(N|V).*", and pos [A] gives "/ADJ.*".
        String wordClass = "";
        if (pos.contains("N")) {
            wordClass = "/N.*";
        }
        if (pos.contains("V")) {
            wordClass = "/V.*";
        }
        if (pos.contains("A")) {
            wordClass = "/ADJ.*";
        }
        if (pos.contains("All")) {
            wordClass = "/(N|V|ADJ).*";
        }
        if (pos.contains("N") && pos.contains("V")) {
            wordClass = "/(N|V).*";
        }
        if (pos.contains("N") && pos.contains("A")) {
            wordClass = "/(N|ADJ).*";
        }
        if (pos.contains("A") && pos.contains("V")) {
            wordClass = "/(ADJ|V).*";
        }

        // Uses the same prefix stripping as the prefix stage of findPrefSuf, on words in their
        // original case, with the tag saved without its slash.
        for (String wordInCorpus : corpus) {
            String tag = "";
            derivCounter = 0;
            prefixChain = "";
            for (int i = 0; i < prefixArrayList.size(); i++) {
                int tagBegin;
                if (wordInCorpus.matches(prefixArrayList.get(i) + ".*" + wordClass)) {
                    tagBegin = wordInCorpus.indexOf("/");
                    tag = wordInCorpus.substring(tagBegin + 1);
                    wordInCorpus = wordInCorpus.substring(0, tagBegin);
                    if (prefixArrayList.get(i).length() >= wordInCorpus.length()) {
                        break;
                    } else {
                        wordInCorpus = wordInCorpus.substring(prefixArrayList.get(i).length(), wordInCorpus.length());
                        prefixChain = prefixChain + prefixArrayList.get(i) + "\t";
                        derivCounter = derivCounter + 1;
                        int numberPrefixes = 0;

                        while (numberPrefixes < prefixArrayList.size()) {
                            if (wordInCorpus.startsWith(prefixArrayList.get(numberPrefixes)) && prefixArrayList.get(numberPrefixes).length() < wordInCorpus.length()) {
                                wordInCorpus = wordInCorpus.substring(prefixArrayList.get(numberPrefixes).length(), wordInCorpus.length());
                                prefixChain = prefixChain + prefixArrayList.get(numberPrefixes) + "\t";
                                derivCounter = derivCounter + 1;
                                numberPrefixes = 0;
                            } else {
                                numberPrefixes++;
                            }
                        }
                    }
                }

            }

            // A word still carrying a tag of the chosen classes had no prefix cut and is skipped.
            // Each written line holds the prefix chain, the root, the tag and the prefix count.
            if (!wordInCorpus.matches(".*" + wordClass)) {
                if (derivCounter > 0) {
                    prefixesFound = prefixesFound + prefixChain + "\t" + wordInCorpus + "\t" + tag + "\t" + derivCounter + "\n";
                }
            }
        }

        // getTypes splits prefixesFound on tabs, so each prefix field of the chains can count as a
        // type. The result goes to the console only.
        System.out.println("prefix types: " + getTypes(prefixesFound, prefixList));
        return prefixesFound;
    }

}
