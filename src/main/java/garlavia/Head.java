/*
 * Returns the ID of an entry in table head, adding the entry first if Select finds none; the ID is
 * 0 when that insert fails.
 */
package garlavia;

public class Head{

	private Select select;
	private DB db;
	private DBData dbd = new DBData();
	private String[] dbData = dbd.getDBData();

	public Head() {
		db = new DB("jdbc:mysql://"+dbData[0]+"/"+dbData[1],dbData[2],dbData[3]);
	}

	public int insertHead(String head) {
		int headID = 0;
		SQLDaten headTable = new SQLDaten();
		headTable.setData(head, "head", "head");
		select = new Select(headTable);
		if (select.getIndex() > -1){
			headID = select.getIndex();
		}else{
			int rows = db.setEntryInsert("INSERT INTO head (head) VALUES (?)", head);
			if (rows > 0){
				headID = select.getIndex();
			}else{
				System.out.println("head information could not be inserted in table head");
			}
		}
		return headID;
	}

}
