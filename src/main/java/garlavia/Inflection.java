/*
 * Stores inflectional suffixes: insertMorpheme asks the user for the morpheme and finds or adds it
 * in inflmorpheme, and insertAllomorph adds the suffix to inflection, linked to that morpheme ID.
 * Each returns the row's ID, or 0 on failure or cancel.
 */
package garlavia;

import javax.swing.JOptionPane;

public class Inflection implements Affix{

	private Select select;
	private DB db;
	private DBData dbd = new DBData();
	private String[] dbData = dbd.getDBData();

	public Inflection() {
		db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1],dbData[2],dbData[3]);
	}

	/**
	 * Inserts without checking for an existing row, then reads the ID back by the suffix text;
	 * with duplicate rows, DB.getID keeps the ID of the last row read.
	 */
	public int insertAllomorph(String inflection, int idInflMorpheme) {
		int inflectionID = 0;
		int rows = db.setEntryInsert("INSERT INTO inflection (inflMorphemeID,Inflection) " +
				"VALUES (?,?)", idInflMorpheme, inflection);
		if (rows > 0){
			SQLDaten inflAllomorph = new SQLDaten();
			inflAllomorph.setData(inflection, "Inflection", "inflection");
			select = new Select(inflAllomorph);
			inflectionID = select.getIndex();
		}else{
			System.out.println("Inflectional Suffix" + inflection + " could not be inserted in table Inflection");
		}
		return inflectionID;
	}

	public int insertMorpheme(String inflection) {
		String morpheme = "";
		int idInflMorpheme = 0;
		try{
			// Cancelling the dialog returns null, so toString throws NullPointerException, which
			// the catch turns into a return of 0.
			Object morphemeEntry = JOptionPane.showInputDialog(null, "Inflectional morpheme of <" +
					inflection + "> not available in DB!\nPlease enter Morpheme manually");
			morpheme = morphemeEntry.toString();
			SQLDaten inflMorpheme = new SQLDaten();
			inflMorpheme.setData(morpheme, "inflection", "inflmorpheme");
			select = new Select(inflMorpheme);
			if (select.getIndex() > -1){
				idInflMorpheme = select.getIndex();
			}else{
				int rows = db.setEntryInsert("INSERT INTO inflmorpheme (inflection) VALUES (?)", morpheme);
				if (rows > 0){
					idInflMorpheme = select.getIndex();
				}else{
					System.out.println("inflectional morpheme entry could not be inserted in table inflmorpheme");
				}
			}
		}catch(NullPointerException e){
			System.out.println("Entry procedure canceled");
		}
		return idInflMorpheme;
	}


}
