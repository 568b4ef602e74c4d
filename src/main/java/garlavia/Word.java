/*
 * Registers one analysed word, or one compound, in the database and returns its row ID, reusing a
 * row already recorded for a corpus inside the given year window. The constructor used decides
 * which insert method gets its inputs. The WordData constructor fills the morphology fields used
 * by insertWord, the CompoundData constructor fills the five part words, their parts of speech,
 * type and head used by insertCompound, and the other set stays null. insertWord resolves each
 * suffix, prefix and inflection to an ID, inserting missing morphemes and allomorphs, then finds
 * or creates the matching position rows before it writes the word row.
 */
package garlavia;

/**
 * Builds the rows for one word or one compound. Each constructor opens a MySQL connection from the
 * four DBData entries: host, database, password, user.
 */
public class Word {

	private String root;
	private String suffix1;
	private String suffix2;
	private String suffix3;
	private String suffix4;
	private String suffix5;
	private String prefix1;
	private String prefix2;
	private String prefix3;
	private String inflection;
	private String pos;
	private String word;

	/**
	 * Overwritten by each isSuffix, isPrefix and isInflection call, so it only holds the most
	 * recent lookup.
	 */
	private Select select;

	private WordData wordData;
	private DB db;
	
	private DBData dbd = new DBData();
	/**
	 * Field initialisers run before either constructor body, so this array is already filled when
	 * the constructors build the JDBC URL from it.
	 */
	private String [] dbData = dbd.getDBData();

	/**
	 * Hold the allomorph IDs of the current word. getSuffixPositionIndex and
	 * getPrefixPositionIndex read these fields, so the IDs must be assigned before the position
	 * lookup runs.
	 */
	private int idSuf1 = 0; // -1 steht für Nix
	private int idSuf2 = 0;
	private int idSuf3 = 0;
	private int idSuf4 = 0;
	private int idSuf5 = 0;
	private int idPref1 = 0;
	private int idPref2 = 0;
	private int idPref3 = 0;
	private int idInfl = 0;
	
	/**
	 * Bounds of the corpus window used by both existence queries: a match needs a corpus that
	 * starts no earlier than yearBegin and ends no later than yearEnd.
	 */
	private String yearBegin = "";
	private String yearEnd = "";
	
	private String word1;
	private String word2;
	private String word3;
	private String word4; 
	private String word5; 
	
	private String head;
	private String type;
	private String compound;
	
	private CompoundData compoundData;
	/**
	 * One part of speech per word slot: index 0 goes with word1 and so on up to word5, and each
	 * pair is passed to getWordID(String, String).
	 */
	private String [] poSpeech= new String [5];

	public Word(WordData wordData) {
		this.suffix1 = wordData.getSuffix1();
		this.suffix2 = wordData.getSuffix2();
		this.suffix3 = wordData.getSuffix3();
		this.suffix4 = wordData.getSuffix4();
		this.suffix5 = wordData.getSuffix5();
		this.prefix1 = wordData.getPrefix1();
		this.prefix2 = wordData.getPrefix2();
		this.prefix3 = wordData.getPrefix3();
		this.inflection = wordData.getInflection();
		this.root = wordData.getRoot();
		this.word = wordData.getWord();
		this.pos = wordData.getPos();
		this.yearBegin=wordData.getYearBegin();
		this.yearEnd=wordData.getYearEnd();
		
		// Datenbankzugriff erzeugen
		db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1], dbData[2], dbData[3]);
		
		this.wordData = new WordData();
	}

	public Word(CompoundData compoundData){
		this.compoundData=new CompoundData();
		
		// Datenbankzugriff erzeugen
		db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1], dbData[2], dbData[3]);
		
		this.word1 = compoundData.getWord1();
		this.word2 = compoundData.getWord2();
		this.word3 = compoundData.getWord3();
		this.word4= compoundData.getWord4();
		this.word5 =compoundData.getWord5();
		this.pos= compoundData.getPos();
		this.poSpeech[0]=compoundData.getPos1();
		this.poSpeech[1]= compoundData.getPos2();
		this.poSpeech[2]=compoundData.getPos3();
		this.poSpeech[3]=compoundData.getPos4();
		this.poSpeech[4]=compoundData.getPos5();
		this.type = compoundData.getType();
		this.head = compoundData.getHead();
		this.compound = compoundData.getCompound();
		this.yearBegin=compoundData.getYearBegin();
		this.yearEnd=compoundData.getYearEnd();
		
	}
	
	/**
	 * Returns the ID found in the year window when the compound already occurs there. Otherwise it
	 * returns the ID of a newly inserted row, or -1 when the insert reports no row written.
	 */
	public int insertCompound(){
		int compoundID = 0;
		if(!db.getEntry(getCompoundSQLCommand(compound,pos))){
			// The getWordID, getTypeID and getHeadID calls run from left to right while this
			// string is built. Type and head rows may therefore be created even when the compound
			// insert then writes nothing.
			int rows = db.setEntryInsert(	 "INSERT INTO compound (Word1ID, Word2ID, Word3ID, Word4ID, Word5ID, typeID, headID, compound, pos) " +
					"VALUES (" + 
					getWordID(word1,poSpeech[0])+", "+
					getWordID(word2,poSpeech[1])+", "+
					getWordID(word3,poSpeech[2])+", "+
					getWordID(word4,poSpeech[3])+", "+ 
					getWordID(word5,poSpeech[4])+", "+	 
					getTypeID()+", "+
					getHeadID()+", "+ 
					"'"+escapeSql(compound)+"', "+
					"'"+escapeSql(pos)+"')");


			if (rows > 0) {
				System.out.println("new compound <"+compound+"> written to DB");
				// This lookup after the insert drops the corpus join and the year filter, and
				// matches only on compound and pos.
				compoundID = db.getID("SELECT ID FROM compound WHERE compound='"+escapeSql(compound)+"' AND pos = '"+escapeSql(pos)+"'");
			}
			else 
				compoundID = -1;
		}
		else {
			System.out.println("<"+compound+"> already exists in DB");
			compoundID = db.getID(getCompoundSQLCommand(compound,pos));
		}
		return compoundID;

	}

	public int insertWord() {
		int wordID = 0;
		// As with compounds, the year window narrows the existence check, and a word found there
		// keeps the ID it has in that window.
		if(!db.getEntry(getWordSQLCommand(word,pos))) {

			// Suffix, prefix and inflection IDs are resolved while this string is built, so
			// missing morphemes, allomorphs and position rows are inserted before the word row
			// itself.
			int rows = db.setEntryInsert(	 "INSERT INTO word (SuffixPositionID, PrefixPositionID, InflectionID, Word, POS, root) " +
					"VALUES (" + 
					getSuffixPositionID()+", "+	 
					getPrefixPositionID()+", "+
					getInflID()+", "+ 
					"'"+escapeSql(word)+"', "+
					"'"+escapeSql(pos)+"', "+
					"'"+escapeSql(root)+"')");


			if (rows > 0) {
				System.out.println("new word <"+word+"> written to DB");
				wordID = getWordID();
			}
			else 
				wordID = -1;
		}
		else {
			System.out.println("<"+word+"> already exists in DB");
			wordID = db.getID(getWordSQLCommand(word,pos));
		}
		return wordID;

	}
	/**
	 * getTypeID and getHeadID each create a new helper per call and pass on the ID that its insert
	 * method returns for the stored type or head string.
	 */
	private int getTypeID(){
		Type tp= new Type();
		return tp.insertType(type);
	}
	
	private int getHeadID(){
		Head hd= new Head();
		return hd.insertHead(head);
	}
	/**
	 * A compound counts as present only if it has an occurrence in a corpus whose span lies inside
	 * the window. For example, with yearBegin 1800 and yearEnd 1900, a corpus spanning 1820 to
	 * 1850 matches, but one spanning 1790 to 1850 does not.
	 */
	private String getCompoundSQLCommand(String compound, String pos){
		String sql =
			  "SELECT compound.ID, compound.compound, compound.pos, corpora.YearBegin, corpora.YearEnd " +
			  "FROM compound " +
			  "JOIN (occurrenceCompound,corpora) ON (compound.ID=occurrenceCompound.CompoundID AND corpora.ID=occurrenceCompound.CorpusID) " +
			  "WHERE compound.compound='"+escapeSql(compound)+"' "+
			  "AND compound.pos='"+escapeSql(pos)+"' "+
			  "AND corpora.YearBegin>='"+escapeSql(yearBegin)+"' "+
			  "AND corpora.YearEnd<='"+escapeSql(yearEnd)+"'";

		return sql;
	}
	/**
	 * Word counterpart of getCompoundSQLCommand: it joins through occurrences and corpora and
	 * applies the same window test.
	 */
	private String getWordSQLCommand(String word, String pos) {
		String sql =
		  "SELECT word.ID, word.Word,word.POS, corpora.YearBegin, corpora.YearEnd " +
		  "FROM word " +
		  "JOIN (occurrences,corpora) ON (word.ID=occurrences.WordID AND corpora.ID=occurrences.CorporaID) " +
		  "WHERE word.Word='"+escapeSql(word)+"' "+
		  "AND word.POS='"+escapeSql(pos)+"' "+
		  "AND corpora.YearBegin>='"+escapeSql(yearBegin)+"' "+
		  "AND corpora.YearEnd<='"+escapeSql(yearEnd)+"' ";

		return sql;
	}

	/**
	 * Called only after a successful insert. It uses the word and pos fields and ignores the year
	 * window.
	 */
	private int getWordID() {
		return db.getID("SELECT ID FROM word WHERE Word='"+escapeSql(word)+"' AND POS = '"+escapeSql(pos)+"'");
	}

	/**
	 * Looks up a part word by form and part of speech, and a result of 0 is replaced by 1. An
	 * unset slot is null, and escapeSql turns it into the text null, so the query then searches
	 * for Word='null'.
	 */
	private int getWordID(String wd, String ps) {
		int ID = db.getID("SELECT ID FROM word WHERE Word='"+escapeSql(wd)+"' AND POS = '"+escapeSql(ps)+"'");
		if (ID ==0)	ID=1;
		return ID;
	}	

	/**
	 * String.valueOf turns null into the text null instead of throwing. For example, it's becomes
	 * it''s and a\b becomes a\\b.
	 */
	private static String escapeSql(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Gives each of the five suffix slots an allomorph ID, creating the morpheme and then the
	 * allomorph whenever isSuffix returns -1 or less. It then returns the suffixposition row for
	 * that exact five-ID combination, inserting one when the lookup gives 0.
	 */
	private int getSuffixPositionID() {
		int idPosition = 0;
		Suffix suffix = new Suffix();

		// prüft ob ein Suffixallomorph vorhanden ist; kann dann nur eine PositionID sein :-)
		idSuf1 = isSuffix(suffix1);
		if(idSuf1 <=-1)
			idSuf1 = suffix.insertAllomorph(suffix1, suffix.insertMorpheme(suffix1));

		idSuf2 = isSuffix(suffix2);
		if(idSuf2 <=-1)
			idSuf2 = suffix.insertAllomorph(suffix2, suffix.insertMorpheme(suffix2));

		idSuf3 = isSuffix(suffix3);
		if(idSuf3 <=-1)
			idSuf3 = suffix.insertAllomorph(suffix3, suffix.insertMorpheme(suffix3));

		idSuf4 = isSuffix(suffix4);
		if(idSuf4 <=-1)
			idSuf4 = suffix.insertAllomorph(suffix4, suffix.insertMorpheme(suffix4));

		idSuf5 = isSuffix(suffix5);
		if(idSuf5 <=-1)
			idSuf5 = suffix.insertAllomorph(suffix5, suffix.insertMorpheme(suffix5));
		
		// Position anlegen, wenn noch nicht vorhanden
		idPosition = getSuffixPositionIndex(); 
		// Slot order matters here: the same suffix IDs in a different order make a different
		// position row.
		if (idPosition == 0)	idPosition = suffix.insertPosition(idSuf1, idSuf2, idSuf3, idSuf4, idSuf5); // setzt neue SuffixPosition

		return idPosition;
	}

	/**
	 * Prefix counterpart with three slots. Here insertPosition receives the IDs as strings, built
	 * by appending an empty string.
	 */
	private int getPrefixPositionID() {
		int idPosition = 0;
		Prefix prefix = new Prefix();

		// prüft ob ein Prefixallomorph vorhanden ist; kann dann nur eine PositionID sein :-)
		idPref1 = isPrefix(prefix1);
		if(idPref1 <=-1)
			idPref1 = prefix.insertAllomorph(prefix1, prefix.insertMorpheme(prefix1));

		idPref2 = isPrefix(prefix2);
		if( isPrefix(prefix2) <=-1)
			idPref2 = prefix.insertAllomorph(prefix2, prefix.insertMorpheme(prefix2));

		idPref3 = isPrefix(prefix3);
		if( isPrefix(prefix3) <=-1)
			idPref3 = prefix.insertAllomorph(prefix3, prefix.insertMorpheme(prefix3));		

		// Position anlegen, wenn noch nicht vorhanden
		idPosition = getPrefixPositionIndex(); 
		if (idPosition == 0)	idPosition = prefix.insertPosition(idPref1+"", idPref2+"", idPref3+""); // setzt neue PrefixPosition

		return idPosition;
	}

	/**
	 * Unlike suffixes and prefixes, the inflection has no position row, so the allomorph ID itself
	 * goes into the word row.
	 */
	private int getInflID() {
		Inflection infl = new Inflection();

		// prüft ob ein Inflectionsallomorph vorhanden ist; 
		idInfl = isInflection(inflection);
		if(idInfl <=-1)
			idInfl = infl.insertAllomorph(inflection, infl.insertMorpheme(inflection));		

		return idInfl;
	}

	/**
	 * isSuffix, isPrefix and isInflection differ only in the two name strings given to SQLDaten.
	 * Each replaces the select field and returns its index, and the callers treat -1 or less as
	 * not found.
	 */
	private int isSuffix(String suffix) {
		SQLDaten suffixAllomorph = new SQLDaten();
		suffixAllomorph.setData(suffix, "Suffix", "suffix");
		select = new Select(suffixAllomorph);

		return select.getIndex();
	}

	private int isPrefix(String prefix) {
		SQLDaten prefixAllomorph = new SQLDaten();
		prefixAllomorph.setData(prefix, "Prefix", "prefix");
		select = new Select(prefixAllomorph);

		return select.getIndex();
	}

	private int isInflection(String inflection) {
		SQLDaten infl = new SQLDaten();
		infl.setData(inflection, "Inflection", "inflection");
		select = new Select(infl);

		return select.getIndex();
	}

	/**
	 * The IDs are quoted as strings in the query, and getSuffixPositionID takes a result of 0 to
	 * mean there is no matching row.
	 */
	private int getSuffixPositionIndex() {
		return db.getID("SELECT ID FROM suffixposition WHERE suffix1ID='"+idSuf1+"' AND suffix2ID='"+idSuf2+"' AND suffix3ID='"+idSuf3+"' AND suffix4ID='"+idSuf4+"' AND suffix5ID='"+idSuf5+"'");
	}

	private int getPrefixPositionIndex() {
		return db.getID("SELECT ID FROM prefixposition WHERE prefix1ID='"+idPref1+"' AND prefix2ID='"+idPref2+"' AND prefix3ID='"+idPref3+"' ");
	}

}
