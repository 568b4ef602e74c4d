/*
 * Looks up a corpus by name in table corpora and adds it with its year range when absent, yielding
 * its ID. Either constructor takes the name and years from word or compound data and builds its
 * own DB from the access data DBData supplies.
 */
package garlavia;

public class Corpus{

	private String corpusName;
	private String yearBegin;
	private String yearEnd;
	private Select select;
	private DBData dbd = new DBData();
	private String[] dbData = dbd.getDBData();
	private DB db;

	public Corpus(WordData wordData) {
		corpusName = wordData.getCorpusName();
		yearBegin = wordData.getYearBegin();
		yearEnd = wordData.getYearEnd();
		db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1],dbData[2],dbData[3]);
	}

	public Corpus(CompoundData cd) {
		corpusName = cd.getCorpusName();
		yearBegin = cd.getYearBegin();
		yearEnd = cd.getYearEnd();
		db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1],dbData[2],dbData[3]);
	}

	/**
	 * Returns the existing ID, the new ID after a successful insert, or -1 when the insert fails;
	 * an existing corpus keeps its stored years. The same Select is queried again after inserting
	 * because getIndex reruns its query on each call.
	 */
	public int insertCorpus() {
		int idCorpus = 0;
		SQLDaten corpus = new SQLDaten();
		corpus.setData(corpusName, "CorpusName", "corpora");
		select = new Select(corpus);
		idCorpus = select.getIndex();
		if (idCorpus == -1) {
			int rows = db.setEntryInsert("INSERT INTO corpora (CorpusName,YearBegin,YearEnd) " +
			"VALUES (?,?,?)", corpusName, yearBegin, yearEnd);
			if (rows > 0) {
				idCorpus = select.getIndex();
				System.out.println(rows + " new corpus name inserted in table Corpora!");
			}else{
				System.out.println("New corpus name could not be inserted in table Corpora");
			}
		} else {
			System.out.println("Corpus name already exists in table Corpora");
		}
		return idCorpus;
	}
}
