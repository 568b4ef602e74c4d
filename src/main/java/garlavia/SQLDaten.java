/*
 * Carries one lookup request, a value with its column and table, to Select, which builds its
 * queries from it; setData fills all three.
 */
package garlavia;

public class SQLDaten {

	private String entry;
	private String word;
	private String column;
	private String table;

	public SQLDaten() {

	}

	public void setData(String entry, String column, String table) {
		this.entry = entry;
		this.column = column;
		this.table = table;
	}

	public String getEntry() {
		return entry;
	}

	public String getTable() {
		return table;
	}

	public String getColumn() {
		return column;
	}

	public String getWord() {
		return word;
	}

}
