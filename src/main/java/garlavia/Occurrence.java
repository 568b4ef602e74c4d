/*
 * Records how often a word or compound occurs in a corpus. It resolves the item's ID and the
 * corpus ID through Word and Corpus, then either adds a row to occurrences or occurrenceCompound
 * or adds the count to the existing row. Build it from WordData to call insertOccurrence, or from
 * CompoundData to call insertCompoundOccurrence; the other data field stays null.
 */
package garlavia;

public class Occurrence {

	private int occurrence;
	private WordData wordData;
	private DBData dbd = new DBData();
	private String[] dbData = dbd.getDBData();
	private DB db;
	private CompoundData compoundData;

	public Occurrence(WordData wordData) {
		 this.wordData = wordData;
		 occurrence = wordData.getOccurrence();
		 db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1],dbData[2],dbData[3]);
	}

	public Occurrence(CompoundData compoundData) {
		 this.compoundData = compoundData;
		 occurrence = compoundData.getOccurrence();
		 db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1],dbData[2],dbData[3]);
	}

	/**
	 * A getID result of 0 means no row exists for the word and corpus pair, so a new row is
	 * inserted; otherwise the count is added, e.g. a stored 5 plus an occurrence of 3 becomes 8.
	 * Returns true when a row was written.
	 */
	public Boolean insertOccurrence() {
		int wordID = getWordID();
		int corpusID = getCorporaID();
		Boolean insert = false;
		if (db.getID("SELECT ID FROM occurrences WHERE WordID = '" + wordID + "' AND CorporaID = '"
		+ corpusID + "'") == 0){
			int rows = db.setEntryInsert("INSERT INTO occurrences (WordID,CorporaID,Occurrence) VALUES ("
			+ wordID + "," + corpusID + "," + occurrence + ")");
			if (rows > 0){
				insert = true;
				System.out.println(rows + " new entry inserted in table Occurrences!");
			}else{
				insert = false;
				System.out.println("New ID could not be inserted in table Occurrences");
				System.out.println("new word ID: " + wordID);
			}
		}else{
			int rows = db.setEntryUpdate("UPDATE occurrences SET Occurrence = Occurrence + "
			+ occurrence + " WHERE WordID = " + wordID + " AND CorporaID = "+ corpusID);
			if (rows > 0){
				insert = true;
				System.out.println(rows + " Occurrence entry updated in table Occurrences!");
			}else{
				insert = false;
				System.out.println("Entry could not be updated in table Occurrences");
			}
		}
		return insert;
	}

	/**
	 * Same find-then-insert-or-add logic as insertOccurrence, keyed on CompoundID and CorpusID;
	 * here the corpus is resolved before the compound.
	 */
	public Boolean insertCompoundOccurrence() {
		int corpusID = getCompoundCorporaID();
		int compoundID = getCompoundID();
		Boolean insert = false;
		if (db.getID("SELECT ID FROM occurrenceCompound WHERE CompoundID = '" + compoundID + "' AND CorpusID = '"
		+ corpusID + "'") == 0){
			int rows = db.setEntryInsert("INSERT INTO occurrenceCompound (CompoundID,CorpusID,Occurrence) VALUES ("
			+ compoundID + "," + corpusID + "," + occurrence + ")");
			if (rows > 0){
				insert = true;
				System.out.println(rows + " new compound inserted in table occurrenceCompound");
			}else{
				insert = false;
				System.out.println("New ID could not be inserted in table occurrenceCompound");
			}
		}else{
			int rows = db.setEntryUpdate("UPDATE occurrenceCompound SET Occurrence = Occurrence + "
			+ occurrence + " WHERE CompoundID = " + compoundID + " AND CorpusID = "+ corpusID);
			if (rows > 0){
				insert = true;
				System.out.println(rows + " CompoundOccurrence-entry updated in table occurrenceCompound");
			}else{
				insert = false;
				System.out.println("Entry could not be updated in table occurrenceCompound");
			}
		}
		return insert;
	}

	/**
	 * The int from Word.insertWord is used as the word ID in the occurrence queries.
	 */
	private int getWordID() {
		Word word = new Word(wordData);
		return word.insertWord();
	}

	private int getCompoundID() {
		Word compound = new Word(compoundData);
		return compound.insertCompound();
	}

	/**
	 * Builds a Corpus from the word data, so the corpus is added if new before its ID is used.
	 */
	private int getCorporaID() {
		Corpus corpus = new Corpus(wordData);
		return corpus.insertCorpus();
	}

	private int getCompoundCorporaID() {
		Corpus corpus = new Corpus(compoundData);
		return corpus.insertCorpus();
	}

}
