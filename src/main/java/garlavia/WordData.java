/*
 * Holds one analysed word form with its root, part of speech, up to five suffixes, three prefixes,
 * an inflection, the corpus name, the corpus year span and an occurrence count. All values are set
 * together by setWordData and read back through getters, and before that call the strings are null
 * and the count is 0. Word's constructor reads every value except the corpus name and the
 * occurrence count.
 */
package garlavia;

public class WordData {

	private String root;
	private String word;
	private String pos;
	
	private String suffix1;
	private String suffix2;
	private String suffix3;
	private String suffix4;
	private String suffix5;
	private String prefix1;
	private String prefix2;
	private String prefix3;
	private String inflection;
	private String corpusName;
	private String yearBegin;
	private String yearEnd;
	private int occurrence;
	
	/**
	 * The parameter order differs from the field order: pos comes first and word and root come
	 * last, so callers must follow this order rather than the getters' order.
	 */
	public void setWordData(String pos, String suffix1, String suffix2,
			String suffix3, String suffix4, String suffix5, String prefix1,
			String prefix2, String prefix3, String inflection, String corpusName, String yearBegin, String yearEnd, int occurrence, String word, String root) {
 		this.root = root;
 		this.word = word;
		this.pos = pos;
		this.suffix1 = suffix1;
		this.suffix2 = suffix2;
		this.suffix3 = suffix3;
		this.suffix4 = suffix4;
		this.suffix5 = suffix5;
		this.prefix1 = prefix1;
		this.prefix2 = prefix2;
		this.prefix3 = prefix3;
		this.inflection = inflection;
		this.corpusName=corpusName;
		this.yearBegin=yearBegin;
		this.yearEnd=yearEnd;
		this.occurrence = occurrence;
	}
	
	public String getRoot() { 
		return root;	
	}
	
	public String getWord() { 
		return word;	
	}
	
	public String getPos() {
		return pos;
	}

	public String getSuffix1() {
		return suffix1;
	}

	public String getSuffix2() {
		return suffix2;
	}

	public String getSuffix3() {
		return suffix3;
	}

	public String getSuffix4() {
		return suffix4;
	}

	public String getSuffix5() {
		return suffix5;
	}

	public String getPrefix1() {
		return prefix1;
	}

	public String getPrefix2() {
		return prefix2;
	}

	public String getPrefix3() {
		return prefix3;
	}

	public String getInflection() {
		return inflection;
	}
	
	public String getYearBegin() {
		return yearBegin;
	}
	public String getYearEnd() {
		return yearEnd;
	}
	
	public String getCorpusName(){
		return corpusName;
	}
	
	public int getOccurrence(){
		return occurrence;
	}
}
