/*
 * Finds the ID of the row whose column equals the entry, or -1 if none; each getIndex call queries
 * anew, so callers reuse one Select to read an ID after inserting.
 */
package garlavia;

public class Select{

	private String table;
	private String column;
	private String entry;
	private DB db;
	private DBData dbd = new DBData();
	private String[] dbData = dbd.getDBData();

	public Select(SQLDaten daten) {
		table = daten.getTable();
		column = daten.getColumn();
		entry = daten.getEntry();
		db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1],dbData[2],dbData[3]);
	}

	public int getIndex() {
		int index = 0;
		if (db.getEntry("SELECT "+column+" FROM "+table+" WHERE "+column+"=?", entry)){
			index = db.getID("SELECT ID FROM "+table+" WHERE "+column+"=?", entry);
		}else{
			return -1;
		}
		return index;
	}

}
