/*
 * Stores suffix data in MySQL through DB and reads row indexes back through Select. insertMorpheme
 * maps an allomorph to its morpheme with SuffixEnum, or asks the user for it in a dialog, and
 * returns the stored or newly inserted suffixmorpheme index. insertAllomorph takes that index to
 * store the allomorph, and insertPosition stores five suffix IDs as one row. Each method returns 0
 * when its insert fails.
 */
package garlavia;

import javax.swing.JOptionPane;

public class Suffix implements Affix {
    private Select select;
    private DB db;
    private DBData dbd  = new DBData();
    /**
     * Field initializers run before the constructor body, so dbData is already filled when the
     * connection is built; entries 0 and 1 form the JDBC URL, and entries 2 and 3 are passed to DB
     * unchanged.
     */
    private String [] dbData = dbd.getDBData();

    public Suffix(){
        db = new DB("jdbc:mysql://"+ dbData[0] + "/" + dbData[1],
                dbData[2], dbData[3]);
    }

    /**
     * Returns the new row's index, found by a Select on the allomorph text, or 0 if the insert
     * changed no rows.
     */
    public int insertAllomorph(String suffix, int idSuffixMorpheme){
        int suffixID = 0;
        int rows = db.setEntryInsert("INSERT INTO suffix " +
                "(SuffixMorphemeID,Suffix) " +
                "VALUES (?,?)", idSuffixMorpheme, suffix);
        if (rows>0){
            SQLDaten suffixAllomorph = new SQLDaten();
            suffixAllomorph.setData(suffix,"Suffix","suffix");
            select = new Select(suffixAllomorph);
            suffixID = select.getIndex();
        }
        else System.out.println("Suffix" + " " +suffix + " could not be inserted in table Suffix");
        return suffixID;
    }

    public int insertMorpheme(String suffix){
        String morpheme = getSuffixMorpheme(suffix);
        int idSuffixMorpheme=0;
        if (morpheme.isEmpty()){
            try {
                // No SuffixEnum constant matched; if the user cancels, the dialog returns null,
                // toString throws NullPointerException, and the catch returns 0.
                Object morphemeEntry = JOptionPane.showInputDialog(null, "Suffix morpheme of <"+suffix+ "> not available in DB!\nPlease enter Morpheme manually");
                morpheme = morphemeEntry.toString();
            }
            catch (NullPointerException e){
                System.out.println("Entry procedure canceled");
                return idSuffixMorpheme;
            }
        }
        SQLDaten suffixMorpheme = new SQLDaten();
        suffixMorpheme.setData(morpheme,"SuffixMorpheme","suffixmorpheme");
        select = new Select(suffixMorpheme);
        // A non-negative index means the morpheme is already stored, so it is reused rather than
        // inserted twice.
        if (select.getIndex() > -1) {
            idSuffixMorpheme = select.getIndex();
        }
        else{
            int rows = db.setEntryInsert("INSERT INTO suffixmorpheme (SuffixMorpheme)" +
                    " VALUES (?)", morpheme);
            if(rows>0){
                // look the new entry up again to get its index
                select = new Select(suffixMorpheme);
                idSuffixMorpheme = select.getIndex();
            }
            else System.out.println("Morpheme entry could not be inserted in table Suffixmorpheme");
        }
        return idSuffixMorpheme;
    }

    public int insertPosition(int suffix1ID, int suffix2ID, int suffix3ID, int suffix4ID, int suffix5ID){
        int suffixPositionID=0;
        int rows = db.setEntryInsert("INSERT INTO suffixposition " +
                "(Suffix1ID,Suffix2ID,Suffix3ID,Suffix4ID,Suffix5ID) " +
                "VALUES ('" + suffix1ID +
                "','" + suffix2ID +
                "','" + suffix3ID +
                "','" + suffix4ID +
                "','" + suffix5ID +"')");
        if (rows>0){
            // the new row is the one with all five IDs
            suffixPositionID = db.getID("SELECT ID FROM suffixposition WHERE Suffix1ID=? AND Suffix2ID=?" +
                    " AND Suffix3ID=? AND Suffix4ID=? AND Suffix5ID=?", suffix1ID, suffix2ID, suffix3ID, suffix4ID, suffix5ID);
        }
        else System.out.println("Suffix IDs could not be inserted in table Suffixposition");
        return suffixPositionID;
    }

    private String getSuffixMorpheme(String allomorph){
        String morpheme="";
        // The loop does not stop at a match, so if two constants match, the last one's morpheme is
        // kept; with no match the result stays empty.
        for (SuffixEnum suffixEnum : SuffixEnum.values()){
            if (suffixEnum.toString().equals(allomorph)){
                morpheme = suffixEnum.getMorpheme();
            }
        }
        return morpheme;
    }
}
