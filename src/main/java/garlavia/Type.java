/*
 * Finds or creates a row in the types table for a type name and returns its index, using Select
 * for the lookup and DB for the insert.
 */
package garlavia;

public class Type {
    private Select select;
    private DB db;
    private DBData dbd  = new DBData();
    private String [] dbData = dbd.getDBData();

    public Type(){
        db = new DB("jdbc:mysql://"+ dbData[0] + "/" + dbData[1],
                dbData[2], dbData[3]);
    }

    public int insertType(String type){
        int typeID = 0;
        SQLDaten typeTable = new SQLDaten();
        typeTable.setData(type,"type","types");
        select = new Select(typeTable);
        // An existing type is reused; otherwise it is inserted and looked up again, and 0 is
        // returned if the insert changed no rows.
        if (select.getIndex() > -1){
            typeID = select.getIndex();
        }
        else{
            int rows = db.setEntryInsert("INSERT INTO types (type)" +
                    " VALUES (?)", type);
            if(rows>0){
                // look the new entry up again to get its index
                select = new Select(typeTable);
                typeID = select.getIndex();
            }
            else System.out.println("type information could not be inserted in table types");
        }
        return typeID;
    }
}
