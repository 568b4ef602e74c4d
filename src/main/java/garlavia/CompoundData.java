/*
 * Holds one compound read from a corpus: its parts, their parts of speech, head, type, corpus
 * name, year range and occurrence count. Every field is set at once by setCompoundData and then
 * read through getters, for example by Corpus and Occurrence.
 */
package garlavia;

public class CompoundData {

	private String[] poSpeech;//Namenskonvention der Wortarten laeuft analog zu WordData ab
	private String corpusName;
	private String yearBegin;
	private String yearEnd;
	private int occurrence;
	private String[] words;//Namenskonvention der Wortarten laeuft analog zu WordData ab
	private String head;
	private String type;//Bestimmungs oder Grundwortkompositum (determinative or head compound)
	private String compound;
	private String pos;

	/**
	 * Stores the arrays as given, so later changes the caller makes to them show through the
	 * getters; call this before any getter, or the array getters throw NullPointerException.
	 */
	public void setCompoundData(String[] poSpeech, String[] words, String head, String type,
								String corpusName, String yearBegin,
								String yearEnd, int occurrence,String compound,String pos) {

		this.pos = pos;
		this.words = words;
		this.head = head;
		this.type = type;
		this.corpusName = corpusName;
		this.yearBegin = yearBegin;
		this.yearEnd = yearEnd;
		this.occurrence = occurrence;
		this.compound = compound;
		this.poSpeech = poSpeech;
	}

	public String getPos() {
		return pos;
	}

	/**
	 * The numbered getters read fixed slots 0 to 4, so the arrays need a slot for each position
	 * read: getPos3 on a two-element array throws ArrayIndexOutOfBoundsException.
	 */
	public String getPos1() {
		return poSpeech[0];
	}

	public String getPos2() {
		return poSpeech[1];
	}

	public String getPos3() {
		return poSpeech[2];
	}

	public String getPos4() {
		return poSpeech[3];
	}
	public String getPos5() {
		return poSpeech[4];
	}

	public int getOccurrence() {
		return occurrence;
	}

	public String getWord1() {
		return words[0];
	}
	public String getWord2() {
		return words[1];
	}

	public String getWord3() {
		return words[2];
	}

	public String getWord4() {
		return words[3];
	}
	public String getWord5() {
		return words[4];
	}

	public String getHead() {
		return head;
	}

	public String getType() {
		return type;
	}

	public String getCorpusName() {
		return corpusName;
	}

	public String getYearBegin() {
		return yearBegin;
	}

	public String getYearEnd() {
		return yearEnd;
	}

	public String getCompound() {
		return compound;
	}
}
