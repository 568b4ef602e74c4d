/*
 * Stores prefixes. insertMorpheme finds the morpheme of an allomorph through PrefixEnum or the
 * user and finds or adds it in prefixmorpheme. insertAllomorph adds the prefix to prefix with that
 * morpheme ID, and insertPosition records three prefix IDs in one prefixposition row. Each returns
 * the row ID, or 0 when an insert fails.
 */
package garlavia;

import javax.swing.JOptionPane;

public class Prefix implements Affix {

	private Select select;
	private DB db;
	private DBData dbd = new DBData();
	private String[] dbData = dbd.getDBData();

	public Prefix() {
		db = new DB("jdbc:mysql://" + dbData[0] + "/" + dbData[1], dbData[2], dbData[3]);
	}

	/**
	 * Inserts without an existence check, then reads the ID back by the prefix text, so a repeated
	 * prefix gets a further row.
	 */
	public int insertAllomorph(String prefix, int idPrefixMorpheme) {
		int prefixID = 0;
		int rows = db.setEntryInsert("INSERT INTO prefix (PrefixMorphemeID,Prefix) " +
				"VALUES (?,?)", idPrefixMorpheme, prefix);
		if (rows > 0) {
			SQLDaten prefixAllomorph = new SQLDaten();
			prefixAllomorph.setData(prefix, "Prefix", "prefix");
			select = new Select(prefixAllomorph);
			prefixID = select.getIndex();
		} else {
			System.out.println("Prefix " + prefix + " could not be inserted in table Suffix");
		}
		return prefixID;
	}

	public int insertMorpheme(String prefix) {
		String morpheme = getPrefixMorpheme(prefix);
		int idPrefixMorpheme = 0;
		// The dialog is shown only when no PrefixEnum constant matches; cancelling yields null,
		// toString throws, and 0 is returned before any database access.
		if (morpheme.isEmpty()){
			try {
				Object morphemeEntry = JOptionPane.showInputDialog(null, "Prefix morpheme of <" +
						prefix + "> not available in DB!\nPlease enter Morpheme manually");
				morpheme = morphemeEntry.toString();
			} catch(NullPointerException e) {
				System.out.println("Entry procedure canceled");
				return idPrefixMorpheme;
			}
		}
		SQLDaten prefixMorpheme = new SQLDaten();
		prefixMorpheme.setData(morpheme, "PrefixMorpheme", "prefixmorpheme");
		select = new Select(prefixMorpheme);
		if (select.getIndex() > -1) {
			idPrefixMorpheme = select.getIndex();
		} else {
			int rows = db.setEntryInsert("INSERT INTO prefixmorpheme (PrefixMorpheme) VALUES (?)", morpheme);
			if (rows > 0) {
				idPrefixMorpheme = select.getIndex();
			} else {
				System.out.println("Prefix morpheme entry could not be inserted in table Prefixmorpheme");
			}
		}
		return idPrefixMorpheme;
	}

	/**
	 * The IDs are written into the INSERT text inside quotes but bound as parameters in the
	 * lookup; if the triple occurs more than once, getID returns the last matching row's ID.
	 */
	public int insertPosition(String prefix1ID, String prefix2ID, String prefix3ID) {
		int prefixPositionID = 0;
		int rows = db.setEntryInsert("INSERT INTO prefixposition (Prefix1ID,Prefix2ID,Prefix3ID) " +
				"VALUES ('" + prefix1ID + "','" + prefix2ID + "','" + prefix3ID + "')");
		if (rows > 0) {
			// the new row is the one with all three IDs
			prefixPositionID = db.getID("SELECT ID FROM prefixposition WHERE Prefix1ID=? AND Prefix2ID=? AND Prefix3ID=?",
					prefix1ID, prefix2ID, prefix3ID);
		} else {
			System.out.println("Prefix IDs could not be inserted in table Prefixposition");
		}
		return prefixPositionID;
	}


	/**
	 * Linear scan over PrefixEnum comparing each constant's toString with the allomorph; returns
	 * an empty string when none matches, which makes insertMorpheme prompt.
	 */
	private String getPrefixMorpheme(String allomorph) {
		//get the morpheme belonging to the allomorph
		String morpheme = "";
		for (PrefixEnum s : PrefixEnum.values()) {
			if (s.toString().equals(allomorph)) {
				morpheme = s.getMorpheme();
			}
		}
		return morpheme;
	}
}
