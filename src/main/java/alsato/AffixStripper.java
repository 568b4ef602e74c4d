/*
 * Splits a part-of-speech tagged corpus into roots and affixes, one set of results per time
 * period. readCorpora sorts the corpus files into four periods by a name suffix or by a year read
 * from the name, joins the files of each period, writes noun, verb and adjective token and type
 * counts to a wordcount file, and returns the non-empty period texts in period order. findAffixes
 * takes such a list, builds longest-first prefix and suffix lists from PrefixEnum and SuffixEnum,
 * and writes one file per period. Each file holds findPrefSuf's output, which cuts inflections,
 * then derivational suffixes, then prefixes from every line whose tag fits the pos filters. Both
 * steps share the pos filters and the outputName set by the two-argument constructor.
 */
package alsato;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import garlavia.FilesInOut;
import garlavia.PrefixEnum;
import garlavia.StringLengthComparator;

/**
 * AffixStripper
 * 
 * This class extracts and labels affixes of a given corpus.
 *
 */
public class AffixStripper {
	
	/**
	 * part-of-speech filters
	 */
	private ArrayList<String> pos = new ArrayList<String>(); 
	
	/**
	 * output directory of the AffixStripper
	 */
	private String outputName = "";
	
	/**
	 * Leaves pos and outputName empty; findAffixes reads pos.get(0), so it needs an instance built
	 * with at least one filter.
	 */
	public AffixStripper() {
		
	}
	
	/**
	 * Keeps the caller's list itself, so later changes to that list show through in pos.
	 */
	public AffixStripper(ArrayList<String> pos, String outputName) {
		this.pos = pos;
		// Appends the WordList folder and a trailing separator, so later file names are
		// concatenated directly onto outputName; "out" becomes "out/WordList/" with a slash
		// separator, and readCorpora then writes "out/WordList/wordcount".
		this.outputName = outputName + File.separator + "WordList" + File.separator; 
	}

/**
 * Reads the tagged corpus files, groups them by time period and writes
 * word and type counts per period.
 * 
 * @param corpusPath directory of the tagged corpus files
 * @return one concatenated corpus per non-empty period
 */
	@SuppressWarnings("unchecked")
	protected ArrayList<String> readCorpora(String corpusPath) {

		// Filled in period order 1 to 4 with empty periods skipped, so a list index is not always
		// a period number.
		ArrayList<String> corporaPerPeriod = new ArrayList<String>();
			 int numberPeriods = 0;
			 String period_1 = "";
			 String period_2 = "";
			 String period_3 = "";
			 String period_4 = "";
	         // corpusPath must name an existing directory and end with a separator, because each
	         // file name is appended to it directly when the file is read.
	         File directory = new File(corpusPath);
	         
	         // File.list returns names in no guaranteed order, and the files of one period are
	         // concatenated in that order.
	         String[] subCorpora = directory.list();
	         
	         // Each file name needs at least four characters after its first hyphen, or after its
	         // start when it has no hyphen (indexOf gives -1, so reading begins at 0).
	         for (String s : subCorpora) {
	        	 int year = 0;
	        	 // get file name by year and sort
	        	 int beginYear = s.indexOf("-") + 1;
	        	 // Example: "x-184x.pos" yields "184x", which becomes "1840"; replace changes
	        	 // every x, so "17xx" becomes "1700".
	        	 String y = s.substring(beginYear, beginYear + 4);
	        	 if (y.endsWith("x")) {
	        		 y = y.replace("x", "0");
	        	}
	        	 try {
	   				// On a parse failure year stays 0, which falls outside every year range below.
	   				year = Integer.parseInt(y);
	        	 }
	        	 catch(NumberFormatException nfe) {
	        	 }
	        	 
	        	
	        	// The name-suffix rules are tested before the year ranges, so a matching suffix
	        	// decides the period whatever the year says. Period 4 is reached only through a
	        	// suffix; the year ranges cover periods 1 to 3.
	        	if (s.endsWith(".m1.pos") || s.endsWith(".mx1.pos")) {
	        		period_1 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (s.endsWith(".m2.pos") || s.endsWith(".m23.pos") || s.endsWith(".m24.pos")) {
	        		period_2 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (s.endsWith(".m3.pos") || s.endsWith(".m34.pos")) {
	        		period_3 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (s.endsWith(".m4.pos") || s.endsWith(".mx4.pos")) {
	        		period_4 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (s.endsWith("-e1-h.pos") || s.endsWith("-e1-p1.pos") || s.endsWith("-e1-p2.pos")) {
	        		period_1 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (s.endsWith("-e2-h.pos") || s.endsWith("-e2-p1.pos") || s.endsWith("-e2-p2.pos")) {
	        		period_2 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (s.endsWith("-e3-h.pos") || s.endsWith("-e3-p1.pos") || s.endsWith("-e3-p2.pos")) {
	        		period_3 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (year >= 1700 && year <= 1769) {
	        		period_1 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (year >= 1770 && year <= 1839) {
	        		period_2 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else if (year >= 1840 && year <= 1914) {
	        		period_3 += FilesInOut.readFile(corpusPath + s, false);
	        	}
	        	else {
	        		// endsWith compares literal text here, not a regex.
	        		if (!s.endsWith(".*")) { System.out.println("file not applicable to chosen corpus sample"); }
	        	}
	         }
	         // Periods 1 to 3 are added here and period 4 just before the counting loop, so the
	         // list still runs from the earliest period to the latest.
	         if (!period_1.isEmpty()) {corporaPerPeriod.add(period_1);}
	    	 if (!period_2.isEmpty()) {corporaPerPeriod.add(period_2);}
	    	 if (!period_3.isEmpty()) {corporaPerPeriod.add(period_3);}
	    	 
	    	 // arrays for data
	    	 String[] wordSet = null;
	    	 // Counters and type sets are declared here and reset for each period inside the loop,
	    	 // so every period is counted on its own.
	    	 int totalWords = 0;
	    	 int verbs = 0;
	    	 int nouns = 0;
	    	 int adjectives = 0;
	    	 String wordCounts = "";
	    	
	    	 TreeSet totalTypes = new TreeSet();
	    	 TreeSet nounTypes = new TreeSet();
	    	 TreeSet verbTypes = new TreeSet();
	    	 TreeSet adjecTypes = new TreeSet();
	    	 String wordTypes = "";
	    	 
	    	 if (!period_4.isEmpty()) {corporaPerPeriod.add(period_4);}
	    	 
	    	 // numberPeriods counts list entries, so the label is the position in the list; if
	    	 // only periods 2 and 4 have files, they are reported as time periods 1 and 2.
	    	 for (int i = 0; i < corporaPerPeriod.size(); i++) {
		    	 // One line per tagged token, in the word/TAG form the patterns below expect.
		    	 wordSet = arrangeData(corporaPerPeriod.get(i));
		    	 numberPeriods++;
		    	 
		    	 // get number of words
    	    	 totalWords = 0;
    	    	 verbs = 0;
    	    	 nouns = 0;
    	    	 adjectives = 0;
    	    	 totalTypes = new TreeSet();
    	    	 nounTypes = new TreeSet();
    	    	 verbTypes = new TreeSet();
    	    	 adjecTypes = new TreeSet();
		    	 for (String word:wordSet) {
					 // A slash followed by N, V or ADJ counts as a word; an ADJ tag matches
					 // neither the N nor the V pattern, so totalWords equals the three counts
					 // summed unless one line matches more than one pattern.
					 if (word.matches(".*/(N|V|ADJ).*")) { 
						 totalWords++; }
					 if (word.matches(".*/N.*")) {
						 nouns++; }
					 if (word.matches(".*/V.*")) { 
						 verbs++; }
					 if (word.matches(".*/ADJ.*")) { 
						 adjectives++; }
					 
					 // add types
					 if (word.matches(".*/(N|V|ADJ).*")) { 
						 // Types are whole lines with their tags and are case-sensitive, so
						 // "Walk/V" and "walk/V" are two types, and "walk/N" and "walk/V" are two
						 // more.
						 totalTypes.add(word); }
					 if (word.matches(".*/N.*")) { 
						 nounTypes.add(word); }
					 if (word.matches(".*/V.*")) { 
						 verbTypes.add(word); }
					 if (word.matches(".*/ADJ.*")) { 
						 adjecTypes.add(word); }
				 }
		    	 // Each period adds one tab-separated line of token counts here and one line of
		    	 // type counts below.
		    	 wordCounts += "time period " + numberPeriods + ":" + "\t" + "nouns: " + nouns + "\t" + "verbs: " + verbs + "\t"
							+ "adjectives: " + adjectives + "\t" + "total: " + totalWords + "\n";
		    	 wordTypes += "time period\t" + numberPeriods + "\t" + "noun types\t" + nounTypes.size() + "\t" + "verb Types\t" + 
							verbTypes.size() + "\t" + "adjectives\t" + adjecTypes.size() + "\t" + 
							"total\t" + totalTypes.size() + "\n";

	    	 }
	    	 
	    	 // Token counts come first, then two blank lines, then the type counts, all in one
	    	 // file.
	    	 FilesInOut.writeFile(outputName + "wordcount", wordCounts + "\n\n" + wordTypes, false);
	     return corporaPerPeriod;
	}
	
	/**
	 * find the affixes of each period and write them to one file per period
	 * 
	 * @param corpus one corpus per period
	 */
	@SuppressWarnings({ "unused", "hiding", "null" })
	protected void findAffixes(ArrayList<String> corpus) {
		
		// Both are space-separated strings of every enum constant; convertAffixes turns them into
		// longest-first arrays.
		String suffixDerivAll = getAllSuffixes();
	    String prefixDerivAll = getAllPrefixes();

	    // findPrefSuf on this second instance uses only its arguments, so output paths come from
	    // this instance's outputName.
	    AffixStripper affixes = new AffixStripper(pos, outputName);

	    int j = 0;
	    System.out.println("Periods: " + corpus.size());
		for (int i = 0; i < corpus.size(); i++) {
			j = i + 1;
	    	// Only the first filter goes into the name: outputName "out/WordList/" with pos ["N"]
	    	// gives "out/WordList/affixesNperiod_2" for the second list entry. Filter sets sharing
	    	// a first entry write to the same names. The affix arrays are rebuilt and re-sorted
	    	// for every period.
	    	FilesInOut.writeFile(outputName + "affixes" + pos.get(0) + "period_" + j, 
	    			affixes.findPrefSuf(convertAffixes(prefixDerivAll), convertAffixes(suffixDerivAll), pos, arrangeData(corpus.get(i))), false);
		}
		
	}
		
    /**
     * Strips inflections, derivational suffixes and prefixes from the tagged words
     * of the corpus.
     *
     * @param prefixList prefixes, longest first
     * @param suffixList suffixes, longest first
     * @param pos part-of-speech filters
     * @param corpus tagged words
     * @return one line per segmented word
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private String findPrefSuf(String[] prefixList, String[] suffixList, ArrayList<String> pos, String[] corpus) {
        // These counters and chains describe one word and are reset at the top of the word loop,
        // while suffixesFound gathers the lines of all words.
        int inflCounter = 0;
        int derivCounterSuffix = 0;
        int derivCounterPrefix = 0;
        String suffixChain = "";
        String inflChain = "";
        String suffixesFound = "";
        // inflections is chosen once from the filters; noInflections lists the inflections held
        // back for the current word.
        ArrayList<String> inflections = new ArrayList<String>();
        ArrayList<String> suffixArrayList = new ArrayList<String>();
        ArrayList<String> noInflections = new ArrayList<String>();
        // Copying into a new ArrayList keeps later list use independent of the array.
        suffixArrayList = stringToArrayList(suffixList);
        
        String prefixChain = "";
        String prefixesFound = "";
        ArrayList<String> prefixArrayList = new ArrayList<String>();
        prefixArrayList = stringToArrayList(prefixList);
        
        Boolean isInfl = false;

        // wordClass is appended to every affix pattern, so ".*ing" + "/V.*" requires the affix to
        // stand just before the slash and the tag to belong to the chosen class. The filter "A"
        // selects tags starting with ADJ.
        String wordClass = "";
        // A single filter takes its own branch, two filters the branch of both, and all three
        // the branch of "All".
        if (pos.contains("N") && pos.size() == 1){
            // Example: with only the N filter, "es" is cut from a line such as "boxes/N".
            inflections.add("ies");
        	inflections.add("es");
        	inflections.add("en");
        	wordClass = "/N.*";
        }
        else if (pos.contains("V") && pos.size() == 1){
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
        }
        else if (pos.contains("A") && pos.size() == 1){
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            wordClass = "/ADJ.*";
        }
        else if (pos.contains("All") || pos.size() == 3){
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
        }
        
        else if (pos.contains("A") && pos.contains("V")) {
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
        }
        else if (pos.contains("A") && pos.contains("N")) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/(N|ADJ).*";
        }
        else if (pos.contains("V") && pos.contains("N")) {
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
        }
        else {
            // Filters that fit no branch leave wordClass empty and use one empty inflection, so
            // the patterns lose their tag part.
            inflections.add("");
        }
        // wordInCorpus is a local copy; the corpus array keeps its original lines.
        for (String wordInCorpus:corpus) {
	           int tagBegin = 0;
	           String tag = "";
	           derivCounterSuffix = 0;
	           inflCounter = 0;
	           suffixChain = "";
	           inflChain = "";
	           isInfl = false;
	           derivCounterPrefix = 0;
	           prefixChain = "";
	           noInflections.clear();
	           
	           // check wordPart for inflectional suffixes, get index of "/" for tags
	           for (int i = 0;i < inflections.size(); i++){      		
	    			// The match is case-sensitive, so an upper-case ending is not cut. Example:
	    			// "Walking/V" with the V filter matches ".*ing/V.*", giving tag "/V" and the
	    			// lower-cased word "walking".
	    			if (wordInCorpus.matches(".*" + inflections.get(i) + wordClass)) {
		    			 tagBegin = wordInCorpus.indexOf("/");
		            	 tag = wordInCorpus.substring(tagBegin);
		            	 wordInCorpus = wordInCorpus.substring(0, tagBegin).toLowerCase();
		            	  
		            	 // check for derivational suffix before inflections 
		    			for (int j = 0;j < suffixArrayList.size();j++) {
		            		if (wordInCorpus.endsWith(suffixArrayList.get(j)) && 
		            		suffixArrayList.get(j).length() > inflections.get(i).length()){
		            			// the inflection is held back for this word only
		            			noInflections.add(inflections.get(i));
		            		}
		            	}
		            	if ((noInflections.isEmpty()) || (!noInflections.contains(inflections.get(i)))) {
		            		// Example: "walking" has length 7, minus 3 for "ing", so "walk"
		            		// remains and inflChain becomes "ing\t".
		            		int wordLength = wordInCorpus.length() - inflections.get(i).length();
		            		wordInCorpus = wordInCorpus.substring(0, wordLength);
		            		inflChain += inflections.get(i) + "\t";
		            		inflCounter += 1;
		            		isInfl = true;
		            		// The list is re-sorted in place while this loop still walks it, so
		            		// later indices refer to the new order. Because the re-tagged
		            		// remainder is tested against the following entries, more than one
		            		// inflection can be cut from one word.
		            		Collections.sort(inflections, new StringLengthComparator());	        
		            	}
		            	// the tag goes back on, whether the inflection was cut or held back
		            	wordInCorpus += tag;
	           		}
	           }

	           // set tag
	           tag = "";
           	   // check for derivational suffixes
	           for (int x = 0;x < suffixArrayList.size();x++) {
	             	// Entries are tried longest first, and the first one the tagged word ends in
	             	// is cut. After that cut the word has no tag, so later entries cannot match
	             	// this pattern; further suffixes are found only by the loop below.
	             	if (wordInCorpus.matches(".*" + suffixArrayList.get(x) + wordClass)) {
	           		tagBegin = wordInCorpus.indexOf("/");
	               	tag = wordInCorpus.substring(tagBegin + 1);
	            	wordInCorpus = wordInCorpus.substring(0, tagBegin).toLowerCase();
	            	int wordLength = wordInCorpus.length() - suffixArrayList.get(x).length();
	            	
	            	// Keeps the root non-empty. If the suffix is the whole word, the loop ends
	            	// with the word untagged and derivCounterSuffix at 0; with a non-empty
	            	// wordClass no prefix pattern then matches, and the word yields no line.
	            	if (suffixArrayList.get(x).length() >= wordInCorpus.length()) {
          					  break;
            		}
	           		// Example: if the list holds "ness" and "ful", "carefulness" loses "ness" here
	           		// and "careful" remains.
	           		wordInCorpus = wordInCorpus.substring(0, wordLength);
		        	suffixChain += suffixArrayList.get(x) + "\t";
		            derivCounterSuffix += 1;
		            
			            // check again for "superseding" suffixes, restarting the scan after each match
		            	int numberSuffixes = 0;
		            	// Restarting at 0 after every cut applies the longest-first order to each
		            	// new word end. The strict length test keeps at least one letter:
		            	// "careful" loses "ful", leaving "care" and the chain "ness\tful\t".
		            	while (numberSuffixes < suffixArrayList.size()) {
		            		if (wordInCorpus.endsWith(suffixArrayList.get(numberSuffixes)) && 
		            			suffixArrayList.get(numberSuffixes).length() < wordInCorpus.length()) {
		            			wordLength = wordInCorpus.length() - suffixArrayList.get(numberSuffixes).length();
		            			wordInCorpus = wordInCorpus.substring(0, wordLength);
		            			suffixChain += suffixArrayList.get(numberSuffixes) + "\t";
				                derivCounterSuffix += 1;
				                numberSuffixes = 0;
				                continue;
		            		}
		            		numberSuffixes++;
		            	}
		            }
	               }
	            
	           //check for prefixes
	           // The prefix regex also needs the tag, so a word that lost its tag to a suffix gets
	           // it back for this step, and loses it again after it.
	           if (derivCounterSuffix > 0) wordInCorpus += "/" + tag;
	           // matches needs the whole string, so the prefix must start the word. Example:
	           // "unhelpful/ADJ" loses "ful" above, gets "/ADJ" back, and then loses "un" here,
	           // leaving "help".
	           for (int i = 0;i < prefixArrayList.size(); i++) {
	               if (wordInCorpus.matches(prefixArrayList.get(i) + ".*" + wordClass)) {
		           		tagBegin = wordInCorpus.indexOf("/");
		               	tag = wordInCorpus.substring(tagBegin + 1);
		            	wordInCorpus = wordInCorpus.substring(0, tagBegin).toLowerCase();
		            	// Same guard as for suffixes: a prefix that is the whole word ends the
		            	// scan and leaves the word untagged.
		            	if (prefixArrayList.get(i).length() >= wordInCorpus.length()) {
	          					  break;
		            	}
		            	wordInCorpus = wordInCorpus.substring(prefixArrayList.get(i).length(), wordInCorpus.length());
		            	prefixChain += prefixArrayList.get(i) + "\t";
		            	derivCounterPrefix += 1;
		            	
		            	// check again for further prefixes, restarting the scan after each match
		            	int numberPrefixes = 0;
		            	// Restarts at 0 after every cut, like the suffix loop, and keeps at least
		            	// one letter of the root.
		            	while (numberPrefixes < prefixArrayList.size()) {
		            		if (wordInCorpus.startsWith(prefixArrayList.get(numberPrefixes)) && 
		            			prefixArrayList.get(numberPrefixes).length() < wordInCorpus.length()) {
		            			wordInCorpus = wordInCorpus.substring(prefixArrayList.get(numberPrefixes).length(), wordInCorpus.length());
		            			prefixChain += prefixArrayList.get(numberPrefixes) + "\t";
		            			derivCounterPrefix += 1;
		            			numberPrefixes = 0;
		            			continue;
		            		}
		            		numberPrefixes++;
		            	}
	            	}
	           }
	           // Only a word that matched no prefix still carries the tag added back for the
	           // prefix step, and it is removed here.
	           if (derivCounterSuffix > 0 && wordInCorpus.contains("/")) wordInCorpus = wordInCorpus.substring(0, wordInCorpus.indexOf("/"));

	           // collect the output line
	           if (!(wordInCorpus.matches(".*" + wordClass)) && derivCounterSuffix > 0 && derivCounterPrefix > 0) {
	           	if (isInfl) {
	           		// Roots come after their prefixes, and suffixes follow innermost first; the
	           		// inflections come after them, then the tag and the counts.
	           		suffixesFound += prefixChain + wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + inflChain + 
	           			"/" + tag + "\t" + derivCounterPrefix + "/pref" + "\t" + derivCounterSuffix + "/suf" + "\t" + inflCounter + "/infl" + "\t" +  "\n";
	           	}
	            else {
	            	// Example: "unhelpful/ADJ" gives "un\thelp/root\tful\t/ADJ\t1/pref\t1/suf".
	            	suffixesFound += prefixChain + wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + "/" + tag + "\t" + derivCounterPrefix + "/pref" + "\t" + derivCounterSuffix + "/suf" + "\n";
	            }
	        }
	            else if (!(wordInCorpus.matches(".*" + wordClass)) && derivCounterSuffix > 0) {
	            	if (isInfl) {
	            		suffixesFound += wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + inflChain + "/" + tag + "\t" + 
	                        derivCounterSuffix + "/suf" + "\t" + inflCounter + "/infl" + "\t" + "\n";
	            	}
	            	else {
	            		// Example: "carefulness/N" gives "care/root\tful\tness\t/N\t2/suf".
	            		suffixesFound += wordInCorpus + "/root" + "\t" + reorderList(suffixChain) + "/" + tag + "\t" + derivCounterSuffix + "/suf" + "\n";
	            	}
	            }
	            	
	            else if (!(wordInCorpus.matches(".*" + wordClass)) && derivCounterPrefix > 0) {
	            	if (isInfl) {
	            		suffixesFound += prefixChain + wordInCorpus + "/root" + "\t" + inflChain + "/" + tag + "\t" + derivCounterPrefix + "/pref" + "\t" + inflCounter + "/infl" + "\t" +  "\n";
	            	}
	            	else {
	            		// The empty field between "/root" and the tag stands for the empty suffix
	            		// chain.
	            		suffixesFound += prefixChain + wordInCorpus + "/root" + "\t" + "/" + tag + "\t" + derivCounterPrefix + "/pref" + "\n";
	            	}
	            }
        }
	    return suffixesFound;
    }
    
	/**
	 * count the affixes of the list that occur in the tab separated affixes
	 * 
	 * @param processAffixes tab separated affixes found
	 * @param affixList affixes to look for
	 * @return number of affix types followed by the affix types, one per line
	 */
    @SuppressWarnings("null")
	private String getTypes(String processAffixes, String[] affixList) {
    	// Counts each list entry at most once; processAffixes is split again for every entry.
    	// Example: "ness\tful\tness\t" with ["ness", "ly"] gives "1\nness\n".
    	int typeCounter = 0;
    	String typeAffixes = "";
    	
    	for (String affix:affixList) {
    		if (stringToArrayList(processAffixes).contains(affix)) {
    			typeCounter++;
    			typeAffixes += affix + "\n";
    		}
    	}
    	return typeCounter + "\n" + typeAffixes;
    }
	
	/**
	 * split a tab separated String and return the parts as ArrayList<String>
	 * 
	 * @param s tab separated String
	 * @return list of the parts
	 */
	protected ArrayList<String> stringToArrayList(String s) {
		// split drops trailing empty strings, so "a\tb\t" gives [a, b]; an empty input gives one
		// empty string.
		String[] parts = s.split("\t");
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < parts.length; i++) {
			list.add(parts[i]);
		}
		return list;
	}
	
	protected ArrayList<String> stringToArrayList(String[] s) {
		ArrayList<String> list = new ArrayList<String>();
		// Arrays.asList gives a fixed-size view of the array, so its items are copied into a
		// growable list that is separate from the array.
		list.addAll(Arrays.asList(s));
		return list;
	}
	
	/**
	 * split text into lines
	 * 
	 * @param s text
	 */
	private String[] arrangeData(String s) {
		// One tagged token per line is expected by the callers.
		return s.split("\n");
	}
	
	/**
	 * split whitespace separated affixes into an array
	 * 
	 * @param s whitespace separated affixes
	 * @return affixArray ordered from longest to shortest
	 */
	private String[] convertAffixes(String s) {
		// Splits on single whitespace characters; the trailing space left by getAllPrefixes and
		// getAllSuffixes produces a trailing empty string, which split drops.
		return bubbleSort(s.split("\\s"));
	}
	
	/**
	 * reorder tab separated list from end to beginning
	 * 
	 * @param String s
	 * @return reordered String s
	 */
	private String reorderList(String s) {
		// Example: "ness\tful\t" splits into [ness, ful] and comes back as "ful\tness\t", each
		// item again followed by a tab.
		String[] items = s.split("\t");
		s = "";
		for (int i = items.length - 1; i + 1 > 0; i--) {
			s += items[i] + "\t";
		}
		return s;
	}
	
	/**
	 * reorder list from end to beginning, the first item is left out
	 * 
	 * @param String[] items
	 * @return reordered String[] items
	 */
	private String[] reorderList(String[] items) {
		// The result has one slot fewer than the input because items[0] is not copied: [a, b, c]
		// gives [c, b].
		String[] reordered = new String[items.length - 1];
		int j = 0;
		for (int i = items.length - 1; i > 0; i--) {
			reordered[j] = items[i];
			j++;
		}
		return reordered;
	}

	/**
	 * sort affixes from longest to shortest
	 * 
	 * @param a affixes
	 * @return affixes ordered by descending length
	 */
	private static String[] bubbleSort(String[] a) { 
		// Swaps only when the left item is strictly shorter, so affixes of equal length keep their
		// order: [un, over, re] becomes [over, un, re].
		for (int i = a.length - 1; i > 0; i--) { 
		for (int j = 0; j < i; j++) { 
			if (a[j].length() < a[j + 1].length()) { 
				String temp = a[j];
				a[j] = a[j + 1]; 
				a[j+1] = temp; 
				} 
			} 
		} 
	return a; 
	}

	/**
	 * get the number of prefixes
	 * 
	 * NOT USED
	 */
	private int getPrefixNumber() {
		int prefNum = 0;
		for (PrefixEnum s : PrefixEnum.values()) {
		    prefNum++;
	     }
		return prefNum;
	}
	
	/**
	 * get the number of suffixes
	 * 
	 * NOT USED
	 */
	private int getSuffixNumber() {
		int sufNum = 0;
		for (SuffixEnum s : SuffixEnum.values()) {
		    sufNum++;
	     }
		return sufNum;
	}
	
	/**
	 * get the last matching prefix of the word
	 * 
	 * NOT USED
	 */
	private String getPrefix(String word) {
		// Every constant is tested and each match overwrites the last, so the result is the last
		// matching constant in declaration order, not the longest; "" means none matched.
		String prefix = "";
		for (PrefixEnum s : PrefixEnum.values()) {
		    if (word.startsWith(s.toString())) {
		    	prefix = s.toString();
		    }
	     }
		return prefix;
	}
	
	/**
	 * get the last matching affix at the start of the word
	 * 
	 * NOT USED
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
	 * get all prefixes
	 * 
	 */
	private String getAllPrefixes() {
		String prefixChain = "";
		// Each constant is followed by one space, which is the format convertAffixes splits.
		for (PrefixEnum s : PrefixEnum.values()) {prefixChain += s.toString() + " ";}
		return prefixChain;
	}
	
	/**
	 * get all suffixes
	 * 
	 */
	private String getAllSuffixes() {
		String suffixChain = "";
		// Same space-separated format as getAllPrefixes, built from SuffixEnum.
		for (SuffixEnum s : SuffixEnum.values()) {suffixChain += s.toString() + " ";}
		return suffixChain;
	}
	
	 /**
     * NOT USED
     * 
     * Strips inflections and derivational suffixes from the tagged words of the corpus.
     * 
     * @param suffixList suffixes, longest first
     * @param pos part-of-speech filters
     * @param corpus tagged words
     * @return one line per segmented word
     */
    private String findSuffixes(String[] suffixList, ArrayList<String> pos, String[] corpus) {
        // Inflection and suffix stripping as in findPrefSuf, without prefixes and without
        // lower-casing; the lines carry no /root, /suf or /infl labels, and a type count is
        // printed.
        int inflCounter = 0;
        int derivCounter = 0;
        String suffixChain = "";
        String inflChain = "";
        String suffixesFound = "";
        String allSuffixes = "";
        ArrayList<String> inflections = new ArrayList<String>();
        ArrayList<String> suffixArrayList = new ArrayList<String>();
        ArrayList<String> noInflections = new ArrayList<String>();
        suffixArrayList = stringToArrayList(suffixList);
        Boolean isInfl = false;

        String wordClass = "";
        if (pos.contains("N") && pos.size() == 1){
            inflections.add("ies");
        	// Same branches as in findPrefSuf: the filters together decide the inflection list.
        	inflections.add("es");
        	inflections.add("en");
        	wordClass = "/N.*";
        }
        else if (pos.contains("V") && pos.size() == 1){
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
        }
        else if (pos.contains("A") && pos.size() == 1){
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            wordClass = "/ADJ.*";
        }
        else if (pos.contains("All") || pos.size() == 3){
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
        }
        
        else if (pos.contains("A") && pos.contains("V")) {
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
        }
        else if (pos.contains("A") && pos.contains("N")) {
            inflections.add("est");
            inflections.add("er");
            inflections.add("en");
            inflections.add("ies");
            inflections.add("es");
            inflections.add("en");
            wordClass = "/(N|ADJ).*";
        }
        else if (pos.contains("V") && pos.contains("N")) {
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
        }
        else {
            inflections.add("");
        }
        for (String wordInCorpus:corpus) {
	           int tagBegin = 0;
	           String tag = "";
	           derivCounter = 0;
	           inflCounter = 0;
	           suffixChain = "";
	           inflChain = "";
	           isInfl = false;
	           // check wordPart for inflectional suffixes, get index of "/" for tags
	           for (int i = 0;i < inflections.size(); i++){      		
	    			// Without lower-casing, the remaining word keeps its original case in the
	    			// output.
	    			if (wordInCorpus.matches(".*" + inflections.get(i) + wordClass)) {
		    			 tagBegin = wordInCorpus.indexOf("/");
		            	 tag = wordInCorpus.substring(tagBegin);
		            	 wordInCorpus = wordInCorpus.substring(0, tagBegin);
		            	  
		            	 // check for derivational suffix before inflections 
		    			for (int j = 0;j < suffixArrayList.size();j++) {
		            		if (wordInCorpus.endsWith(suffixArrayList.get(j)) && 
		            		suffixArrayList.get(j).length() > inflections.get(i).length()){
		            			noInflections.add(inflections.get(i));
		            		}
		            	}
		            	if ((noInflections.isEmpty()) || (!noInflections.contains(inflections.get(i)))) {
		            		int wordLength = wordInCorpus.length() - inflections.get(i).length();
		            		wordInCorpus = wordInCorpus.substring(0, wordLength);
		            		inflChain += inflections.get(i) + "\t";
		            		inflCounter += 1;
		            		isInfl = true;
		            		wordInCorpus += tag;
		            		Collections.sort(inflections, new StringLengthComparator());	        
		            	}
	           		}
	           }

	           // set tag
	           tag = "";
           	   // check for derivational suffixes
	           for (int x = 0;x < suffixArrayList.size();x++) {
	             	// As in findPrefSuf, the first longest-first suffix before the tag is cut, and
	             	// the while loop below finds the rest on the untagged word.
	             	if (wordInCorpus.matches(".*" + suffixArrayList.get(x) + wordClass)) {
	           		tagBegin = wordInCorpus.indexOf("/");
	               	tag = wordInCorpus.substring(tagBegin + 1);
	            	wordInCorpus = wordInCorpus.substring(0, tagBegin);
	            	int wordLength = wordInCorpus.length() - suffixArrayList.get(x).length();
	            	
	            	if (suffixArrayList.get(x).length() >= wordInCorpus.length()) {
          					  break;
            		}
	           		wordInCorpus = wordInCorpus.substring(0, wordLength);
		        	suffixChain += suffixArrayList.get(x) + "\t";
		            derivCounter += 1;
		            
		            // check again for "superseding" suffixes, restarting the scan after each match
		            	int numberSuffixes = 0;
		            	while (numberSuffixes < suffixArrayList.size()) {
		            		if (wordInCorpus.endsWith(suffixArrayList.get(numberSuffixes)) && 
		            			suffixArrayList.get(numberSuffixes).length() < wordInCorpus.length()) {
		            			wordLength = wordInCorpus.length() - suffixArrayList.get(numberSuffixes).length();
		            			wordInCorpus = wordInCorpus.substring(0, wordLength);
		            			suffixChain += suffixArrayList.get(numberSuffixes) + "\t";
				                derivCounter += 1;
				                numberSuffixes = 0;
				                continue;
		            		}
		            		numberSuffixes++;
		            	}
		            }
	               }

	           // collect the output line
	           if (!(wordInCorpus.matches(".*" + wordClass)) && derivCounter > 0) {
	            	if (isInfl) {
	            		suffixesFound += wordInCorpus + "\t" + reorderList(suffixChain) + "\t" + inflChain + tag + "\t" + 
	                        derivCounter + "\t" + inflCounter + "\t" + "\n";
	                        allSuffixes += suffixChain;
	            	}
	            	else {
	            		suffixesFound += wordInCorpus + "\t" + reorderList(suffixChain) + tag + "\t" + derivCounter + "\n";
	            	}
	            		allSuffixes += suffixChain;
	            }
	        }
	    // getTypes prints how many suffixes of the list occur among the collected chains, followed
	    // by those suffixes.
	    System.out.println("suffix types: " + getTypes(allSuffixes, suffixList));
	    return suffixesFound;
    }
    
    /**
     * 
     * NOT USED
     * 
     * @param prefixList
     * @param pos
     * @param corpus
     * @return prefixesFound
     */
    private String findPrefixes(String[] prefixList, ArrayList<String> pos, String[] corpus) {
    int totalCounter = 0;
    int derivCounter = 0;
    int inflCounter = 0;
    String prefixChain = "";
    String prefixesFound = "";
    String prefixInfl = "y";
    ArrayList<String> prefixArrayList = new ArrayList<String>();
    prefixArrayList = stringToArrayList(prefixList);
    
    // Later matching tests override earlier ones: with ["N", "V"] the N test sets "/N.*", the V
    // test replaces it, and the N-and-V test finally sets "/(N|V).*".
    String wordClass = "";
    if (pos.contains("N")){
    	wordClass = "/N.*";
    }
    if (pos.contains("V")){
        wordClass = "/V.*";
    }
    if (pos.contains("A")){
        wordClass = "/ADJ.*";
    }
    if (pos.contains("All")){
        wordClass = "/(N|V|ADJ).*";
    }
    if (pos.contains("N") && pos.contains("V")){
	    wordClass = "/(N|V).*";
	}
    if (pos.contains("N") && pos.contains("A")){
	    wordClass = "/(N|ADJ).*";
	}
    if (pos.contains("A") && pos.contains("V")){
	    wordClass = "/(ADJ|V).*";
	}
    for (String wordInCorpus:corpus) {
           int tagBegin = 0;
           String tag = "";
           derivCounter = 0;
           prefixChain = "";
           
           for (int i = 0;i < prefixArrayList.size(); i++) {
               // The prefix must start the word, and the rest must end in a tag of the chosen
               // class.
               if (wordInCorpus.matches(prefixArrayList.get(i) + ".*" + wordClass)){
	           		tagBegin = wordInCorpus.indexOf("/");
	               	tag = wordInCorpus.substring(tagBegin + 1);
	            	wordInCorpus = wordInCorpus.substring(0, tagBegin);
	            	if (prefixArrayList.get(i).length() >= wordInCorpus.length()) {
          					  break;
            		}
	            	// Example: if the list holds "un", "unhappy" becomes "happy" and the chain
	            	// "un\t".
	            	wordInCorpus = wordInCorpus.substring(prefixArrayList.get(i).length(), wordInCorpus.length());
	            	prefixChain += prefixArrayList.get(i) + "\t";
	            	derivCounter += 1;
	            
	            	// check again for further prefixes, restarting the scan after each match
	            	int numberPrefixes = 0;
	            	while (numberPrefixes < prefixArrayList.size()) {
	            		if (wordInCorpus.startsWith(prefixArrayList.get(numberPrefixes)) && 
	            			prefixArrayList.get(numberPrefixes).length() < wordInCorpus.length()) {
	            			wordInCorpus = wordInCorpus.substring(prefixArrayList.get(numberPrefixes).length(), wordInCorpus.length());
	            			prefixChain += prefixArrayList.get(numberPrefixes) + "\t";
	            			derivCounter += 1;
	            			numberPrefixes = 0;
	            			continue;
	            		}
	            		numberPrefixes++;
	            	}
            	}
           }

           // collect the output line
           if (!(wordInCorpus.matches(".*" + wordClass)) && derivCounter > 0) {
           	            	// Each line holds the prefix chain, the root, the tag without its
           	            	// slash and the number of prefixes cut.
           	            	prefixesFound += prefixChain + "\t" + wordInCorpus + "\t" + tag + "\t" + derivCounter + "\n";
            }
        }
    // getTypes splits the lines on tabs only, so a prefix counts when it appears as its own field.
    System.out.println("prefix types: " + getTypes(prefixesFound, prefixList));
    return prefixesFound;
    }
}
